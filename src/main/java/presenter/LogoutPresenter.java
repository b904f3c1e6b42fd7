package presenter;

import activity.BaseActivity;

/**
 * Presenter of the settings screen's account section. Signing out itself runs through the
 * screen's "switch account" row, which marks the IM session for logout and opens LoginActivity;
 * this presenter has no lifecycle work of its own.
 */
public class LogoutPresenter implements IPresenter {
    private final BaseActivity activity;

    public LogoutPresenter(BaseActivity activity) {
        this.activity = activity;
        onCreate();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
