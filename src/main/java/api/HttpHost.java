package api;

/**
 * What HttpHelper needs from the activity a request was made for (activity.BaseActivity
 * implements it): the progress HUD is dismissed before each reply is handed on, and a refused
 * token (HTTP 401) is reported.
 */
public interface HttpHost {
    void hideLoading();

    void onHttpUnAuthorized();
}
