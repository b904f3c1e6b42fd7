// Stand-in for the user app's backend server (which can't be had): stubs/server, plain Java with the JDK HTTP server and Gson.
package stubserver;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.User;

/** Sign-in and passwords: account/*, user/change_password, user/set_pay_password, user/bind_mobile, payment/set_password. */
final class AccountApi {
    private AccountApi() {
    }

    static void routes(StubServer s) {
        Store st = s.store;
        // the agreement pages AccountConfig points the login and register screens at (GET /agreement.html, /privacy.html)
        for (Map.Entry<String, JsonElement> e : st.setting("pages").entrySet())
            st.uploads.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        s.on(r -> {
            User u = st.newUser();
            u.channel = r.text("ext", "");
            // an invite link carries the inviter's user id as the channel
            if (u.channel.matches("\\d+") && st.users.containsKey(Long.parseLong(u.channel))) u.inviter = Long.parseLong(u.channel);
            geo(u, r);
            return st.userJson(u);
        }, "account/register_guest");
        s.on(r -> {
            String mobile = mobile(r), password = r.need("password", "密码");
            User u = st.byMobile(mobile);
            if (u == null || !password.equals(u.password)) throw new Fail(20001, "手机号或密码错误");
            st.newToken(u);
            geo(u, r);
            return st.userJson(u);
        }, "account/login");
        s.on(r -> register(st, r, null), "account/register");
        for (String platform : new String[] {"wechat", "qq", "weibo"}) {
            s.on(r -> {
                String openId = r.need(platform + "_open_id", "授权信息");
                for (User u : st.users.values())
                    if (openId.equals(u.openIds.get(platform))) {
                        st.newToken(u);
                        geo(u, r);
                        return st.userJson(u);
                    }
                throw new Fail(20012, "该账号尚未注册");
            }, "account/" + platform + "_login");
            s.on(r -> register(st, r, platform), "account/" + platform + "_register");
        }
        s.on(r -> {
            String mobile = mobile(r);
            int type = r.integer("code_type_id", 1);
            User owner = st.byMobile(mobile);
            if (type == 1 && owner != null) throw new Fail(20003, "该手机号已注册");
            if (type == 2 && owner == null) throw new Fail(20006, "该手机号未注册");
            // code type 3 (withdrawal password) is asked for with the anonymous token: the mobile must be a bound one
            if (type == 3 && (owner == null || r.user != null && r.user != owner)) throw new Fail(20007, "请使用绑定的手机号");
            String code = String.format("%06d", st.random.nextInt(1000000));
            st.codes.put(mobile + "/" + type, code);
            st.codes.put(mobile, code);
            r.message = "验证码已发送";
            return null;
        }, "account/get_mobile_code", "account/send_mobile_code");
        s.on(r -> {
            st.checkCode(mobile(r), r.integer("code_type_id", 1), r.text("mobile_code", null), false);
            return null;
        }, "account/verify_mobile_code");
        s.on(r -> {
            String mobile = mobile(r), password = password(r, "password");
            User u = st.byMobile(mobile);
            if (u == null) throw new Fail(20006, "该手机号未注册");
            st.checkCode(mobile, 2, r.text("mobile_code", null), true);
            u.password = password;
            return null;
        }, "account/forget_password");
        s.on(r -> {
            User u = r.login();
            if (u.password == null || !u.password.equals(r.text("old_password"))) throw new Fail(20001, "原密码错误");
            u.password = password(r, "new_password");
            return null;
        }, "user/change_password");
        s.on(r -> {
            User u = r.login();
            String password = r.need("password", "支付密码");
            if (!password.matches("\\d{6}")) throw new Fail(20000, "支付密码为6位数字");
            u.payPassword = password;
            return null;
        }, "user/set_pay_password");
        s.on(r -> {
            User u = r.login();
            String mobile = mobile(r);
            if (st.byMobile(mobile) != null) throw new Fail(20003, "该手机号已注册");
            st.checkCode(mobile, r.integer("code_type_id", 1), r.text("mobile_code", null), true);
            u.mobile = mobile;
            return st.userJson(u);
        }, "user/bind_mobile");
        s.on(r -> {
            User u = r.login();
            String mobile = mobile(r), password = r.need("password", "支付密码");
            if (!mobile.equals(u.mobile)) throw new Fail(20007, "请使用绑定的手机号");
            if (!password.matches("\\d{6}")) throw new Fail(20000, "支付密码为6位数字");
            st.checkCode(mobile, 3, r.text("mobile_code", null), true);
            u.payPassword = password;
            return null;
        }, "payment/set_password");
        s.on(r -> {
            st.tokens.remove(r.login().token);
            return null;
        }, "account/logout");
    }

    /** Mobile register, or a register with a third-party platform account that may bind a mobile. A guest id is upgraded. */
    private static Object register(Store st, Req r, String platform) {
        String mobile = platform == null ? mobile(r) : r.text("mobile", null), password = null, openId = null;
        if (mobile != null) {
            mobile = mobile(r);
            if (st.byMobile(mobile) != null) throw new Fail(20003, "该手机号已注册");
            if (platform == null || r.text("password", null) != null) password = password(r, "password");
            // no mobile_code at all: the app checked the code with MobSDK (AccountConfig SMSType 2)
            if (r.text("mobile_code") != null) st.checkCode(mobile, 1, r.text("mobile_code", null), true);
        }
        if (platform != null) {
            openId = r.need(platform + "_open_id", "授权信息");
            for (User u : st.users.values())
                if (openId.equals(u.openIds.get(platform))) throw new Fail(20003, "该账号已注册");
        }
        User u = st.users.get(r.id("user_id"));
        if (u == null || !u.guest) u = st.newUser();
        else st.newToken(u);
        u.guest = false;
        u.mobile = mobile;
        u.password = password;
        if (platform != null) {
            u.openIds.put(platform, openId);
            u.name = r.text("user_name", u.name);
            u.head = r.text("head_image_path", u.head);
            u.profile.addProperty("gender", r.integer("gender", 0));
        }
        geo(u, r);
        return st.userJson(u);
    }

    private static String mobile(Req r) {
        String m = r.need("mobile", "手机号").replace(" ", "");
        if (!m.matches("1\\d{10}")) throw new Fail(20002, "请输入正确的手机号");
        return m;
    }

    private static String password(Req r, String key) {
        String p = r.need(key, "密码");
        if (p.length() < 6 || p.length() > 20) throw new Fail(20000, "密码长度为6-20位");
        return p;
    }

    static void geo(User u, Req r) {
        if (r.number("latitude", 0) != 0 && r.number("longitude", 0) != 0) {
            u.lat = r.number("latitude", 0);
            u.lon = r.number("longitude", 0);
        }
        u.region = r.text("region_name", r.text("location", u.region));
    }
}
