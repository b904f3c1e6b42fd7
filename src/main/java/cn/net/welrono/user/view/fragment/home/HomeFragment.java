/*
 * Hosts the home screen as four child pages in a ViewPager with a tab bar above it, and lets video
 * chat play only while the chat page is selected and the fragment is visible. Page index 0 is
 * nearby, 1 chat, 2 choose and 3 week, in the order addFragment fills the list; changeTopBarState
 * styles the tabs for an index and moves the pager there. Tab taps, swipes through
 * PageChangeListener, visibility hints and lifecycle callbacks update isVideoChat or isVisible and
 * then pause or resume the shared VideoChatManager instance, which onDestroy releases.
 */
package cn.net.welrono.user.view.fragment.home;

import adapter.FragmentAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;
import cn.net.welrono.user.ijkplayer.VideoChatManager;
import cn.net.welrono.user.view.activity.RechargeMemberActivity;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 首页
 */
public class HomeFragment extends BaseFragment {
    TextView tvWeek;
    TextView tvChoose;
    TextView tvChat;
    TextView tvNearby;
    TextView lineWeek;
    TextView lineChoose;
    TextView lineChat;
    TextView lineNearby;
    ViewPager viewPager;
    ImageView ivVipBox;

    private List<BaseFragment> mLists;
    private NearByFragment nearByFragment;
    private ChatHomeFragment mChatHomeFragment;
    private ChooseFragment chooseFragment;
    private WeekFragment weekFragment;
    private FragmentAdapter fragmentAdapter;
    private PageChangeListener pageChangeListener = new PageChangeListener();
    /**
     * True while the chat page (index 1) is selected; together with isVisible it decides whether
     * video chat may play.
     */
    private boolean isVideoChat = false;
    /**
     * Holds the last value passed to setUserVisibleHint and stays false until that call arrives,
     * so onResume does not resume playback before it.
     */
    private boolean isVisible = false;

    @Override
    public View initViews() {
        View view = View.inflate(getActivity(), R.layout.fragment_home, null);
        // Injection must run before addFragment, which uses viewPager and the tab views bound
        // here.
        ButterKnife.inject(this, view);
        addFragment();
        ivVipBox.setOnClickListener(v -> startActivity(new Intent(getActivity(), RechargeMemberActivity.class)));

        return view;
    }

    private void addFragment() {
        mLists = new ArrayList<>();
        nearByFragment = new NearByFragment();
        mChatHomeFragment = new ChatHomeFragment();
        chooseFragment = new ChooseFragment();
        weekFragment = new WeekFragment();
        mLists.add(nearByFragment);
        mLists.add(mChatHomeFragment);
        mLists.add(chooseFragment);
        mLists.add(weekFragment);
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), mLists);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // With four pages, a limit of 4 keeps every page alive while swiping, so none is recreated
        // on return.
        viewPager.setOffscreenPageLimit(4);
        // The home screen opens on the chat page, so the flag is set to match.
        changeTopBarState(1);
        isVideoChat = true;

    }

    public void onViewClicked(View v) {
        // Cleared first so that every tab except chat leaves it false. For example, tapping llWeek
        // pauses playback and shows page 3.
        isVideoChat = false;
        switch (v.getId()) {
            case R.id.llChat:
                isVideoChat = true;
                VideoChatManager.instance().resume();
                changeTopBarState(1);
                break;
            case R.id.llChooseChat:
                VideoChatManager.instance().pause();
                changeTopBarState(2);
                break;
            case R.id.llNearby:
                VideoChatManager.instance().pause();
                changeTopBarState(0);
                break;
            case R.id.llWeek:
                VideoChatManager.instance().pause();
                changeTopBarState(3);
                break;
            default:
                break;
        }
    }

    /**
     * Styles the tab at index as selected (size 19 instead of 17, fake bold, underline visible)
     * and the other tabs as unselected, then moves the pager to index. Underlines use INVISIBLE
     * rather than GONE, so they keep their space and the bar does not shift. An index outside 0..3
     * leaves every tab unselected.
     */
    private void changeTopBarState(int index) {
        tvNearby.setSelected(index == 0);
        tvNearby.setTextSize(index == 0 ? 19 : 17);
        tvNearby.getPaint().setFakeBoldText(index == 0);

        tvChat.setSelected(index == 1);
        tvChat.setTextSize(index == 1 ? 19 : 17);
        tvChat.getPaint().setFakeBoldText(index == 1);

        tvChoose.setSelected(index == 2);
        tvChoose.setTextSize(index == 2 ? 19 : 17);
        tvChoose.getPaint().setFakeBoldText(index == 2);

        tvWeek.setSelected(index == 3);
        tvWeek.setTextSize(index == 3 ? 19 : 17);
        tvWeek.getPaint().setFakeBoldText(index == 3);

        lineNearby.setVisibility (index == 0 ? View.VISIBLE : View.INVISIBLE);
        lineChat.setVisibility (index == 1? View.VISIBLE : View.INVISIBLE);
        lineChoose.setVisibility (index == 2 ? View.VISIBLE : View.INVISIBLE);
        lineWeek.setVisibility (index == 3 ? View.VISIBLE : View.INVISIBLE);

        // When this changes the current item, the pager notifies PageChangeListener, which applies
        // the same pause or resume rule for that index.
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            isVideoChat = position == 1;
            if (isVideoChat) {
                VideoChatManager.instance().resume();
            } else {
                VideoChatManager.instance().pause();
            }
            switch (position) {
                case 0:
                    changeTopBarState(0);
                    break;
                case 1:
                    changeTopBarState(1);
                    break;
                case 2:
                    changeTopBarState(2);
                    break;
                case 3:
                    changeTopBarState(3);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisible && isVideoChat) {
            VideoChatManager.instance().resume();
        } else {
            VideoChatManager.instance().pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVideoChat && isVisible) {
            VideoChatManager.instance().resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoChatManager.instance().pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release happens here rather than in onDestroyView, so it follows the fragment's
        // destruction and not a view teardown.
        VideoChatManager.instance().release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不调用父类, 不保存状态
    }
}
