// Stand-in for the NetEase NIM AVChat SDK (com.netease.nimlib.sdk.avchat.AVChatCallback), written from its callers.
package com.netease.nimlib.sdk.avchat;

/** The answer to a call request (place, accept, hang up). */
public interface AVChatCallback<T> {
    void onSuccess(T result);

    /** code: the service's error code. */
    void onFailed(int code);

    void onException(Throwable exception);
}
