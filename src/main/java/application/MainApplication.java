package application;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;

import library.ActivityHelper;

import timber.log.Timber;

/**
 * Framework set-up shared by the apps: the local message database, the activity stack and logging.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(this);
        registerActivityLifecycleCallbacks(ActivityHelper.getInstance());
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
