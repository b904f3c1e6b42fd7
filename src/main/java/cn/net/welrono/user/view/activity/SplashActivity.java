package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.view.dialog.FirstRunDialog;

/**
 * Launcher. Shows the splash screen, then hands over to the first-run check, which shows the terms
 * dialog on a fresh install and otherwise opens the login or main screen.
 */
public class SplashActivity extends UserBaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable checkFirstRun = new Runnable() {
        @Override
        public void run() {
            FirstRunDialog.checkFirstRun(SplashActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        handler.postDelayed(checkFirstRun, 1500);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(checkFirstRun);
        super.onDestroy();
    }
}
