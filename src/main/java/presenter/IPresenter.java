package presenter;

/**
 * A screen part that follows its host's lifecycle. Implementers call onCreate() from their own
 * constructor; the host (BaseActivity, BaseFragment) forwards onStart through onDestroy.
 */
public interface IPresenter {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
