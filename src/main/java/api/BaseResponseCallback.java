package api;

import models.BaseResponse;

/**
 * Reply of an HttpHelper call that needs only the envelope: code 10000 reaches onSuccess, any
 * other code or a failed request reaches onFail (never with null). Runs on the main thread.
 */
public interface BaseResponseCallback {
    void onSuccess(BaseResponse response);

    void onFail(BaseResponse response);
}
