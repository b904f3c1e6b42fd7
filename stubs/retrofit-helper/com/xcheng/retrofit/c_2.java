// Stand-in for retrofit-helper's Call, under the obfuscated name its callers use (no registry serves it).
package com.xcheng.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** One request of an API service; the callback hears of it on the main thread. */
public final class c_2<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Call<T> call;

    c_2(Call<T> call) {
        this.call = call;
    }

    /**
     * enqueue: onStart at once, then the request runs in the background; a 2xx response with a
     * body goes to onSuccess, anything else (HTTP error, I/O or parse failure) to onError.
     */
    public void a(final h_2<T> callback) {
        callback.a(this);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                final T body = response.body();
                if (response.isSuccessful() && body != null) {
                    MAIN.post(() -> callback.b(c_2.this, body));
                } else {
                    final n error = new n("HTTP " + response.code() + " " + response.message(), response.errorBody());
                    MAIN.post(() -> callback.a(c_2.this, error));
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                final n error = new n(String.valueOf(t.getMessage()), t);
                MAIN.post(() -> callback.a(c_2.this, error));
            }
        });
    }
}
