// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.auth.AuthService), written from its callers.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
