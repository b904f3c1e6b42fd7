/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment, with tab titles taken
 * from a parallel string list.
 */
package cn.net.welrono.user.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import fragment.BaseFragment;

import java.util.List;

public class MyFragmentAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> list_fragment;
    private List<String> list_Title;



    public MyFragmentAdapter(FragmentManager fm, List<BaseFragment> list_fragment, List<String> list_Title) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
    }

    @Override
    public BaseFragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    /**
     * The modulo lets the title list be shorter than the fragment list: with 4 fragments and 2
     * titles, page 3 gets title 1. An empty title list makes the modulo throw ArithmeticException.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return list_Title.get(position % list_Title.size());
    }
}
