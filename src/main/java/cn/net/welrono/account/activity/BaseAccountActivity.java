/*
 * Abstract base for the account pages. Its nested listener lets a subclass receive cancel,
 * register and login results together with the activity involved.
 */
package cn.net.welrono.account.activity;

import activity.BaseActivity;

/**
 * activity基础包装
 */
public abstract class BaseAccountActivity extends BaseActivity {

    public interface OnClickListener {
        void onCancelListener(BaseActivity activity);

        void onRegisterListener(int code, BaseActivity activity, Object object);

        void onLoginListener(int code, BaseActivity activity, Object object);
    }
}
