// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), written from its callers: no pay cloud, it never pays.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays a signed order through Alipay, which is not reached here: every payment ends as if the
 * user cancelled it (resultStatus 6001).
 */
public class PayTask {
    private static final String CANCELLED = "6001";
    private static String sResultStatus = CANCELLED;

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call (run it off the main thread); keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = sResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(status) ? "用户中途取消" : "");
        return result;
    }
}
