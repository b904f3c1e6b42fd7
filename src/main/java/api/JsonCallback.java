package api;

import org.json.JSONObject;

/**
 * Reply of an HttpHelper call that hands on the data object as it is. Runs on the main thread.
 */
public interface JsonCallback {
    void onSuccess(JSONObject data);

    void onFail(int code, String message);
}
