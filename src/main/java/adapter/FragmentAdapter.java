package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import fragment.BaseFragment;

import java.util.List;

/**
 * Pager adapter over a fixed list of pages. It keeps the legacy behaviour (setUserVisibleHint is
 * called on page changes), which BaseLazyFragment relies on.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> list;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
