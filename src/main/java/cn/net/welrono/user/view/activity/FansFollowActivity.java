/*
 * Shows a three-page screen of fans, follows and friends on a ViewPager, with a matching row of
 * tab labels. Tab taps and swipes both end in changeTopBarState, which highlights one label and
 * moves the pager. The page-change listener calls changeTopBarState again when a swipe lands on a
 * new page, which keeps the labels and pages in step. The starting tab comes from the top_index
 * intent extra. A result carrying requestFansCode and RESULT_OK refreshes the follow page's list.
 */
package cn.net.welrono.user.view.activity;

import adapter.FragmentAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.view.fragment.fans.FansFragment;
import cn.net.welrono.user.view.fragment.fans.FollowFragment;
import cn.net.welrono.user.view.fragment.fans.FriendsFragment;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Three tabs, fans at index 0, follow at index 1 and friends at index 2. The same index is used for the ViewPager page
 * and the tab TextView array.
 */
public class FansFollowActivity extends UserBaseActivity {
    ViewPager viewPager;
    ImageView itplusReturn;
    TextView tvFans;
    TextView tvFollow;

    private List<BaseFragment> mLists;
    private FragmentAdapter fragmentAdapter;
    private PageChangeListener pageChangeListener = new PageChangeListener();//页面选中事件
    /**
     * Starting tab taken from top_index; it is 0 when the extra is missing.
     */
    private int topIndex = 0;
    /**
     * Kept so onActivityResult can refresh the follow list without searching the adapter.
     */
    private FollowFragment followFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fans_follow_layout);
        ButterKnife.inject(this);
        topIndex = getIntent().getIntExtra("top_index", 0);
        // tvFriends is not among the injected views, so its click is wired here, and
        // changeTopBarState looks it up by id.
        findViewById(R.id.tvFriends).setOnClickListener(v -> changeTopBarState(2));
        // Must follow inject, since addFragment uses viewPager and changeTopBarState uses the
        // injected tab labels.
        addFragment();
    }

    private void addFragment() {
        mLists = new ArrayList<>();
        mLists.add(new FansFragment());
        followFragment = new FollowFragment();
        mLists.add(followFragment);
        mLists.add(new FriendsFragment());
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mLists);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // With three pages this keeps every fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        // Opens on the tab the caller's top_index names (fans by default).
        changeTopBarState(topIndex);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFans:
                changeTopBarState(0);
                break;
            case R.id.tvFollow:
                changeTopBarState(1);
                break;
            case R.id.itplus_return:
                finish();
                break;
        }
    }


    /**
     * The selected tab gets size 19 and the others get 17. An index outside 0–2 leaves all tabs
     * unselected, and ViewPager clamps the page index.
     */
    private void changeTopBarState(int adapterIndex) {
        // tvFriends has no field, so it is found again on each call.
        TextView[] indexButtons = {tvFans, tvFollow, findViewById(R.id.tvFriends)};
        for (int i = 0; i < indexButtons.length; i++) {
            if (i == adapterIndex) {
                indexButtons[i].setSelected(true);
                indexButtons[i].setTextSize(19);
            } else {
                indexButtons[i].setSelected(false);
                indexButtons[i].setTextSize(17);
            }
        }
        // ViewPager reports a selection only when the page actually changes. So when the listener
        // calls back into this method, the call stops after one round instead of looping.
        viewPager.setCurrentItem(adapterIndex);
    }

    /**
     * Keeps the tab labels in step when the user swipes; the scroll callbacks are left empty.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    changeTopBarState(0);
                    viewPager.setCurrentItem(0, false);
                    break;
                case 1:
                    changeTopBarState(1);
                    viewPager.setCurrentItem(1, false);
                    break;
                case 2:
                    changeTopBarState(2);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ClientConstant.requestFansCode) {
            if (resultCode == RESULT_OK) {
                // Only the follow page is refreshed; the fans and friends pages are left as they
                // are.
                followFragment.refreshList();
            }
        }
    }
}
