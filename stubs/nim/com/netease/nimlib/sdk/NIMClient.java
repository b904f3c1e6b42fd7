// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.NIMClient), written from its callers: no IM cloud, a local account state and delivery.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the IM SDK. There is no IM cloud here: logging in succeeds for any account with a
 * token (code 302 when either is empty), logging out always succeeds, and both change the online
 * status the observers hear. A custom notification reaches the observers when it is addressed to
 * the account logged in here; there is no other device to hand it to. Answers and notifications
 * come on the main thread, as from the real service.
 */
public class NIMClient {
    private static final Auth AUTH = new Auth();
    private static final Msg MSG = new Msg();

    private NIMClient() {
    }

    /** With stored login info the SDK logs in by itself, as the real one does. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) {
            AUTH.login(info);
        }
    }

    /** Status-bar notices of incoming messages; the app shows its messages itself, so there is nothing to show. */
    public static void toggleNotification(boolean on) {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        if (service == AuthService.class || service == AuthServiceObserver.class) {
            return (T) AUTH;
        }
        if (service == MsgService.class || service == MsgServiceObserve.class) {
            return (T) MSG;
        }
        throw new IllegalArgumentException("no such service here: " + service.getName());
    }

    private static final class Auth implements AuthService, AuthServiceObserver {
        private final List<Observer<StatusCode>> observers = new ArrayList<>();
        private StatusCode status = StatusCode.UNLOGIN;
        private String account;

        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            final Pending<LoginInfo> pending = new Pending<>();
            post(() -> {
                if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                    setStatus(StatusCode.PWD_ERROR);
                    if (pending.callback != null) {
                        pending.callback.onFailed(302);
                    }
                    return;
                }
                account = info.getAccount();
                setStatus(StatusCode.LOGINED);
                if (pending.callback != null) {
                    pending.callback.onSuccess(info);
                }
            });
            return pending;
        }

        @Override
        public void logout() {
            post(() -> {
                account = null;
                setStatus(StatusCode.UNLOGIN);
            });
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            if (register) {
                observers.add(observer);
            } else {
                observers.remove(observer);
            }
        }

        private void setStatus(StatusCode status) {
            if (this.status == status) {
                return;
            }
            this.status = status;
            for (Observer<StatusCode> observer : new ArrayList<>(observers)) {
                observer.onEvent(status);
            }
        }

    }

    private static final class Msg implements MsgService, MsgServiceObserve {
        private final List<Observer<CustomNotification>> observers = new ArrayList<>();

        @Override
        public void sendCustomNotification(final CustomNotification notification) {
            post(() -> {
                if (AUTH.status == StatusCode.LOGINED && TextUtils.equals(AUTH.account, notification.getSessionId())) {
                    for (Observer<CustomNotification> observer : new ArrayList<>(observers)) {
                        observer.onEvent(notification);
                    }
                }
            });
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            if (register) {
                observers.add(observer);
            } else {
                observers.remove(observer);
            }
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static final class Pending<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;

        @Override
        public void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
        }
    }
}
