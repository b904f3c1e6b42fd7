package api;

/**
 * Runs on the main thread once a ToastHelper toast has been shown for its full time.
 */
public interface ToastCallback {
    void onComplete();
}
