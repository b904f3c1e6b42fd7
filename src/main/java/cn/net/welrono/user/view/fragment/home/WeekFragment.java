/*
 * Hosts a two-page ViewPager, with the charm list at index 0 and the contribution list at index 1,
 * under a pair of tab labels, and keeps the highlighted tab in step with the shown page. Taps
 * arrive through onViewClicked and swipes through PageChangeListener; both end in changeTopBar,
 * which sets the tabs' selected state and moves the pager. The generated injector binds the views
 * into the package-visible fields, and onDestroyView clears them.
 */
package cn.net.welrono.user.view.fragment.home;

import adapter.FragmentAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;
import cn.net.welrono.user.view.fragment.home.week.CharmValueFragment;
import cn.net.welrono.user.view.fragment.home.week.ContributionFragment;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import mvp.BaseLazyFragment;

/**
 * 周星
 */
public class WeekFragment extends BaseLazyFragment {
    /**
     * The generated injector assigns these fields, so they stay package-visible and are null after
     * onDestroyView.
     */
    ViewPager viewPager;
    TextView checkboxCharm; // 魅力值
    TextView checkboxContribute; // 贡献榜
    private PageChangeListener pageChangeListener = new PageChangeListener();
    private ContributionFragment contributionFragment; // 贡献
    private CharmValueFragment charmValueFragment; //魅力值
    private List<BaseFragment> mLists;
    private FragmentAdapter fragmentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_week_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        addFragment();
    }

    /**
     * 添加 fragment
     */
    private void addFragment() {
        // The list order fixes the page indices: charm first (0) and contribution second (1),
        // matching the numbers used by changeTopBar and onPageSelected.
        mLists = new ArrayList<>();
        charmValueFragment = new CharmValueFragment();
        mLists.add(charmValueFragment);
        contributionFragment = new ContributionFragment();
        mLists.add(contributionFragment);
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), mLists);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // With only two pages, a limit of 2 keeps both child fragments alive, so switching tabs
        // does not rebuild either list.
        viewPager.setOffscreenPageLimit(2);
        // Starts on the charm tab; the pager already shows index 0, so this mainly sets the tab
        // highlight.
        changeTopBar(0);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkboxCharm: // 魅力值
                changeTopBar(0);
                break;
            case R.id.checkboxContribute: // 贡献
                changeTopBar(1);
                break;
        }
    }

    /**
     * 改变title
     */
    private void changeTopBar(int selected) {
        // Any value other than 0 selects the contribute tab. For example, 1 highlights
        // checkboxContribute and moves the pager to page 1.
        if (selected == 0) {
            checkboxCharm.setSelected(true);
            checkboxContribute.setSelected(false);
        } else {
            checkboxContribute.setSelected(true);
            checkboxCharm.setSelected(false);
        }
        // When a tap leads here, the page change calls back through onPageSelected into this
        // method with the same index. That repeat call targets the page already shown, so it only
        // sets the same highlight again.
        viewPager.setCurrentItem(selected);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears, through the injector's reset, the view fields it set, once the view hierarchy is
        // destroyed.
        ButterKnife.reset(this);
    }

    /**
     * 页面切换
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Reached for both swipes and programmatic page changes; positions above 1 match no
            // case, since the adapter holds two pages.
            switch (position) {
                case 0: // 魅力榜
                    changeTopBar(0);
                    break;
                case 1: // 贡献
                    changeTopBar(1);
                    break;
            }
        }
    }
}
