/*
 * Keeps the three pages in one container and switches between them by hiding and showing, driven
 * by the three tab views. onCreate adds or recovers the pages and hides them all, then select
 * shows the saved page or the first one. The chosen index is written to the saved state.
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

/**
 * Friends, follows with suggestions, and fans (the conversations page's third row): the three
 * pages are added at once and shown or hidden, as they expect (they end their page analytics only
 * while shown).
 */
public class FriendsActivity extends BaseActivity implements View.OnClickListener {

    private static final int[] TAB_IDS = {R.id.friends_tab1, R.id.friends_tab2, R.id.friends_tab3};
    private final Fragment[] pages = new Fragment[3];
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        findViewById(R.id.friends_back).setOnClickListener(v -> finish());
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // After recreation the FragmentManager has already restored the pages under these
            // tags, so they are reused instead of being added again on top.
            pages[i] = manager.findFragmentByTag("page" + i);
            if (pages[i] == null) {
                pages[i] = i == 0 ? new FriendListFragment() : i == 1 ? new FriendRecommendFragment()
                        : new FansFragment();
                transaction.add(R.id.friends_container, pages[i], "page" + i);
            }
            transaction.hide(pages[i]);
            findViewById(TAB_IDS[i]).setOnClickListener(this);
        }
        // commitNow applies the adds at once, so select can hide and show the pages in its own
        // transaction right after.
        transaction.commitNow();
        select(savedInstanceState == null ? 0 : savedInstanceState.getInt("page"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page", current);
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
        // Hides the current page before showing the new one. On the first call current is 0, so
        // page 0 is hidden and, when index is 0, shown again in the same transaction.
        getSupportFragmentManager().beginTransaction().hide(pages[current]).show(pages[index]).commitNow();
        current = index;
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(getResources().getColor(
                    i == index ? R.color.colorPrimary : R.color.tab_normal));
        }
    }
}
