/*
 * Shows a two-button dialog from the dialog_member_step2 layout, with the roles swapped from the
 * step-one dialog. The think button fires the optional confirm listener and dismisses. The finish
 * button finishes the owning activity and calls no listener.
 */
package cn.net.welrono.user.view.dialog;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.net.welrono.user.R;

import view.dialog.BaseDialogFragment;

public class MemberFinshStep2Dialog {
    public interface Step2DialogConfirmListener {
        void confirm();
    }


    public final static class Builder extends BaseDialogFragment.Builder<Builder> {
        TextView tvFinish;
        TextView tvThink;
        private Step2DialogConfirmListener mConfirmListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_member_step2);
            tvFinish = findViewById(R.id.tv_finish);
            tvThink = findViewById(R.id.tv_think);
            tvThink.setOnClickListener(v -> {
                if (null != mConfirmListener) {
                    mConfirmListener.confirm();
                }
                dismiss();
            });
            tvFinish.setOnClickListener(v -> {
                // Uses the activity captured from the constructor; dismiss is not called on this
                // path.
                activity.finish();
            });
        }

        /**
         * The listener is read when the think button is tapped, so it may be set any time before
         * that; null means the tap only dismisses.
         */
        public Builder setConfirmListener(Step2DialogConfirmListener confirmListener) {
            mConfirmListener = confirmListener;
            return this;
        }

    }
}
