/*
 * Logs how long each named page was shown, kept in one static map shared by all callers.
 */
package analytics.page.tracking;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Page analytics: logs how long each page was shown, from onPageStart to onPageEnd.
 */
public class PageTracker {
    /**
     * Keyed by page name: a second start before its end replaces the earlier time.
     */
    private static final Map<String, Long> started = new HashMap<>();

    public static synchronized void onPageStart(Context context, String pageName) {
        started.put(pageName, SystemClock.elapsedRealtime());
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        // An end without a start logs nothing.
        Long start = started.remove(pageName);
        if (start != null) {
            Log.i("PageTracker", pageName + " shown " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
