/*
 * Template base screen: onCreate runs the parent setup, inflates the layout id returned by
 * initLayout, then injects ButterKnife views, so subclasses supply only the layout.
 */
package cn.net.welrono.user.base;

import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Description: 基类Activity
 */
public abstract class UserBaseActivity1 extends UserBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        ButterKnife.inject(this);
    }

    //初始化布局
    public abstract int initLayout();

}
