// Stand-in for retrofit-helper's Call (no registry serves it).
package com.xcheng.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Response;

/** One request of an API service; the callback hears of it on the main thread. */
public final class Call<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final retrofit2.Call<T> call;

    Call(retrofit2.Call<T> call) {
        this.call = call;
    }

    /**
     * onStart at once, then the request runs in the background; a 2xx response with a
     * body goes to onSuccess, anything else (HTTP error, I/O or parse failure) to onError.
     */
    public void enqueue(final Callback<T> callback) {
        callback.onStart(this);
        call.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(retrofit2.Call<T> c, Response<T> response) {
                final T body = response.body();
                if (response.isSuccessful() && body != null) {
                    MAIN.post(() -> callback.onSuccess(Call.this, body));
                } else {
                    final HttpError error = new HttpError("HTTP " + response.code() + " " + response.message(), response.errorBody());
                    MAIN.post(() -> callback.onError(Call.this, error));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<T> c, Throwable t) {
                final HttpError error = new HttpError(String.valueOf(t.getMessage()), t);
                MAIN.post(() -> callback.onError(Call.this, error));
            }
        });
    }
}
