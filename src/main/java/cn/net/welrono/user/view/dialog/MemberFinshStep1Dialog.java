/*
 * Shows a two-button dialog from the dialog_member_step1 layout. The finish button calls the
 * optional cancel listener and then dismisses; the think button only dismisses. The listener field
 * is read at click time, so setCancelListener can be called any time before the tap.
 */
package cn.net.welrono.user.view.dialog;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.net.welrono.user.R;

import view.dialog.BaseDialogFragment;

public class MemberFinshStep1Dialog {
    public interface Step1DialogCancelListener {
        void cancel();
    }


    public final static class Builder extends BaseDialogFragment.Builder<Builder> {
        TextView tvFinish;
        TextView tvThink;
        private Step1DialogCancelListener mCancelListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_member_step1);
            tvFinish = findViewById(R.id.tv_finish);
            tvThink = findViewById(R.id.tv_think);
            tvThink.setOnClickListener(v -> {
                dismiss();
            });
            tvFinish.setOnClickListener(v -> {
                // A null listener is allowed; the finish button then just closes the dialog.
                if (null != mCancelListener) {
                    mCancelListener.cancel();
                }
                dismiss();
            });
        }

        public Builder setCancelListener(Step1DialogCancelListener cancelListener) {
            mCancelListener = cancelListener;
            return this;
        }

    }
}
