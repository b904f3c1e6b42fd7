package application;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;

import library.ActivityHelper;
import library.MessageHelper;

import timber.log.Timber;

/**
 * Framework set-up shared by the apps: the local message database and its IM receiver, the activity
 * stack and logging.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(this);
        registerActivityLifecycleCallbacks(ActivityHelper.getInstance());
        MessageHelper.startReceiveMessage(this);
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
