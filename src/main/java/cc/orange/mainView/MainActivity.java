/*
 * Sets up the transparent status bar and posts its height, then adds or recovers the four tab
 * fragments in one container and shows one at a time. select hides the current tab, shows the
 * chosen one and recolours the four tab labels. The current index survives recreation through the
 * saved state.
 */
package cc.orange.mainView;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cc.orange.R;
import cc.orange.base.BaseActivity;
import cc.orange.entity.HightEntity;
import cc.orange.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Main screen: the Home, Discover, Message and Mine tabs. All four are added at once and shown or
 * hidden, so each keeps its state and Mine hears of a WeChat sign-in whichever tab is shown.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_discover, R.id.main_tab_message,
            R.id.main_tab_mine};
    private final Fragment[] tabs = new Fragment[4];
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The tabs draw under the transparent status bar and keep this height free at their top.
        StatusBarUtils.setTransparent(this);
        // Posted sticky before the tabs exist, so a tab that subscribes later still receives this
        // height.
        EventBus.getDefault().postSticky(new HightEntity(getStatusBarHeight()));

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // Tags let a recreated activity find the tabs the FragmentManager restored, instead of
            // stacking new copies in the container.
            tabs[i] = manager.findFragmentByTag("tab" + i);
            if (tabs[i] == null) {
                tabs[i] = i == 0 ? new HomeFragment() : i == 1 ? new DiscoverFragment()
                        : i == 2 ? new MessageFragment() : new MineFragment();
                transaction.add(R.id.main_container, tabs[i], "tab" + i);
            }
            // Every tab starts hidden; select then shows exactly one.
            transaction.hide(tabs[i]);
            findViewById(TAB_IDS[i]).setOnClickListener(this);
        }
        // commitNow adds the tabs immediately, so the transaction in select can hide and show
        // them.
        transaction.commitNow();
        // Restores the tab saved under "tab" in onSaveInstanceState, or 0 (Home) on a fresh start.
        select(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", current);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                select(i);
            }
        }
    }

    private void select(int index) {
        getSupportFragmentManager().beginTransaction().hide(tabs[current]).show(tabs[index]).commitNow();
        current = index;
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(getResources().getColor(
                    i == index ? R.color.colorPrimary : R.color.tab_normal));
        }
    }
}
