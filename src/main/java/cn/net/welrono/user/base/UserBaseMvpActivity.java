package cn.net.welrono.user.base;

import android.os.Bundle;

import com.uber.autodispose.AutoDisposeConverter;

import mvp.BasePresenter;

import net.RxScheduler;

/**
 * Base for user-app screens with a presenter: sets the layout from initLayout, binds requests to
 * the screen's lifecycle and detaches the presenter when the screen is destroyed.
 */
public abstract class UserBaseMvpActivity<P extends BasePresenter> extends UserBaseActivity {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
    }

    //初始化布局
    public abstract int initLayout();

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return RxScheduler.bindLifecycle(this);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
