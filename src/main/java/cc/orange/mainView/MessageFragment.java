/*
 * Hosts a conversation page and a notification page in a ViewPager2 under a two-tab header.
 * onCreateView builds the pager, styles tab 0 as selected, which also installs the tab click
 * handlers, and then registers on EventBus. Swipes reach updateFont through the page callback and
 * tab clicks reach it directly, so the header follows the current page either way. A sticky height
 * event sizes the status-bar spacer, and page timing goes to TalkingData while the fragment is
 * visible.
 */
package cc.orange.mainView;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.tendcloud.tenddata.TalkingDataSDK;

import cc.orange.R;
import cc.orange.adapter.MessagePagerAdapter;
import cc.orange.databinding.MessageFragmentBinding;
import cc.orange.entity.HightEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment {


    private MessagePagerAdapter adapter;
    /**
     * Outlives the view. The isEmpty guard in initVP fills it only once, so a recreated view
     * reuses the same two page fragments instead of adding duplicates.
     */
    private List<Fragment> fragmentList = new ArrayList<>();



    private MessageFragmentBinding binding;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_message,container,false);
        initVP();
        // This first call is also what attaches the tab click listeners. Without it the tabs would
        // not respond until the first page change.
        updateFont(0);
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        if (!isHidden()) {
            TalkingDataSDK.onPageEnd(getActivity().getApplicationContext(), toString());
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            TalkingDataSDK.onPageBegin(getActivity().getApplicationContext(), toString());
        }
    }

    /**
     * The spacer's parent is a LinearLayout here, so LinearLayout params are used. Non-positive
     * heights are skipped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHeightEvent(HightEntity hight) {

        if (hight.getHight() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hight.getHight());
            binding.statusBarView.setLayoutParams(layoutParams);
        }
    }

    private void initVP() {
        if (fragmentList.isEmpty()) {
            fragmentList.add(new ConversationFragment());
            fragmentList.add(new NotificationFragment());
        }
        adapter = new MessagePagerAdapter(getActivity(), fragmentList);

        binding.viewPager.setAdapter(adapter);
        // Page positions match fragmentList order: 0 is conversations and 1 is notifications.
        // onPageScrolled only defers to the default.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateFont(position);
            }
        });
    }

    /**
     * Reattaches both tab listeners on every call, replacing the earlier ones. A tab click styles
     * the header at once and then sets the current item. When the page actually changes,
     * onPageSelected calls this again with the same index. Positions other than 0 and 1 only reset
     * the listeners.
     */
    private void updateFont(int position) {
        binding.conversationTab.setOnClickListener(v ->{
            updateFont(0);
            binding.viewPager.setCurrentItem(0);
        });

        binding.notificationTab.setOnClickListener(v -> {
            updateFont(1);
            binding.viewPager.setCurrentItem(1);
        });
        if (position == 0) {
            binding.conversationTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            binding.conversationTab.setTypeface(Typeface.DEFAULT_BOLD);
            binding.conversationIndicator.setVisibility(View.VISIBLE);
            binding.notificationTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            binding.notificationTab.setTypeface(Typeface.DEFAULT);
            binding.notificationIndicator.setVisibility(View.GONE);


        }
        if (position == 1) {
            binding.conversationTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            binding.conversationTab.setTypeface(Typeface.DEFAULT);
            binding.conversationIndicator.setVisibility(View.GONE);
            binding.notificationTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            binding.notificationTab.setTypeface(Typeface.DEFAULT_BOLD);
            binding.notificationIndicator.setVisibility(View.VISIBLE);
        }


    }


}
