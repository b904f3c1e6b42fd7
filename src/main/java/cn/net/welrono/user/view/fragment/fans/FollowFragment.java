/*
 * Shows the follow list. initViews inflates the shared list layout, binds recyclerView and gives
 * it to one FansFollowFriendsPresenter held in presenters[0]. refreshList later asks that same
 * presenter to load page 1 again.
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

public class FollowFragment extends BaseFragment {

    RecyclerView recyclerView;

    @Override
    public View initViews() {
        View view = View.inflate(getActivity(), R.layout.recycleview_layout, null);
        // This has to run before the presenter constructor, which receives recyclerView.
        ButterKnife.inject(this, view);
        presenters = new IPresenter[1];
        // Differs from FansFragment only in this trailing argument: 关注 here, 粉丝 there.
        presenters[0] = new FansFollowFriendsPresenter((BaseActivity) getActivity(), recyclerView, ClientConstant.ActorSearchType.关注);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Requires initViews to have run already, since this casts and uses presenters[0].
     */
    public void refreshList() {
        ((FansFollowFriendsPresenter)presenters[0]).getList(1);
    }
}
