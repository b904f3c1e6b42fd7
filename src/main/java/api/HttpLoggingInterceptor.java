/*
 * Logs each request and reply through the interceptor chain at a level that can change at runtime.
 * NONE passes straight through; BASIC logs the request line and the reply's status and time;
 * HEADERS adds headers with Authorization masked; BODY adds body sizes.
 */
package api;

import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs requests and replies at the chosen level. Replies can carry credentials, so the
 * Authorization header is masked and bodies are logged by size only.
 */
public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {NONE, BASIC, HEADERS, BODY}

    private static final String TAG = "http";
    /**
     * Volatile so a level set from another thread is seen by the next request.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once, so a single exchange is logged at one level even if setLevel runs meanwhile.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        // Compares by enum order, so both HEADERS and BODY log headers.
        if (level.compareTo(Level.HEADERS) >= 0) {
            logHeaders(request.headers());
        }
        if (level == Level.BODY && request.body() != null) {
            Log.d(TAG, "request body: " + request.body().contentLength() + " bytes");
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, "<-- failed: " + e);
            // Rethrown after logging so the caller still gets the failure.
            throw e;
        }
        // Nanoseconds to whole milliseconds: 250,000,000 ns prints 250ms.
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        if (level.compareTo(Level.HEADERS) >= 0) {
            logHeaders(response.headers());
        }
        if (level == Level.BODY && response.body() != null) {
            Log.d(TAG, "reply body: " + response.body().contentLength() + " bytes");
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            Log.d(TAG, name + ": " + ("Authorization".equalsIgnoreCase(name) ? "██" : headers.value(i)));
        }
    }
}
