// Stand-in for the analytics SDK's entry (obfuscated b.i.a.f_2; a cloud service): plain, no network.
package b.i.a;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the pages now open and the signed-in account in memory; sends nothing. */
public final class f_2 {
    /** Pages begun and not yet ended. */
    public static final Set<String> openPages = new LinkedHashSet<>();
    /** Account id of the last onLogin, and its profile. */
    public static String accountId;
    public static c_2 profile;

    private f_2() {
    }

    /** onPageBegin */
    public static void a(Context context, String page) {
        openPages.add(page);
    }

    /** onPageEnd */
    public static void b(Context context, String page) {
        openPages.remove(page);
    }

    /** onLogin */
    public static void a(String id, c_2 profile) {
        accountId = id;
        f_2.profile = profile;
    }
}
