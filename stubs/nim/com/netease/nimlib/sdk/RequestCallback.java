// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.RequestCallback), written from its callers.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    /** code: the service's error code (e.g. 302 wrong account or token). */
    void onFailed(int code);

    void onException(Throwable exception);
}
