/*
 * Drives the settings screen through one onClick switch over view ids: legal pages in
 * WebViewActivity, a support conversation, a version check and account cancellation. The push
 * switch mirrors the "putswitch_talk" boolean in SharedPrefs; it is read once in initView and
 * written on every change. Cancellation asks for confirmation, then calls the server, and on code
 * 0 clears SharedPrefs and posts IsLoginsEntity(false). The APK download path asks for storage
 * permission, downloads with XUpdate while feeding a progress dialog, then starts installing the
 * file.
 */
package cc.orange.mainView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.tendcloud.tenddata.TalkingDataSDK;

import cc.orange.OrangeApp;
import cc.orange.R;
import cc.orange.api.ApiService;
import cc.orange.base.BaseActivity;
import cc.orange.databinding.SettingActivityBinding;
import cc.orange.entity.BaseEntity;
import cc.orange.entity.IsLoginsEntity;
import cc.orange.entity.UserInfoEntity;
import cc.orange.utils.DownloadProgressUtils;
import cc.orange.utils.PermissionUtils;
import cc.orange.utils.ToastUtils;

import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

import com.app.lib.common.utils.AppInfo;
import com.app.lib.common.utils.AppVersion;
import com.app.lib.common.utils.SharedPrefs;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.FileUtils;

import java.io.File;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private SettingActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        initView();
    }

    private void initView() {
        // Shows the installed version name with a "v" prefix, so "1.2.0" displays as "v1.2.0".
        binding.versionText.setText("v" + AppInfo.getVersionName());
        binding.settingBack.setOnClickListener(this);
        binding.settingClick1.setOnClickListener(this);
        binding.settingClick2.setOnClickListener(this);
        binding.settingClick3.setOnClickListener(this);
        binding.settingClick4.setOnClickListener(this);
        binding.settingClick5.setOnClickListener(this);
        binding.settingClick6.setOnClickListener(this);
        binding.settingClick7.setOnClickListener(this);
        // A single SharedPrefs instance is captured by the listener below, so the read and every
        // later write go through the same object.
        final SharedPrefs preferences = new SharedPrefs();
        // Defaults to false when nothing is stored, as on first run or after logout has cleared
        // the store.
        boolean isCheck = preferences.getBoolean("putswitch_talk", false);
        // The stored state is applied before the listener is attached, so restoring it does not
        // trigger a write back.
        binding.pushSwitch.setChecked(isCheck);
        binding.pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads pushSwitch.isChecked() rather than the isChecked argument; both already
                // hold the new state when the callback fires.
                preferences.put("putswitch_talk", binding.pushSwitch.isChecked());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.setting_click7:
                // Cancellation never starts directly from the row; it waits for the confirm button
                // of showLogoutDialog.
                showLogoutDialog(1);
                break;
            case R.id.setting_click5:
                checkUpdate();
                break;
            case R.id.setting_click3:
                startActivity(new Intent(this, Conversation4KFActivity.class));
                break;
            case R.id.setting_click2:
                // Each legal page URL is OrangeApp.baseUrl() with a fixed path appended, opened
                // with its Chinese title through WebViewActivity.start.
                WebViewActivity.start(this, "隐私政策", OrangeApp.baseUrl() + "yonghu20");
                break;
            case R.id.setting_click1:
                WebViewActivity.start(this, "用户协议", OrangeApp.baseUrl() + "xieyi20");
                break;
            case R.id.setting_click6:
                WebViewActivity.start(this, "应用权限说明", OrangeApp.baseUrl() + "yingyong20");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        TalkingDataSDK.onPageEnd(this, getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        TalkingDataSDK.onPageBegin(this, getLocalClassName());
    }

    /**
     * 注销账号
     */
    private void logout() {
        // Sends the cancellation request with the current token; the loading indicator shows in
        // onStart and is hidden in both outcome callbacks.
        RetrofitFactory.create(ApiService.class)
                .cancelAccount(getToken())
                .enqueue(new Callback<BaseEntity>() {
                    @Override
                    public void onStart(Call<BaseEntity> call) {
                        showLoading(SettingActivity.this);
                    }

                    @Override
                    public void onError(Call<BaseEntity> call, HttpError error) {
                        // On a transport error only the indicator is hidden; local data is left as
                        // it was, so the device stays signed in.
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity response) {
                        dismissLoading();
                        // A non-zero code is ignored silently: no toast, and the store is left
                        // untouched.
                        if (response.getCode() == 0) {
                            // clear() runs before the IsLoginsEntity(false) event is posted. Anything
                            // reacting to the event therefore sees the store after clear() has run.
                            new SharedPrefs().clear();
                            org.greenrobot.eventbus.EventBus.getDefault().post(new IsLoginsEntity(false));
                            ToastUtils.show("账号注销成功");
                        }
                    }
                });
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // The version check reads versionCode from the user-info response data rather than from a
        // separate endpoint.
        RetrofitFactory.create(ApiService.class)
                .getUserInfo(getToken())
                .enqueue(new Callback<UserInfoEntity>() {
                    @Override
                    public void onStart(Call<UserInfoEntity> call) {
                        showLoading(SettingActivity.this);
                    }

                    @Override
                    public void onError(Call<UserInfoEntity> call, HttpError error) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(Call<UserInfoEntity> call, UserInfoEntity response) {
                        dismissLoading();
                        // A non-zero code shows the server message instead of any version result.
                        if (response.getCode() == 0) {
                            // A server versionCode less than or equal to AppVersion.getVersionCode() counts as current.
                            // For example, 12 against 12 shows the up-to-date message.
                            if (response.getData().getVersionCode() <= AppVersion.getVersionCode()) {
                                ToastUtils.show("当前以是最新版本");
                            } else {
                                ToastUtils.show("发现新版本");
                            }
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 下载APK弹出框
     */
    private void showUpdateDialog(final String url) {
        // Builds the download prompt: "确定" is set as the negative button and starts downloadApk
        // with the given url, and "取消" is set as the positive button and only closes.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("发现新版本！请点击确定下载更新");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downloadApk(url);
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * 下载APK
     */
    private void downloadApk(final String url) {
        // The download is only set up inside onGranted, so if storage permission is refused
        // nothing is downloaded.
        PermissionUtils.requestStorage(SettingActivity.this, new PermissionUtils.Callback() {
            @Override
            public void onGranted() {
                XUpdate.newBuild(SettingActivity.this)
                        .option(true)
                        .apkCacheDir(FileUtils.getExtDownloadsPath())
                        .build()
                        .download(url, new OnFileDownloadListener() {
                            @Override
                            public void onProgress(float progress, long total) {
                                // Progress comes as a 0–1 fraction and is scaled to a rounded
                                // percent; for example 0.456 becomes 46.
                                DownloadProgressUtils.setProgress(Math.round(progress * 100));
                            }

                            @Override
                            public void onStart() {
                                // The progress dialog opens before any progress update arrives,
                                // and both completion and error close it.
                                DownloadProgressUtils.show(SettingActivity.this, "下载进度", false);
                            }

                            @Override
                            public boolean onCompleted(File file) {
                                DownloadProgressUtils.dismiss();
                                ToastUtils.show("apk下载完毕，文件路径：" + file.getPath());
                                // Installation starts from the downloaded file's path right after
                                // the toast that reports it.
                                _XUpdate.startInstallApk(SettingActivity.this, FileUtils.getFileByPath(file.getPath()));
                                return false;
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // A failed download only closes the progress dialog, with no
                                // message.
                                DownloadProgressUtils.dismiss();
                            }
                        });
            }
        });
    }

    // 注销账号提示
    private void showLogoutDialog(int id) {
        // The prompt matches showUpdateDialog: "确定" (negative) runs logout, and "取消" (positive)
        // only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("确定要注销账号吗？账号注销后，您的所有信息将被清除");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }
}
