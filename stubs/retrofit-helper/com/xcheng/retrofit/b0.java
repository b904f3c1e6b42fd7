// Stand-in for retrofit-helper's RetrofitFactory, under the obfuscated name its callers use (no registry serves it).
package com.xcheng.retrofit;

import retrofit2.Retrofit;

/** Creates API services from one Retrofit, set by the application. */
public final class b0 {
    /** The Retrofit services come from; its call adapters must include {@link CallAdapterFactory}. */
    public static volatile Retrofit DEFAULT;

    private b0() {
    }

    /** create(Class) */
    public static <T> T a(Class<T> service) {
        return DEFAULT.create(service);
    }
}
