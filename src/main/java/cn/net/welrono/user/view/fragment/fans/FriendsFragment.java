/*
 * Shows the member's friend list page by page and lets the user open or delete a friend. initViews
 * binds the view, initData builds the adapter around friendList and wires its listeners, and
 * getFriendsList requests pageIndex. A page-1 response replaces the list; later pages are appended
 * to it. The adapter's load-more callback raises pageIndex and fetches again until the server
 * reports the last page, after which lastPage blocks further requests. A tap opens
 * ActorDetailActivity for the friend, and a long press asks for confirmation before deleteFriend
 * removes the row, which happens only after the server accepts the deletion.
 */
package cn.net.welrono.user.view.fragment.fans;

import activity.BaseActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.BaseResponseCallback;
import api.GenericCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.businesslogic.UserLogic;
import cn.net.welrono.models.user.MemberFriendList;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.MemberFriendsAdapter;
import cn.net.welrono.user.view.activity.ActorDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.ToastHelper;

import models.BaseResponse;

public class FriendsFragment extends BaseFragment {

    RecyclerView recyclerView;
    private List<MemberFriendList.ListBean> friendList;
    private MemberFriendsAdapter friendsAdapter;
    /**
     * The page to request next. Load-more raises it by one, and a failed load lowers it back.
     */
    private int pageIndex = 1;
    /**
     * Set from each successful response; once it is true, getFriendsList sends no more requests.
     */
    private boolean lastPage;

    @Override
    public View initViews() {
        View view = View.inflate(getActivity(), R.layout.recycleview_layout, null);
        ButterKnife.inject(this, view);
        // initData must run first because it creates friendList and the adapter that the response
        // callback writes into.
        initData();
        getFriendsList();
        return view;
    }

    private void getFriendsList() {
        if (lastPage) {
            return;
        }
        MemberLogic.api_member_friends((BaseActivity) getActivity(), pageIndex, MemberFriendList.class, new GenericCallback() {
            @Override
            public void onSuccess(Object o) {
                MemberFriendList list = (MemberFriendList) o;
                lastPage = list.isLast_page();
                // A page-1 response replaces the list rather than extending it.
                if (pageIndex == 1) {
                    friendList.clear();
                }
                // An empty page leaves both the list and the adapter untouched.
                if (list.getList().size() > 0) {
                    friendList.addAll(list.getList());
                    friendsAdapter.notifyDataSetChanged();
                }
                // loadMoreEnd marks the list as finished so the adapter stops asking for more,
                // while loadMoreComplete readies it for the next request.
                if (list.isLast_page()) {
                    friendsAdapter.loadMoreEnd();
                } else {
                    friendsAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                // The footer offers a retry, which asks for the failed page again.
                friendsAdapter.loadMoreFail();
                // Example: page 3 fails, so pageIndex falls to 2, and the next load-more raises it
                // back to 3. Page 1 is never lowered to 0.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastHelper.failed(getActivity(), error);
            }
        });
    }

    private void initData() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        friendList = new ArrayList<>();
        // The adapter shares friendList, so rows added in the response callback appear after
        // notifyDataSetChanged.
        friendsAdapter = new MemberFriendsAdapter(R.layout.fans_follow_friends_item, friendList);
        recyclerView.setAdapter(friendsAdapter);
        friendsAdapter.bindToRecyclerView(recyclerView);
        friendsAdapter.setEnableLoadMore(true);
        friendsAdapter.openLoadAnimation();
        // The next page is requested when the user scrolls to within two items of the end of the
        // list.
        friendsAdapter.setPreLoadNumber(2);
        friendsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                getFriendsList();
            }
        }, recyclerView);
        friendsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ActorDetailActivity.class);
                // Passes the friend's user id as the actorId extra.
                intent.putExtra("actorId", friendsAdapter.getItem(position).getUser_id());
                startActivity(intent);
            }
        });
        friendsAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Deletion happens only after the user confirms in this dialog; cancelling does
                // nothing.
                new AlertDialog.Builder(getActivity())
                        .setTitle("删除该好友")
                        .setMessage("你确定要删除该好友吗?")
                        .setIcon(android.R.drawable.ic_delete)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uses the position captured at the long press to pick both the
                                // user id to delete and the row to remove.
                                deleteFriend(friendList.get(position).getUser_id(), position);

                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                // Returning true consumes the long press so it does not also count as a click.
                return true;
            }
        });
    }

    /**
     * Sends user_id to the delete-friend endpoint and changes the list only on success. On failure
     * the server's message is shown and the row stays.
     */
    private void deleteFriend(int user_id, final int position) {
        ((BaseActivity) getActivity()).loadProgressHUD.setLabel("正在删除").show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        UserLogic.api_delete_friend((BaseActivity) getActivity(), map, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The adapter removes the row from the backing list and notifies it, together with
                // the load-more footer that goes when the list empties.
                friendsAdapter.remove(position);
            }

            @Override
            public void onFail(BaseResponse response) {
                ToastHelper.failed(getActivity(), response.getMessage());
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds recyclerView after the view is destroyed.
        ButterKnife.reset(this);
    }

}
