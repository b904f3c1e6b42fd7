/*
 * Shows invite-summary totals above two paged lists: invite counts and income records. addFragment
 * places the two fragments in a ViewPager and keeps it in sync with the TabLayout both ways: a
 * swipe selects the tab at the same position, and a tab tap moves the pager. getIncome fetches the
 * summary once, when the screen is created, and fills the two header labels.
 */
package cn.net.welrono.user.view.activity;

import adapter.FragmentAdapter;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import cn.net.welrono.user.R;
import cn.net.welrono.user.api.MemberService;
import cn.net.welrono.user.base.UserBaseActivity1;
import cn.net.welrono.user.bean.InviteSummary;
import cn.net.welrono.user.view.fragment.cash_out.IncomeListFragment;
import cn.net.welrono.user.view.fragment.cash_out.InviteCountFragment;

import com.google.android.material.tabs.TabLayout;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import models.BaseUser;

import net.BaseObserver;
import net.RetrofitManager;
import net.RxScheduler;

public class InviteIncomeDetailActivity extends UserBaseActivity1 {

    Toolbar mToolbar;
    TabLayout tabLayout;
    TextView tvCountInvite;
    TextView tvAmountIncome;
    ViewPager viewpager;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbar(mToolbar,"邀请明细",true);
        addFragment();
        getIncome();

    }

    /**
     * List order fixes page positions, 0 for invite counts and 1 for income, and tab i must
     * correspond to page i for the two-way sync to line up.
     */
    private void addFragment(){
        List<BaseFragment> fragments=new ArrayList<>();
        fragments.add(new InviteCountFragment());
        fragments.add(new IncomeListFragment());
        FragmentAdapter adapter=new FragmentAdapter(getSupportFragmentManager(),fragments);
        viewpager.setAdapter(adapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // getTabAt returns null for a position with no tab, so the tab layout needs at
                // least as many tabs as there are pages.
                tabLayout.getTabAt(position).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The resulting onPageSelected selects this same tab again, which only fires
                // onTabReselected, and that does nothing, so the two listeners do not loop.
                viewpager.setCurrentItem(tab.getPosition());


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {



            }
        });


    }



    /**
     * Runs only from onCreate, so the header figures do not refresh while the screen stays open.
     */
    private void getIncome(){

        RetrofitManager.build().create(MemberService.class)
                .getInviteSummary(BaseUser.getInstance().getAccess_token(this))
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<InviteSummary>() {
                    @Override
                    public void onSuccess(InviteSummary data) {

                        // Appending "" converts the value to text, so setText does not receive a
                        // bare int that it would treat as a resource id.
                        tvCountInvite.setText(data.getCount_invite()+"");
                        tvAmountIncome.setText(data.getAmount_income()+"");

                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        toastError(errMsg);
                    }
                });

    }

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int initLayout() {
        return R.layout.activity_invite_income_detail;
    }
}
