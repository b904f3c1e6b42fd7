/*
 * Shows a tabbed pager with one ChatFragment page per actor module fetched from the server.
 * initView posts the fetch to run four seconds later on a handler the fragment owns. When the list
 * arrives, the callback builds the pages and titles, picks the tab mode and links the tabs to the
 * pager. initView also sets up the VideoChatManager singleton and calls its release whenever a tab
 * is selected. onDestroyView clears the handler, so a fetch that has not started yet never runs
 * against a view that is gone.
 */
package cn.net.welrono.user.view.fragment.home;

import activity.BaseActivity;

import adapter.FragmentWithTitleAdapter;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import api.ListCallback;

import cn.net.welrono.businesslogic.ActorLogic;
import cn.net.welrono.models.user.ActorModule;
import cn.net.welrono.user.R;
import cn.net.welrono.user.ijkplayer.VideoChatManager;
import cn.net.welrono.user.view.activity.MainActivity;

import com.google.android.material.tabs.TabLayout;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import mvp.BaseLazyFragment;

public class ChatHomeFragment extends BaseLazyFragment {

    TabLayout tabLayout;
    ViewPager viewpager;

    FragmentWithTitleAdapter fragmentAdapter;
    List<String> mTitles;

    List<BaseFragment> mFragments = new ArrayList<>();

    /**
     * Created with no Looper argument, so it posts to the thread that built the fragment, and the
     * delayed fetch runs there.
     */
    private final Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Titles get a new list and the fragments are cleared, so a rebuilt view starts with no
        // pages left over from an earlier fetch.
        mTitles = new ArrayList<>();
        mFragments.clear();

        handler.postDelayed(() -> {
            ActorLogic.api_get_actor_modules((BaseActivity) getActivity(), ActorModule.class, new ListCallback() {
                @Override
                public void onSuccess(List list) {
                    // The answer is dropped once the fragment has left its activity.
                    if (getActivity() == null) {
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        mFragments.add(ChatFragment.newInstance(((ActorModule) list.get(i)).getActor_module_id()));
                        mTitles.add(((ActorModule) list.get(i)).getActor_module_name());
                    }

                    // More than five modules makes the tabs scroll. For example, 6 titles scroll,
                    // while 5 or fewer share the bar's width.
                    if (mTitles.size() > 5) {
                        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }

                    fragmentAdapter = new FragmentWithTitleAdapter(getChildFragmentManager(), mFragments, mTitles);
                    viewpager.setAdapter(fragmentAdapter);
                    tabLayout.setupWithViewPager(viewpager);

                    if (MainActivity.mainActivity != null) {
                        MainActivity.mainActivity.hideSearch();
                    }
                }
            });
        }, 4000);

        VideoChatManager.instance().init(getContext());

        // Each tab selection calls release(false) on the same VideoChatManager that initView set
        // up. Unselect and reselect do nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                VideoChatManager.instance().release(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A request not yet started is dropped; the next view's initView posts it again.
        handler.removeCallbacksAndMessages(null);
    }
}
