// Rule tests of the backend stand-in (stubs/server), driven through HTTP.
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Rules of the backend stand-in, driven through HTTP as the app calls it. */
public class StubServerTest {
    private final HttpClient client = HttpClient.newHttpClient();
    private StubServer server;
    private int status;

    @Before
    public void start() throws Exception {
        server = new StubServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String path, String body, String token) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.url() + path)).header("login_from", "app");
        if (token != null) b.header("Authorization", token);
        if (body != null) b.POST(HttpRequest.BodyPublishers.ofString(body)).header("Content-Type", "application/json; charset=utf-8");
        HttpResponse<String> r = client.send(b.build(), HttpResponse.BodyHandlers.ofString());
        status = r.statusCode();
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    private String register(String mobile) throws Exception {
        call("account/get_mobile_code", "{\"code_type_id\":1,\"mobile\":\"" + mobile + "\"}", "anonymous");
        JsonObject r = call("account/register", "{\"mobile\":\"" + mobile + "\",\"password\":\"secret1\",\"mobile_code\":\""
                + server.lastSmsCode(mobile) + "\",\"device_id\":2}", "anonymous");
        assertEquals(10000, r.get("code").getAsInt());
        return r.getAsJsonObject("data").get("access_token").getAsString();
    }

    /** Buys a member package and lets the provider's notice mark the order paid. */
    private void becomeMember(String token) throws Exception {
        JsonObject order = call("topup/trade_topup", "{\"package_id\":\"1\",\"topup_type_id\":\"112\",\"app_id\":\"1\",\"payment_type_id\":2}", token);
        server.payTopup(order.getAsJsonObject("data").get("topup_id").getAsLong());
    }

    @Test
    public void loginChecksThePasswordOfTheRegisteredMobile() throws Exception {
        String token = register("13800000001");
        JsonObject ok = call("account/login", "{\"mobile\":\"13800000001\",\"password\":\"secret1\",\"user_type_id\":\"1\",\"device_id\":2}", "anonymous");
        assertEquals(10000, ok.get("code").getAsInt());
        assertTrue(ok.getAsJsonObject("data").getAsJsonObject("ext").get("not_guest").getAsBoolean());
        assertFalse(token.equals(ok.getAsJsonObject("data").get("access_token").getAsString()));
        assertEquals(20001, call("account/login", "{\"mobile\":\"13800000001\",\"password\":\"wrong12\"}", "anonymous").get("code").getAsInt());
        assertEquals(20005, call("account/register", "{\"mobile\":\"13800000002\",\"password\":\"secret1\",\"mobile_code\":\"000000\"}", "anonymous")
                .get("code").getAsInt());
    }

    @Test
    public void loginTokenIsRequired() throws Exception {
        JsonObject r = call("member/detail", null, null);
        assertEquals(401, status);
        assertEquals(401, r.get("code").getAsInt());
        call("member/detail", null, "not-a-token");
        assertEquals(401, status);
    }

    @Test
    public void purchaseNeedsMembershipThenEnoughDiamonds() throws Exception {
        String token = register("13800000003");
        String buy = "{\"album_id\":30006}";
        assertEquals(61113, call("member/purchase_album", buy, token).get("code").getAsInt());
        becomeMember(token);
        assertEquals(61111, call("member/purchase_album", buy, token).get("code").getAsInt());
        JsonObject order = call("topup/trade_topup", "{\"package_id\":3,\"topup_type_id\":111,\"app_id\":1,\"payment_type_id\":1}", token);
        server.payTopup(order.getAsJsonObject("data").get("topup_id").getAsLong());
        assertEquals(10000, call("member/purchase_album", buy, token).get("code").getAsInt());
        assertEquals(1030, call("member/detail", null, token).getAsJsonObject("data").get("diamonds").getAsInt());
    }

    @Test
    public void topUpOrderStaysUnpaidUntilNotified() throws Exception {
        String token = register("13800000004");
        JsonObject order = call("topup/trade_topup", "{\"package_id\":1,\"topup_type_id\":111,\"app_id\":1,\"payment_type_id\":2}", token);
        String pay = "{\"order_id\":" + order.getAsJsonObject("data").get("topup_id") + ",\"trade_type_id\":1,\"app_id\":\"1\",\"client_id\":0}";
        assertEquals(10000, call("wechat/pay_app", pay, token).get("code").getAsInt());
        assertEquals(0, call("member/detail", null, token).getAsJsonObject("data").get("diamonds").getAsInt());
    }

    @Test
    public void visitorsAreForMembersOnly() throws Exception {
        String token = register("13800000005");
        assertEquals(61113, call("user/visit?page_index=1&page_size=10", null, token).get("code").getAsInt());
        becomeMember(token);
        JsonObject page = call("user/visit?page_index=1&page_size=10", null, token).getAsJsonObject("data");
        assertTrue(page.get("total_count").getAsInt() > 0);
    }

    @Test
    public void followTogglesTheFollowingList() throws Exception {
        String token = register("13800000006");
        assertTrue(call("user/attention?user_id=20004", null, token).getAsJsonObject("data").get("attention").getAsBoolean());
        JsonObject page = call("member/actor_list_auth?search_type=1&page_index=0&page_size=10", null, token).getAsJsonObject("data");
        assertEquals(20004, page.getAsJsonArray("list").get(0).getAsJsonObject().get("actor_id").getAsInt());
        assertFalse(call("user/attention?user_id=20004", null, token).getAsJsonObject("data").get("attention").getAsBoolean());
        assertEquals(0, call("member/actor_list_auth?search_type=1&page_index=0&page_size=10", null, token)
                .getAsJsonObject("data").get("total_count").getAsInt());
    }

    @Test
    public void pagesStartAtOneAndEndOnTheLastPage() throws Exception {
        String list = "member/actor_list_without_auth?search_type=7&page_size=2&page_index=";
        JsonObject first = call(list + "0", null, "anonymous").getAsJsonObject("data");
        assertEquals(first, call(list + "1", null, "anonymous").getAsJsonObject("data"));
        assertEquals(2, first.getAsJsonArray("list").size());
        assertFalse(first.get("last_page").getAsBoolean());
        JsonObject last = call(list + "3", null, "anonymous").getAsJsonObject("data");
        assertEquals(1, last.getAsJsonArray("list").size());
        assertTrue(last.get("last_page").getAsBoolean());
        assertEquals(5, last.get("total_count").getAsInt());
    }
}
