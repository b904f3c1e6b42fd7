package cn.net.welrono.configuration;

import android.os.Environment;

import configuration.Config;

/**
 * Fills configuration.Config with the server and storage addresses. The server is given by the
 * system property "api.uri" (default: the stand-in server on this machine); "cdn.uri" and
 * "video.uri" may move images and videos elsewhere, else they are served from the same host.
 */
public class ProjectConfig {

    public static final String DEFAULT_API_URI = "http://127.0.0.1:8080/";

    public static void init() {
        Config.apiUri = trimSlash(System.getProperty("api.uri", DEFAULT_API_URI));
        Config.apiAnonymousToken = System.getProperty("api.anonymousToken", "welrono-user-anonymous");
        Config.cdnUri = trimSlash(System.getProperty("cdn.uri", Config.apiUri));
        Config.ossVideoScreenshotFileUri = trimSlash(System.getProperty("video.uri", Config.apiUri));
        Config.downloadSaveDir = Environment.getExternalStorageDirectory().getPath() + "/welrono/download";
        Config.downloadSaveDirPath = Config.downloadSaveDir + "/" + Config.appPackageName + ".apk";
    }

    //路径以 "/" 开头, 所以地址不带结尾的 "/"
    private static String trimSlash(String uri) {
        while (uri.endsWith("/")) {
            uri = uri.substring(0, uri.length() - 1);
        }
        return uri;
    }
}
