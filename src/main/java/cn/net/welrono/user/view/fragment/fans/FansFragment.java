/*
 * Shows a list screen. initViews inflates the shared list layout, binds recyclerView into this
 * fragment and hands it to a single FansFollowFriendsPresenter that fills it, and onDestroyView
 * unbinds the field.
 */
package cn.net.welrono.user.view.fragment.fans;

import activity.BaseActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.user.R;
import cn.net.welrono.user.common.FansFollowFriendsPresenter;

import fragment.BaseFragment;

import presenter.IPresenter;

public class FansFragment extends BaseFragment {

    RecyclerView recyclerView;

    @Override
    public View initViews() {
        View view = View.inflate(getActivity(), R.layout.recycleview_layout, null);
        // This must come before the presenter is built, because recyclerView stays null until
        // injection.
        ButterKnife.inject(this, view);
        presenters = new IPresenter[1];
        // Uses the same layout and presenter as FollowFragment; only the trailing argument
        // differs, 粉丝 here and 关注 there.
        presenters[0] = new FansFollowFriendsPresenter((BaseActivity) getActivity(), recyclerView, ClientConstant.ActorSearchType.粉丝);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view reference once the view hierarchy is gone.
        ButterKnife.reset(this);
    }
}
