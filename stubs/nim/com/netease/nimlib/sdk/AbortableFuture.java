// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.AbortableFuture), written from its callers.
package com.netease.nimlib.sdk;

/** The pending answer of a request; the callback gets it on the main thread. */
public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
