package mvp;

import android.content.Context;

import models.BaseUser;

/**
 * Base of the MVP presenters: holds the context, the attached view and the login token the
 * requests send as Authorization.
 */
public abstract class BasePresenter<V> {
    protected Context mContext;
    protected V mView;
    protected String mToken;

    public BasePresenter(Context context) {
        mContext = context;
        mToken = BaseUser.getInstance().getAccess_token(context);
    }

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
