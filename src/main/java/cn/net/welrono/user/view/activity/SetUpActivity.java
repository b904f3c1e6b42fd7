/*
 * Shows the user settings screen: cache size with a clear action, pay-password state, app version,
 * and links to statement, agreement and about pages. `onCreate` fills the labels once and hides
 * rows based on the guest check and the "isShare" preference. `onStart` refreshes the pay-password
 * label each time the screen becomes visible. Clicks arrive through `onViewClicked` and
 * `onViewClicked1`, and the clear-cache dialog reports back through `isCancle`.
 */
package cn.net.welrono.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.welrono.account.activity.BaseLoginAgreementActivity;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.view.AlertDiaoLogs;

import library.CacheDataManager;
import library.SharedPreferencesHelper;
import library.StringHelper;

import presenter.IPresenter;
import presenter.LogoutPresenter;

public class SetUpActivity extends UserBaseActivity implements AlertDiaoLogs.OnClickLisenters {

    /**
     * These fields are package-private so the view injector in the same package can assign them;
     * they are null until `ButterKnife.inject` runs.
     */
    ImageView itplusReturn;
    TextView itplusTopText;
    TextView tvCash;
    TextView tvLoginChange;
    TextView tvSetState;
    View tvSetPassword;
    LinearLayout llSetPassword;
    TextView tvVersion;
    /**
     * Holds the most recently shown clear-cache dialog so `isCancle` can dismiss it.
     */
    private AlertDiaoLogs alertDialog;
    /**
     * Request code passed to `startActivityForResult` for the password flow and matched again in
     * `onActivityResult`.
     */
    private int requestPassword = 0x16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Inject must follow `setContentView`, because the required lookups search the inflated
        // layout and throw if it isn't there yet.
        ButterKnife.inject(this);
        itplusTopText.setText("设置");
        presenters = new IPresenter[]{new LogoutPresenter(this)};
        // The cache size is computed once here and recomputed only after a confirmed clear in
        // `isCancle`.
        tvCash.setText(CacheDataManager.getTotalCacheSize(this));
        if (ClientUser.getInstance().isNot_guest(this)) {
            tvLoginChange.setVisibility(View.VISIBLE);
        } else {
            tvLoginChange.setVisibility(View.GONE);
        }
        // The password row and its separate companion view are shown or hidden together, so both
        // stay in step.
        if (SharedPreferencesHelper.getBoolean(this, "isShare")) {
            llSetPassword.setVisibility(View.VISIBLE);
            tvSetPassword.setVisibility(View.VISIBLE);
        } else {
            llSetPassword.setVisibility(View.GONE);
            tvSetPassword.setVisibility(View.GONE);
        }
        tvVersion.setText(StringHelper.getVersionName(this));

    }

    /**
     * Because this runs on every return to the screen, a pay-password flag changed by another
     * activity shows here without restarting this one.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (ClientUser.getInstance().isIs_set_pay_password(this)) {
            tvSetState.setText("已设置");
        } else {
            tvSetState.setText("未设置");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            case R.id.llActivity:
                startActivity(new Intent(this, ActivityStatement.class));
                break;
            case R.id.llAboutUs:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.llClearCash:
                // The dialog gets this activity as its listener, so the user's choice comes back
                // through `isCancle`.
                alertDialog = new AlertDiaoLogs(SetUpActivity.this, "确认清空缓存？", this);
                alertDialog.show();
                break;
            case R.id.llSetPassword:
                Intent passwordIntent = new Intent(this, SendCodeActivity.class);
                startActivityForResult(passwordIntent, requestPassword);
                break;
            case R.id.llStatement:
                Intent statementIntent = new Intent(this, AgreementActivity.class);
                // `AgreementActivity` gets a bundled asset URL and a page title through the
                // ClientConstant keys. The "使用规范" case below follows the same pattern with a
                // different asset.
                statementIntent.putExtra(ClientConstant.ArgeementKey, "file:///android_asset/mianze_statement.html");
                statementIntent.putExtra(ClientConstant.ArgeementTitle, "免责声明");
                startActivity(statementIntent);
                break;
            case R.id.llUsing:
                Intent usingIntent = new Intent(this, AgreementActivity.class);
                usingIntent.putExtra(ClientConstant.ArgeementKey, "file:///android_asset/using_statement.html");
                usingIntent.putExtra(ClientConstant.ArgeementTitle, "使用规范");
                startActivity(usingIntent);
                break;
            case R.id.tvLoginChange:
                Intent intent = new Intent(this, LoginActivity.class);
                // The flag is written before LoginActivity starts, and this screen is not
                // finished, so back navigation from login returns here.
                SharedPreferencesHelper.setBoolean(this, "needLogOutYun", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * Android delivers this result after `onStart` when the activity restarts, so the text set
     * here overwrites the one `onStart` wrote.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestPassword) {
            if (resultCode == RESULT_OK) {
                tvSetState.setText(getResources().getString(R.string.setting_none));
            }
        }
    }

    @Override
    public void isCancle(boolean select) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (select) {
            CacheDataManager.clearAllCache(this);
            tvCash.setText(CacheDataManager.getTotalCacheSize(this));
        }
    }

    /**
     * Opens the shared agreement screen with 1 for the user agreement row and 2 for the privacy
     * row.
     */
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.llAgreement:
                BaseLoginAgreementActivity.start(this, 1);
                break;
            case R.id.llPrivacy:
                BaseLoginAgreementActivity.start(this, 2);
                break;
        }
    }
}
