/*
 * Hosts a ViewPager2 whose only page is a MsgListFragment, plus a publish button that opens
 * SendDynamicActivity. While its view exists, the fragment is registered with the default
 * EventBus. Through a sticky main-thread subscription it resizes the top spacer from a HightEntity
 * height. TalkingData page timing begins in onResume and ends in onPause, keyed by this fragment's
 * toString().
 */
package cc.orange.mainView;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.tendcloud.tenddata.TalkingDataSDK;

import cc.orange.R;
import cc.orange.base.BaseFragment;
import cc.orange.databinding.FragmentDiscoverBinding;
import cc.orange.entity.HightEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现
 */
public class DiscoverFragment extends BaseFragment {

    /**
     * Set in onCreateView before EventBus registration, so updateHeight can dereference it even
     * when a sticky event is delivered during register.
     */
    private FragmentDiscoverBinding binding;

    /**
     * Created with the fragment instance and outliving onDestroyView, so the list keeps its page
     * when the view is rebuilt.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation must come before register(this): registering a sticky subscriber can deliver
        // the latest HightEntity at once, and updateHeight needs binding by then.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover, container, false);
        // Registration here is paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        // The pause call is skipped while the fragment is hidden, as is the resume call.
        if (!isHidden()) {
            TalkingDataSDK.onPageEnd(getActivity().getApplicationContext(), this.toString());
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            TalkingDataSDK.onPageBegin(getActivity().getApplicationContext(), this.toString());
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        // The empty check means a rebuilt view reuses the existing MsgListFragment instead of
        // appending a second page.
        if (fragments.isEmpty()) {
            fragments.add(new MsgListFragment(1, ""));
        }
        // A new adapter is built on each view creation over the same list, scoped to the host
        // activity.
        adapter = new ViewPagerAdapter(getActivity(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        binding.firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.secondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The publish button starts SendDynamicActivity; the result is not read back.
        binding.publishButton.setOnClickListener(v -> startActivity(new Intent(getActivity(), SendDynamicActivity.class)));
    }

    /**
     * 按事件中的高度调整顶部布局
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateHeight(HightEntity data) {
        Log.v("---->3", data.getHight() + "");
        // Heights of zero or below leave the spacer alone. A height such as 96 swaps in new params
        // of MATCH_PARENT by 96 px, which replaces any rules or margins the old params held.
        if (data.getHight() > 0) {
            binding.topSpace.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, data.getHight()));
        }
    }
}
