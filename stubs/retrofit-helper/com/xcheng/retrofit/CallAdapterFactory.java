// Stand-in for retrofit-helper's call adapter factory (no registry serves the library): services return its Call.
package com.xcheng.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/** Lets API methods declare {@code Call<T>} as their return type. */
public final class CallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Call.class) {
            return null;
        }
        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public Call<?> adapt(retrofit2.Call<Object> call) {
                return new Call<>(call);
            }
        };
    }
}
