// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.StatusCode), written from its callers.
package com.netease.nimlib.sdk;

/** Online status of the IM account. */
public enum StatusCode {
    UNLOGIN,
    LOGINED,
    /** Logged out by the server (e.g. the account logged in elsewhere). */
    KICKOUT,
    /** Wrong account or token. */
    PWD_ERROR;

    /** True for the states the SDK will not leave by logging in again by itself. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }
}
