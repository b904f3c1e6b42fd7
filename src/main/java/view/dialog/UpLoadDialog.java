/*
 * Builds an update prompt that slides in from the bottom, can't be cancelled, and shows a version
 * name plus a cancel area unless the update is forced. Callers chain setVersionName,
 * setForceUpdate and setDownloadUrl before showing it. The URL must be set before the user taps
 * update, because it is copied into Config.downloadUri at that moment; if it was never set, null
 * is copied. Tapping update checks the storage permissions and, on Android 8.0 and later, the
 * permission to install packages. The prompt is dismissed and a DownloadDialog opened only when
 * both checks pass.
 */
package view.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.net.welrono.R;

import configuration.Config;

import constant.Constant;

import library.FileHelper;
import library.ToastHelper;

public class UpLoadDialog {

    /**
     * The Builder holds the looked-up views and the download address, and acts as the click
     * listener for the update and close views.
     */
    public static final class Builder
            extends BaseDialogFragment.Builder<UpLoadDialog.Builder> implements View.OnClickListener {

        private Context mContext;

        private View mCloseView;
        private TextView mVersion;

        private TextView mSizeView;
        private ProgressBar mProgressBar;
        private TextView mUpdateView;
        private ViewGroup mCancelLayout;
        private String mDownloadUrl;
        private LinearLayout llProgress;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_update);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setCancelable(false);
            mContext = activity;
            setContentView(R.layout.dialog_update);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setCancelable(false);
            // The views are looked up only after the content view is set, since findViewById
            // searches that layout.
            mVersion = findViewById(R.id.tv_version_name);
            mSizeView = findViewById(R.id.tv_percentage);
            mProgressBar = findViewById(R.id.progress);
            mUpdateView = findViewById(R.id.tv_update_update);
            mCancelLayout = findViewById(R.id.ll_dialog_update_cancel);
            mCloseView = findViewById(R.id.iv_update_close);
            llProgress = findViewById(R.id.ll_Progress);
            mUpdateView.setOnClickListener(this);
            mCloseView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The close view dismisses the dialog; the update view starts the download once the
            // permissions are in place.
            if (v == mCloseView) {
                dismiss();
            } else if (v == mUpdateView) {
                requestPermission();
            }
        }

        public Builder setVersionName(CharSequence name) {
            mVersion.setText(name);
            return this;
        }

        /**
         * 是否强制更新
         */
        public Builder setForceUpdate(boolean force) {
            // GONE, unlike INVISIBLE, also removes the cancel area's space from the layout.
            mCancelLayout.setVisibility(force ? View.GONE : View.VISIBLE);
            // A forced update can't be dismissed with the back key either.
            if (force) {
                // Passing false leaves the cancelable flag as the constructor set it, which is
                // false.
                setCancelable(false);
            }
            return this;
        }

        public Builder setDownloadUrl(String url){
            mDownloadUrl = url;
            return this;
        }

        /**
         * 权限检查
         */
        private void requestPermission() {

            // If any storage permission is missing, the user sees a toast and the app's details
            // page in system settings. Nothing is downloaded, so the user must tap update again
            // after granting the permission.
            if(lackPermissions(Constant.Permission.StoragePERMISSIONS)){
                ToastHelper.toastShow(getActivity(), "请打开存储权限");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getContext().getPackageName());
                intent.setData(uri);
                getContext().startActivity(intent);
            }else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    // canRequestPackageInstalls exists only from API 26, hence the version check;
                    // older versions skip this check entirely.
                    if(!getContext().getPackageManager().canRequestPackageInstalls()){
                        FileHelper.startInstallPermissionSettingActivity(getActivity());
                        return;
                    }
                }
                // DownloadDialog fetches Config.downloadUri, shows the progress and hands the file
                // to the installer.
                Config.downloadUri = mDownloadUrl;
                dismiss();
                new DownloadDialog(getActivity()).show();
            }
        }

        /**
         * Returns true at the first permission that isn't granted and stops checking. With two
         * permissions where the first is granted and the second is denied, both are checked and
         * the result is true. With no permissions passed, it returns false.
         */
        private boolean lackPermissions(String... permissions){
            for (String permission : permissions){
                if(lackPermission(permission)){
                    return true;
                }
            }
            return false;
        }

        private boolean lackPermission(String permission){
            // Any result other than PERMISSION_GRANTED counts as lacking.
            return ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED;
        }
    }

}
