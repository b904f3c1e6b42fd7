// Stand-in for XUpdate's _XUpdate (obfuscated b.k.a.e_2; no registry serves XUpdate): compile-only.
package b.k.a;

import android.content.Context;

import java.io.File;

public final class e_2 {
    private e_2() {
    }

    /** startInstallApk: nothing is installed here */
    public static boolean a(Context context, File apk) {
        return false;
    }
}
