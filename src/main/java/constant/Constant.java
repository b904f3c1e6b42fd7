/*
 * Groups the app's integer codes and the permission sets it requests.
 */
package constant;

import android.Manifest;

public class Constant {

    /** Which token HttpHelper sends as Authorization. */
    public static class Token {
        /**
         * Anonymous pairs with Config.apiAnonymousToken.
         */
        public static final int Anonymous = 0;
        public static final int Login = 1;
    }

    public static class Environment {
        /**
         * Config.environment holds one of these three values.
         */
        public static final int Debug = 0;
        public static final int Test = 1;
        public static final int Release = 2;
    }

    /** Permission groups asked for together. */
    public static class Permission {
        /**
         * Camera and microphone are requested as one set.
         */
        public static final String[] CameraPERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        public static final String[] StoragePERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        /**
         * Fine and coarse location are requested together.
         */
        public static final String[] LocationPERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}
