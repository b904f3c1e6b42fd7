/*
 * Runs the main screen's three tabs as fragments over a bottom bar, creating each on first visit
 * and afterwards hiding or showing it so its state is kept. A static reference lets other code
 * reach the live instance, for example to call hideSearch when the home lists have data. That call
 * also clears the loading flag set true at start. The message fragment reports unread counts to a
 * badge. A version request offers an update dialog only when the server's version code is higher
 * than the installed one.
 */
package cn.net.welrono.user.view.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import api.JsonCallback;

import cn.net.welrono.businesslogic.EntityLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.common.RegisterGuestUtil;
import cn.net.welrono.user.view.fragment.MeFragment;
import cn.net.welrono.user.view.fragment.MessageFragment1;
import cn.net.welrono.user.view.fragment.home.HomeFragment;

import library.SharedPreferencesHelper;

import org.json.JSONObject;

import view.dialog.UpLoadDialog;

/**
 * Main screen: the home, message and me tabs over a bottom bar. While the home lists load, a
 * searching view covers the screen; the lists call hideSearch() once their data is in. On start it
 * asks the server for the latest version and offers the update when that is newer than this one.
 */
public class MainActivity extends UserBaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this instance, so a
     * newer instance is not cleared.
     */
    public static MainActivity mainActivity;

    private Fragment[] fragments;
    private TextView[] tabs;
    private View searchView;
    private TextView tvUnread;
    /**
     * -1 means no tab has been shown yet, so the first showTab hides nothing.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        mainActivity = this;
        // DefaultLoginActivity closes itself only when this screen answers RESULT_OK.
        setResult(RESULT_OK);
        searchView = findViewById(R.id.ll_search);
        // True while the searching view covers the screen. hideSearch sets it back to false.
        SharedPreferencesHelper.setBoolean(this, ClientConstant.isLoadingViewShow, true);
        tvUnread = findViewById(R.id.tv_unread);

        MessageFragment1 messageFragment = new MessageFragment1();
        messageFragment.setRefreshUnreadListener(new MessageFragment1.RefreshUnreadListener() {
            @Override
            public void onRefreshUnRead(long unread_count) {
                tvUnread.setText(String.valueOf(unread_count));
                // A count of 0 hides the badge.
                tvUnread.setVisibility(unread_count > 0 ? View.VISIBLE : View.GONE);
            }
        });
        fragments = new Fragment[]{new HomeFragment(), messageFragment, new MeFragment()};
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_message), findViewById(R.id.tab_me)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        showTab(0);
        // The arguments 1 and 2 are passed to the version request as they stand.
        RegisterGuestUtil.requestAfterRegister(this);
        EntityLogic.api_entity_versions(this, 1, 2, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject version) {
                showUpdate(version);
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    /** The update prompt, when the server offers a newer version than the installed one. */
    private void showUpdate(JSONObject version) {
        try {
            // A missing version_code reads as 0, so no prompt appears for any installed code of 0
            // or more. For example, a server 12 against an installed 11 shows the dialog, while 11
            // against 11 returns.
            if (version == null || version.optInt("version_code") <= getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        new UpLoadDialog.Builder(this).setVersionName(version.optString("version_number"))
                .setForceUpdate(version.optBoolean("is_force")).setDownloadUrl(version.optString("download_url")).show();
    }

    private void showTab(int index) {
        // Re-tapping the current tab does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
        }
        // Fragments are added lazily on first visit, then only hidden and shown, so they are not
        // recreated.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.main_container, fragments[index]);
        }
        // Allows the commit even if state has already been saved, instead of throwing.
        transaction.commitAllowingStateLoss();
        tabs[index].setSelected(true);
        current = index;
    }

    public void hideSearch() {
        searchView.setVisibility(View.GONE);
        SharedPreferencesHelper.setBoolean(this, ClientConstant.isLoadingViewShow, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mainActivity == this) {
            mainActivity = null;
        }
    }
}
