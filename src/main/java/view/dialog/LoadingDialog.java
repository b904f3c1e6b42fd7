/*
 * Provides a builder for a loading dialog fragment with an optional message line, no background
 * dimming and a toast-style animation.
 */
package view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import cn.net.welrono.R;

/**
 * desc   : 等待加载框
 */
public final class LoadingDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_loading);
            // 设置动画样式
            setAnimStyle(android.R.style.Animation_Toast);
            // 关闭背景变暗
            setBackgroundDimEnabled(false);
            setCancelable(true);
            // The back key closes it, but outside touches do not.
            setCanceledOnTouchOutside(false);

            mMessageView = findViewById(R.id.tv_wait_message);
        }

        /**
         * Resolves the string resource and delegates to the text overload.
         */
        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            // A null message hides the text view instead of showing empty text.
            mMessageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
