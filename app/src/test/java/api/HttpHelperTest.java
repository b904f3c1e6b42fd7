/*
 * Runs MemberLogic calls against a local HttpServer that records the last request and answers with
 * a chosen status and body, then checks what reaches the callbacks. A success code delivers parsed
 * data on the main thread, while a business error code and an HTTP 401 reach onFail. The 401 also
 * reaches the screen's onHttpUnAuthorized, and a refused connection yields code -1. Each test sets
 * reply, and status if needed, before the call; await runs the main looper while it waits, where
 * the callbacks are delivered.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import activity.BaseActivity;

import cn.net.welrono.businesslogic.MemberLogic;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import models.BaseResponse;
import models.BaseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules every server call rests on, through MemberLogic as the screens call it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpHelperTest {

    /**
     * Counts onHttpUnAuthorized calls, so a test can tell whether the 401 path reached the screen.
     */
    public static class Screen extends BaseActivity {
        int unAuthorized;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate, so the theme is already in place while the base activity
            // creates the screen.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onHttpUnAuthorized() {
            unAuthorized++;
        }
    }

    private HttpServer server;
    /**
     * Volatile because the server's handler thread writes these fields and the test thread reads
     * them. JUnit makes a new instance per test, so status is back to 200 in every test that does
     * not set it.
     */
    private volatile int status = 200;
    private volatile String reply;
    private volatile HttpExchange request;
    private volatile String requestBody;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the app's
        // base URI.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The \A delimiter makes the whole request body one token; an empty body has no token,
            // hence the empty string.
            Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            requestBody = body.hasNext() ? body.next() : "";
            request = exchange;
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        configuration.Config.apiUri = "http://127.0.0.1:" + server.getAddress().getPort();
        // This is the token the first test expects back in the Authorization header.
        BaseUser.getInstance().setAccess_token("login-token", RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Waits for an answer on the main looper, as the app would get it. */
    private static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds; each round runs whatever the network
        // thread has posted to the main looper. On timeout the result is null and the caller's
        // assertion fails.
        for (int i = 0; i < 1000 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    private static GenericCallback<Object> into(AtomicReference<Object> answer) {
        return new GenericCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // A result delivered off the main looper is replaced by a marker string, so the
                // assertion on the value fails.
                answer.set(Looper.myLooper() == Looper.getMainLooper() ? result : "not on the main thread");
            }

            @Override
            public void onFail(int code, String message) {
                // Joins code and message with one space, e.g. 401 and "token invalid" give "401
                // token invalid".
                answer.set(code + " " + message);
            }
        };
    }

    @Test
    public void successDeliversParsedDataOnTheMainThreadWithTheLoginToken() throws Exception {
        reply = "{\"code\":10000,\"message\":\"ok\",\"data\":{\"user_name\":\"Ann\"}}";
        AtomicReference<Object> answer = new AtomicReference<>();
        // Passing Map.class as the target type makes the data object parse into a map, which is
        // compared with a one-entry map.
        MemberLogic.api_member_detail(Robolectric.buildActivity(Screen.class).setup().get(), Map.class, into(answer));

        assertEquals(Collections.singletonMap("user_name", "Ann"), await(answer));
        assertEquals("/member/detail", request.getRequestURI().getPath());
        assertEquals("login-token", request.getRequestHeaders().getFirst("Authorization"));
        assertEquals("app", request.getRequestHeaders().getFirst("login_from"));
    }

    @Test
    public void businessCodeReachesOnFailAndTheHudIsDismissed() throws Exception {
        reply = "{\"code\":61113,\"message\":\"not a member\"}";
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // The HUD is shown first so the test can check that the failure path hides it.
        screen.loadProgressHUD.setLabel("...").show();
        AtomicReference<BaseResponse> answer = new AtomicReference<>();
        MemberLogic.api_member_update(screen, Collections.singletonMap("user_name", "Bo"), new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                answer.set(new BaseResponse(0, "success"));
            }

            @Override
            public void onFail(BaseResponse response) {
                answer.set(response);
            }
        });

        assertEquals(61113, await(answer).getCode());
        assertEquals("not a member", answer.get().getMessage());
        assertFalse(screen.loadProgressHUD.isShowing());
        assertEquals("POST", request.getRequestMethod());
        // The update map is sent as the JSON body of the POST.
        assertEquals("{\"user_name\":\"Bo\"}", requestBody);
    }

    @Test
    public void http401TellsTheScreenTheTokenWasRefused() throws Exception {
        status = 401;
        reply = "{\"code\":401,\"message\":\"token invalid\"}";
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        AtomicReference<Object> answer = new AtomicReference<>();
        MemberLogic.api_member_detail(screen, Map.class, into(answer));

        assertEquals("401 token invalid", await(answer));
        assertEquals(1, screen.unAuthorized);
    }

    @Test
    public void networkFailureReachesOnFailWithMinusOne() throws Exception {
        // Binding a port and closing it at once leaves an address where the connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            configuration.Config.apiUri = "http://127.0.0.1:" + closed.getLocalPort();
        }
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        AtomicReference<Object> answer = new AtomicReference<>();
        MemberLogic.api_member_detail(screen, Map.class, into(answer));

        // Only the code is fixed; the message after "-1 " depends on the network error.
        assertTrue(String.valueOf(await(answer)).startsWith("-1 "));
        assertEquals(0, screen.unAuthorized);
    }
}
