// Stand-in for retrofit-helper's call adapter factory (no registry serves the library): services return c_2.
package com.xcheng.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/** Lets API methods declare {@code c_2<T>} as their return type. */
public final class CallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != c_2.class) {
            return null;
        }
        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, c_2<?>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public c_2<?> adapt(Call<Object> call) {
                return new c_2<>(call);
            }
        };
    }
}
