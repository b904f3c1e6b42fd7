package cc.orange.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.app.lib.common.utils.SharedPrefs;

/** Base of the app's screens: loading dialog, login token, status bar height. */
public class BaseActivity extends AppCompatActivity {

    private final Loading loading = new Loading();

    public void showLoading(Context context) {
        loading.show(context);
    }

    public void dismissLoading() {
        loading.dismiss();
    }

    public void hideLoading() {
        loading.dismiss();
    }

    /** The token saved at login, "" when logged out. */
    public String getToken() {
        return new SharedPrefs().getString("token_talk", "");
    }

    /** Height of the status bar in px. */
    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    protected void onDestroy() {
        loading.dismiss();
        super.onDestroy();
    }
}
