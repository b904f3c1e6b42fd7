/*
 * Builds the multipart request, sends it on OkHttp's own threads, reads the key from the JSON
 * reply and posts one result back through a main-looper Handler.
 */
package library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import api.StringCallback;

import configuration.Config;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import models.BaseUser;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Uploads a file to the server's file store: POST Config.apiUri + "/oss/upload" as multipart
 * (file_type, file) with the login token; the reply envelope's data is {key}. The key comes back
 * without a leading "/". The callback runs on the main thread; a missing key is a failure.
 */
public class OssFileHelper {
    /**
     * One client is shared by all uploads; its read timeout is 60 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();

    public static void uploadOssFile(Context context, String localFilePath, int fileType, final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        File file = new File(localFilePath);
        Request request;
        try {
            // The file body is read only when the request is written, so a missing file shows up
            // later as onFailure rather than here.
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file_type", String.valueOf(fileType))
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            Request.Builder builder = new Request.Builder().url(Config.apiUri + "/oss/upload").header("login_from", "app").post(body);
            String token = BaseUser.getInstance().getAccess_token(context);
            // Without a stored token, the request goes out with no Authorization header.
            if (token != null) {
                builder.header("Authorization", token);
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            main.post(callback::onFail);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(callback::onFail);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String key = null;
                try {
                    JSONObject envelope = new JSONObject(response.body().string());
                    JSONObject data = envelope.optJSONObject("data");
                    // Only code 10000 with a data object counts as success; optString gives "" for
                    // an absent key, and the check below treats that as failure.
                    if (envelope.optInt("code") == 10000 && data != null) {
                        key = data.optString("key");
                    }
                } catch (Exception e) {
                    // A body that can't be read or isn't JSON leaves key null, which ends in
                    // onFail.
                    e.printStackTrace();
                } finally {
                    // Closing frees the connection even when parsing fails.
                    response.close();
                }
                final String result = key;
                main.post(() -> {
                    if (TextUtils.isEmpty(result)) {
                        callback.onFail();
                    } else {
                        // Drops one leading slash, so "/img/a.jpg" becomes "img/a.jpg".
                        callback.onSuccess(result.startsWith("/") ? result.substring(1) : result);
                    }
                });
            }
        });
    }
}
