package adapter;

import androidx.fragment.app.FragmentManager;

import cn.net.welrono.user.adapter.MyFragmentAdapter;

import fragment.BaseFragment;

import java.util.List;

/**
 * The pager adapter with tab titles; the behaviour is MyFragmentAdapter's.
 */
public class FragmentWithTitleAdapter extends MyFragmentAdapter {

    public FragmentWithTitleAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
