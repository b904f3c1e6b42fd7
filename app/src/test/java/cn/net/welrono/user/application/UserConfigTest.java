package cn.net.welrono.user.application;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.net.welrono.account.configuration.AccountConfig;

import configuration.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start-up configuration: the server comes from the api.uri setting, the register flow from account.registerMethod. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class UserConfigTest {
    @Test
    public void serverAndRegisterFlowComeFromSettings() {
        System.setProperty("api.uri", "http://127.0.0.1:9090/");
        System.setProperty("account.registerMethod", "2");
        UserConfig.init(RuntimeEnvironment.getApplication());
        assertEquals("http://127.0.0.1:9090", Config.apiUri);
        assertEquals("http://127.0.0.1:9090", Config.cdnUri);
        assertEquals(2, AccountConfig.Register.registerMethod);
        assertEquals(1, AccountConfig.Login.userTypeId);

        // the defaults, as the app starts: the local server and the one-page register flow
        System.clearProperty("api.uri");
        System.clearProperty("account.registerMethod");
        UserConfig.init(RuntimeEnvironment.getApplication());
        assertEquals("http://127.0.0.1:8080", Config.apiUri);
        assertEquals(1, AccountConfig.Register.registerMethod);
    }
}
