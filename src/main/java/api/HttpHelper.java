/*
 * Sends every API request through one shared OkHttp client and turns each reply into a callback on
 * the main thread. Each public get or post wraps its callback in a Reply and passes it to send,
 * which builds the request, enqueues it and sorts the reply into success or failure. Data is
 * parsed on OkHttp's thread inside Reply.onSuccess; only the Runnable it returns, or a failure, is
 * posted through deliver. Get sends no body, post always sends one.
 */
package api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import configuration.Config;

import constant.Constant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import library.GsonHelper;

import models.BaseResponse;
import models.BaseUser;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Calls the server at Config.apiUri + path. Sends the token chosen by Constant.Token as
 * Authorization (the raw token) and login_from: app; POST sends params as a JSON object. Reads the
 * envelope {code, message, data}: code 10000 reaches onSuccess with data, anything else onFail.
 * Every callback runs on the main thread, after the activity's progress HUD is dismissed; an HTTP
 * 401 also reaches the activity's onHttpUnAuthorized.
 */
public class HttpHelper {
    /**
     * Success needs this envelope code and a 2xx status together; an envelope code of 10000 on
     * HTTP 500 reaches onFail with code 10000.
     */
    private static final int SUCCESS = 10000;
    /** code passed to onFail when no envelope could be read */
    private static final int NO_REPLY = -1;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    /**
     * Built once and shared by all calls, so every request uses its connection pool and 60-second
     * read timeout; BASIC logs only the request line and the reply's status and time.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .build();

    /** How one request hands its reply on. */
    private interface Reply {
        /** Parses data (off the main thread) and returns what to run on the main thread. */
        Runnable onSuccess(JsonElement data, BaseResponse envelope) throws Exception;

        /**
         * Runs on the main thread, inside the action deliver posts.
         */
        void onFail(int code, String message);
    }

    public static void get(Activity activity, int token, String path, final JsonCallback callback) {
        send(activity, token, path, null, jsonReply(callback));
    }

    public static <T> void get(Activity activity, int token, String path, Class<T> cls, GenericCallback<T> callback) {
        send(activity, token, path, null, genericReply(cls, callback));
    }

    public static <T> void get(Activity activity, int token, String path, final Class<T> cls, final ListCallback callback) {
        // Data that is missing or not an array gives an empty list, so onSuccess is called with a
        // list every time; a ListCallback has only onSuccess, so failures have nowhere to go.
        send(activity, token, path, null, new Reply() {
            @Override
            public Runnable onSuccess(JsonElement data, BaseResponse envelope) {
                final List<T> list = new ArrayList<>();
                if (data != null && data.isJsonArray()) {
                    for (JsonElement item : data.getAsJsonArray()) {
                        // Each item is parsed on its own; an item Gson can't map throws out of
                        // onSuccess, and send then takes its failure path.
                        list.add(GSON.fromJson(item, cls));
                    }
                }
                return () -> callback.onSuccess(list);
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    public static void post(Activity activity, int token, String path, Map params, final BaseResponseCallback callback) {
        send(activity, token, path, body(params), new Reply() {
            @Override
            public Runnable onSuccess(JsonElement data, final BaseResponse envelope) {
                // The callback gets the envelope itself, code and server message; data is dropped.
                return () -> callback.onSuccess(envelope);
            }

            @Override
            public void onFail(int code, String message) {
                // Wrapped in a BaseResponse, so code may also be -1 or an HTTP status when no
                // envelope was read.
                callback.onFail(new BaseResponse(code, message));
            }
        });
    }

    public static void post(Activity activity, int token, String path, Map params, JsonCallback callback) {
        send(activity, token, path, body(params), jsonReply(callback));
    }

    public static <T> void post(Activity activity, int token, String path, Map params, Class<T> cls, GenericCallback<T> callback) {
        send(activity, token, path, body(params), genericReply(cls, callback));
    }

    private static String body(Map params) {
        // A null map still sends an empty JSON object, so every post has a body and send builds a
        // POST.
        return params == null ? "{}" : GsonHelper.toJson(params);
    }

    private static Reply jsonReply(final JsonCallback callback) {
        return new Reply() {
            @Override
            public Runnable onSuccess(JsonElement data, BaseResponse envelope) throws Exception {
                // Null, array or primitive data reaches onSuccess as null; an object is rebuilt as
                // an org.json object from its text.
                final JSONObject object = data != null && data.isJsonObject() ? new JSONObject(data.toString()) : null;
                return () -> callback.onSuccess(object);
            }

            @Override
            public void onFail(int code, String message) {
                callback.onFail(code, message);
            }
        };
    }

    private static <T> Reply genericReply(final Class<T> cls, final GenericCallback<T> callback) {
        return new Reply() {
            @Override
            public Runnable onSuccess(JsonElement data, BaseResponse envelope) {
                // Gson maps any JSON shape onto cls; a mismatch throws here, off the main thread,
                // and ends as onFail.
                final T result = data == null ? null : GSON.fromJson(data, cls);
                return () -> callback.onSuccess(result);
            }

            @Override
            public void onFail(int code, String message) {
                callback.onFail(code, message);
            }
        };
    }

    private static void send(final Activity activity, int token, String path, String body, final Reply reply) {
        Request request;
        try {
            // An unparseable URL makes the builder throw IllegalArgumentException, which is
            // reported as onFail(-1) with no network call.
            Request.Builder builder = new Request.Builder().url(Config.apiUri + path).header("login_from", "app");
            // The login token needs the activity to read the stored access token; with a null
            // activity or a null token, no Authorization header is sent.
            String value = token == Constant.Token.Login
                    ? (activity == null ? null : BaseUser.getInstance().getAccess_token(activity))
                    : Config.apiAnonymousToken;
            if (value != null) {
                builder.header("Authorization", value);
            }
            // Only get passes a null body, leaving the builder's default GET.
            if (body != null) {
                builder.post(RequestBody.create(JSON, body));
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            deliver(activity, false, () -> reply.onFail(NO_REPLY, "请求地址无效"));
            return;
        }
        // enqueue runs these callbacks on OkHttp's threads, not the main thread, so each result
        // goes through deliver.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(activity, false, () -> reply.onFail(NO_REPLY, "网络连接失败，请检查网络"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int status = response.code();
                Runnable action;
                try {
                    String text = response.body() == null ? "" : response.body().string();
                    JsonElement root = text.isEmpty() ? null : JsonParser.parseString(text);
                    // An empty body, a non-object or an object without code counts as no envelope
                    // and falls to the catch below.
                    if (root == null || !root.isJsonObject() || !root.getAsJsonObject().has("code")) {
                        throw new IllegalStateException("no envelope");
                    }
                    JsonObject envelope = root.getAsJsonObject();
                    final int code = envelope.get("code").getAsInt();
                    // The text comes from message, else msg; absent or JSON null gives null.
                    JsonElement messageElement = envelope.has("message") ? envelope.get("message") : envelope.get("msg");
                    final String message = messageElement == null || messageElement.isJsonNull() ? null : messageElement.getAsString();
                    JsonElement data = envelope.get("data");
                    if (code == SUCCESS && response.isSuccessful()) {
                        // Reply.onSuccess parses data here; JSON null data is passed as null, and
                        // a parse error it throws is caught below.
                        action = reply.onSuccess(data == null || data.isJsonNull() ? null : data, new BaseResponse(code, message));
                    } else {
                        action = () -> reply.onFail(code, message);
                    }
                } catch (Exception e) {
                    // A non-2xx status reports that status, a 2xx one reports -1: HTTP 404 with an
                    // HTML page gives onFail(404, ...), HTTP 200 with {} gives onFail(-1, ...).
                    final boolean failed = !response.isSuccessful();
                    action = () -> reply.onFail(failed ? status : NO_REPLY, failed ? "服务器错误(" + status + ")" : "数据解析失败");
                } finally {
                    // Closed on every path, also when reading or parsing threw, so the connection
                    // is released.
                    response.close();
                }
                // 401 is judged by HTTP status alone, whatever the envelope says.
                deliver(activity, status == 401, action);
            }
        });
    }

    /** Runs action on the main thread, after dismissing the HUD and reporting a refused token. */
    private static void deliver(final Activity activity, final boolean unAuthorized, final Runnable action) {
        // The HUD is hidden first, then a 401 is reported, then the reply runs, so the reply's
        // handler sees no HUD; a null or non-HttpHost activity skips straight to the reply.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity instanceof HttpHost) {
                ((HttpHost) activity).hideLoading();
                if (unAuthorized) {
                    ((HttpHost) activity).onHttpUnAuthorized();
                }
            }
            action.run();
        });
    }
}
