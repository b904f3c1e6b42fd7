// Stand-in for retrofit-helper's RetrofitFactory (no registry serves it).
package com.xcheng.retrofit;

import retrofit2.Retrofit;

/** Creates API services from one Retrofit, set by the application. */
public final class RetrofitFactory {
    /** The Retrofit services come from; its call adapters must include {@link CallAdapterFactory}. */
    public static volatile Retrofit DEFAULT;

    private RetrofitFactory() {
    }

    public static <T> T create(Class<T> service) {
        return DEFAULT.create(service);
    }
}
