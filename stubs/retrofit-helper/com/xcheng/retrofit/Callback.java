// Stand-in for retrofit-helper's Callback (no registry serves it).
package com.xcheng.retrofit;

/** Hears of one request: its start, then its error or its success. */
public abstract class Callback<T> {
    public abstract void onStart(Call<T> call);

    public abstract void onError(Call<T> call, HttpError error);

    public abstract void onSuccess(Call<T> call, T body);
}
