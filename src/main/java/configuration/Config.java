package configuration;

/**
 * App-wide settings, filled at start-up (UserConfig, ProjectConfig) before anything reads them.
 */
public class Config {
    /** Server root for HttpHelper and RetrofitManager, without a trailing "/". */
    public static String apiUri;
    /** Authorization token sent before login (Constant.Token.Anonymous). */
    public static String apiAnonymousToken;
    /** Prefix of the relative image and file paths the server returns. */
    public static String cdnUri;
    /** Prefix of the relative video and video-cover paths. */
    public static String ossVideoScreenshotFileUri;
    /** Where the new APK is downloaded from. */
    public static String downloadUri;
    /** Folder the APK is downloaded into, and the APK file itself. */
    public static String downloadSaveDir;
    public static String downloadSaveDirPath;
    /** One of Constant.Environment. */
    public static int environment;
    public static String appPackageName;
    public static boolean hasMessageVideo;
}
