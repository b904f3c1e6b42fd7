// Stand-in for the JPush SDK (cn.jpush.android.service.JCommonService), written from its callers: no push cloud.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that keeps the push connection; with no push cloud it has nothing to bind or run. */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
