package cc.orange;

import android.app.Application;

import com.app.lib.common.utils.SharedPrefs;
import com.xcheng.retrofit.CallAdapterFactory;
import com.xcheng.retrofit.RetrofitFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: sets up the preferences and the HTTP client of the API services.
 */
public class OrangeApp extends Application {

    private static OrangeApp instance;

    public static OrangeApp get() {
        return instance;
    }

    /**
     * The server's base URL, of its API and its agreement pages: the setting {@code orange.base.url}
     * (a system property), else this machine.
     */
    public static String baseUrl() {
        return System.getProperty("orange.base.url", "http://127.0.0.1:124/");
    }

    /**
     * The address of WeChat's web API, where sign-in codes become the user's info: the setting
     * {@code orange.wx.url} (a system property), else WeChat's.
     */
    public static String wxUrl() {
        return System.getProperty("orange.wx.url", "https://api.weixin.qq.com/");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPrefs.init(this);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        RetrofitFactory.DEFAULT = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new CallAdapterFactory())
                .build();
    }
}
