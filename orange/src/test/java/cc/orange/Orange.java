package cc.orange;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubserver.orange.OrangeServer;

/**
 * Test support: the orange stub server in-process (one per test JVM; the app's base-URL setting
 * points at it), waiting for answers, and screenshots (needs @GraphicsMode(NATIVE)).
 */
public final class Orange {
    private static OrangeServer server;

    private Orange() {
    }

    /** Starts the server once and points the setting orange.base.url at it; call before the app starts. */
    public static synchronized String startServer() throws IOException {
        if (server == null) {
            server = new OrangeServer(0).start();
            System.setProperty("orange.base.url", server.url());
            System.setProperty("orange.wx.url", server.wxUrl());
        }
        return server.url();
    }

    /** Runs the main looper frame by frame until {@code done} holds (answers come from the server's threads). */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * WeChat's answer to the app's sign-in request, sent the way WeChat sends it (errCode 0 with the
     * code, or e.g. ERR_USER_CANCEL): started where WeChat looks, the manifest's wxapi.WXEntryActivity.
     */
    public static Activity weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "orange_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + app.getString(R.string.wx_app_id);
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent answer = Shadows.shadowOf(app).getNextStartedActivity();
        Assert.assertNotNull(app.getPackageManager().resolveActivity(answer, 0));
        Assert.assertEquals(cc.orange.wxapi.WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        return Robolectric.buildActivity(cc.orange.wxapi.WXEntryActivity.class, answer).setup().get();
    }

    /** Signs in on the main screen: WeChat answers with a code for this user; waits for the profile. */
    public static void signIn(Activity main, String openid, String nickname) throws InterruptedException {
        server.wxProfile("code-" + openid, openid, nickname, 0, "");
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "code-" + openid);
        android.widget.TextView idText = main.findViewById(R.id.mine_id);
        waitFor("profile", () -> idText.getText().toString().startsWith("ID"));
    }

    /** The list of video rows in {@code view} (a page of the Discover tab's pager), or null. */
    public static androidx.recyclerview.widget.RecyclerView videoList(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() instanceof cc.orange.adapter.HomeAdapter) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = videoList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The server of the tests. */
    public static OrangeServer server() {
        return server;
    }

    /** Calls the server's API as another device would (body: JSON or a form); returns the answer's data. */
    public static JsonElement call(String method, String path, String token, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json"
                    : "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(answer).getAsJsonObject().get("data");
    }

    /** Another user signs in on another device; returns {token, id}. */
    public static String[] otherUser(String openid, String nickname) throws IOException {
        String token = call("POST", "login", null, "{\"openid\":\"" + openid + "\",\"nickname\":\""
                + nickname + "\",\"sex\":\"1\"}").getAsString();
        return new String[]{token, call("GET", "user/info", token, null).getAsJsonObject().get("number").getAsString()};
    }

    public static File screenshot(Activity activity, String name) throws IOException {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
