/*
 * Shows the current user's friends in one list, with pull-to-refresh to reload it. onCreateView
 * shows the empty-state message first and then calls loadFriendList, which asks ApiService for the
 * friend list using the token from getToken(). A successful reply merges its socSuser and socWomen
 * lists into friendList, and the screen shows either the list or the empty message. Tapping a row
 * opens ConversationListActivity for that user, and follow taps are given an empty handler.
 * PageTracker is told when the page starts and ends while the fragment is not hidden.
 */
package cc.orange.mainView;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.page.tracking.PageTracker;

import cc.orange.R;
import cc.orange.adapter.ChatFriendItemAdapter;
import cc.orange.api.ApiService;
import cc.orange.base.BaseFragment;
import cc.orange.databinding.FragmentChatFriendItemBinding;
import cc.orange.entity.FriendItemInfo;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

import java.util.ArrayList;
import java.util.List;

public class FriendListFragment extends BaseFragment {

    /**
     * Set in onCreateView before initViews runs, and read by every listener and callback below.
     */
    private FragmentChatFriendItemBinding binding;
    /**
     * Backing list for friendAdapter; each successful load clears and refills it, and the row
     * click listener indexes it by position.
     */
    private List<FriendItemInfo.DataDTO.SocWomenDTO> friendList = new ArrayList<>();
    private ChatFriendItemAdapter friendAdapter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_friend_item, container, false);
        initViews();
        // The empty-state message is shown before the request starts, so it stays on screen until
        // a non-empty reply replaces it.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyInclude.emptyText.setText("您还没有好友\n快点找喜欢的她关注吧");
        loadFriendList();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The page end is recorded only while the fragment is not hidden, as is the start in
        // onResume.
        if (!isHidden())
            PageTracker.onPageEnd(getActivity().getApplicationContext(), this.toString());

        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden())
            PageTracker.onPageStart(getActivity().getApplicationContext(), this.toString());
    }

    private void initViews() {
        // The shared layout's recommendation section is hidden, so this screen shows only the
        // friend list.
        binding.recommendTitle.setVisibility(View.GONE);
        binding.recommendRecycler.setVisibility(View.GONE);

        // A pull refresh asks the header to close after a 3 ms delay and then requests the list
        // again.
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.refreshLayout.finishRefresh(3);
                loadFriendList();
            }
        });
        //好友列表
        friendAdapter = new ChatFriendItemAdapter(friendList, 1);
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listRecycler.setAdapter(friendAdapter);
        // The position indexes friendList, so the "uid" and "name" extras carry that row's number
        // and name.
        friendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ConversationListActivity.class);
            intent.putExtra("uid", friendList.get(position).getNumber());
            intent.putExtra("name", friendList.get(position).getName());
            startActivity(intent);
        });
        // The handler is empty, so tapping a row's follow control on this screen sends no request.
        friendAdapter.setOnFollowClickListener((position, view) ->
                {
                }
        );
    }

    /**
     * 获取好友列表
     */
    private void loadFriendList() {
        // onStart shows the loading indicator, and both onError and onSuccess hide it.
        RetrofitFactory.create(ApiService.class).getFriendList(getToken()).enqueue(new Callback<FriendItemInfo>() {
            @Override
            public void onStart(Call<FriendItemInfo> call) {
                showLoading(getActivity());
            }

            @Override
            public void onError(Call<FriendItemInfo> call, HttpError error) {
                hideLoading();
                // On failure the empty message is shown and the list and the recommendation
                // section are hidden, the same as for an empty reply.
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.emptyInclude.emptyText.setText("您还没有好友\n快点找喜欢的她关注吧");
                binding.listRecycler.setVisibility(View.GONE);
                binding.recommendTitle.setVisibility(View.GONE);
                binding.recommendRecycler.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<FriendItemInfo> call, FriendItemInfo friendItemInfo) {
                hideLoading();
                // finishRefresh runs only if a pull refresh is still in progress when the reply
                // arrives.
                if (binding.refreshLayout.getState() == RefreshState.Refreshing)
                    binding.refreshLayout.finishRefresh();

                // Code 0 means success; any other code only hides the empty layout and leaves
                // friendList and the list view unchanged.
                if (friendItemInfo.getCode() == 0) {
                    FriendItemInfo.DataDTO data = friendItemInfo.getData();
                    List<FriendItemInfo.DataDTO.SocWomenDTO> socSuser = data.getSocSuser();
                    List<FriendItemInfo.DataDTO.SocWomenDTO> socWomen = data.getSocWomen();
                    // Cleared before refilling so a reload replaces the rows; for example, 1
                    // socSuser entry and 4 socWomen entries give 5 rows, the socSuser one first,
                    // and a null part adds nothing.
                    friendList.clear();
                    if (socSuser != null && socSuser.size() > 0)
                        friendList.addAll(socSuser);
                    if (socWomen != null && socWomen.size() > 0)
                        friendList.addAll(socWomen);

                    if (friendList.size() == 0) {
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        binding.emptyInclude.emptyText.setText("您还没有好友\n快点找喜欢的她关注吧");
                        binding.listRecycler.setVisibility(View.GONE);
                        binding.recommendTitle.setVisibility(View.GONE);
                        binding.recommendRecycler.setVisibility(View.GONE);
                    } else {
                        binding.emptyLayout.setVisibility(View.GONE);
                        binding.listRecycler.setVisibility(View.VISIBLE);
                        friendAdapter.setList(friendList);
                    }
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                }
            }
        });
    }

}
