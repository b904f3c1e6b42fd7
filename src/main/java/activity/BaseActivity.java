package activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import api.HttpHost;

import com.kaopiz.kprogresshud.KProgressHUD;

import library.ToastHelper;

import models.Message;

import presenter.IPresenter;
import presenter.PermissionPresenter;

/**
 * Base of every screen of the app. It owns the progress HUD, forwards the lifecycle and
 * permission results to the presenters a subclass puts in {@link #presenters}, tells an
 * {@link OnBecomeActiveListener} when the app comes to the foreground or leaves it, and offers the
 * hooks HttpHelper and the message receiver call.
 */
public class BaseActivity extends AppCompatActivity implements PermissionPresenter.OnRequestPermissionsListener, HttpHost {

    /** Activities between onStart and onStop, app-wide; 0 means the app is in the background. */
    private static int startedCount;

    public KProgressHUD loadProgressHUD;
    protected IPresenter[] presenters;

    /**
     * Implemented by an activity that wants to know when the whole app enters the foreground (the
     * first activity starts) or the background (the last one stops).
     */
    public interface OnBecomeActiveListener {
        void onEnterForeground();

        void onEnterBackground();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadProgressHUD = KProgressHUD.create(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (startedCount++ == 0 && this instanceof OnBecomeActiveListener) {
            ((OnBecomeActiveListener) this).onEnterForeground();
        }
        if (presenters != null) for (IPresenter p : presenters) if (p != null) p.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenters != null) for (IPresenter p : presenters) if (p != null) p.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenters != null) for (IPresenter p : presenters) if (p != null) p.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenters != null) for (IPresenter p : presenters) if (p != null) p.onStop();
        if (startedCount > 0 && --startedCount == 0 && this instanceof OnBecomeActiveListener) {
            ((OnBecomeActiveListener) this).onEnterBackground();
        }
    }

    @Override
    public void onDestroy() {
        if (loadProgressHUD != null) {
            loadProgressHUD.dismiss();
        }
        super.onDestroy();
        if (presenters != null) for (IPresenter p : presenters) if (p != null) p.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (presenters != null) {
            for (IPresenter p : presenters) {
                if (p instanceof PermissionPresenter) {
                    ((PermissionPresenter) p).onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    /** A permission group asked for by a PermissionPresenter was granted or denied. */
    @Override
    public void OnRequestPermissions(int requestCode, int permissionType, int resultCode) {
    }

    /** A message for the logged-in user arrived (MessageHelper calls it on the top activity). */
    public void onMessageReceived(Message message, int what) {
    }

    /** The server refused the token (HttpHelper calls it on the main thread). */
    @Override
    public void onHttpUnAuthorized() {
    }

    public void showLoading() {
        loadProgressHUD.show();
    }

    @Override
    public void hideLoading() {
        if (loadProgressHUD != null && loadProgressHUD.isShowing()) {
            loadProgressHUD.dismiss();
        }
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows title on the screen's own toolbar; with showBack its back arrow closes the screen. */
    public void setToolbar(Toolbar toolbar, String title, boolean showBack) {
        toolbar.setTitle(title);
        if (showBack) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void toastError(String message) {
        ToastHelper.failed(this, message);
    }
}
