// Stand-in for retrofit-helper's Callback, under the obfuscated name its callers use (no registry serves it).
package com.xcheng.retrofit;

/** Hears of one request: a = onStart, a(call, error) = onError, b = onSuccess. */
public abstract class h_2<T> {
    public abstract void a(c_2<T> call);

    public abstract void a(c_2<T> call, n error);

    public abstract void b(c_2<T> call, T body);
}
