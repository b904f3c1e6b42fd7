/*
 * Shows the users the current user follows and, below them, a list of recommended users.
 * onCreateView sends two requests at once: loadFriendList fills friendList from getFollowList, and
 * loadSuggestList fills suggestList from getRecommendList. The recommendation section is shown
 * only after a followed list with at least one entry arrives. A pull refresh reloads only the
 * followed list, and the change button or icon reloads only the recommendations. Following a
 * recommended user restyles the tapped control and reloads both lists, so the new followee moves
 * into the followed list. Both requests share one loading indicator, and each shows and hides it
 * on its own.
 */
package cc.orange.mainView;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import cc.orange.entity.BaseEntity;
import cc.orange.entity.FriendItemInfo;
import cc.orange.entity.FriendItemInfoOne;
import cc.orange.utils.ToastUtils;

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

public class FriendRecommendFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView before initViews and both loads, and used by every callback below.
     */
    private FragmentChatFriendItemBinding binding;
    /**
     * Backing list of followed users for friendAdapter; it is refilled on each successful
     * loadFriendList and indexed by row position on click.
     */
    private List<FriendItemInfo.DataDTO.SocWomenDTO> friendList = new ArrayList<>();
    /**
     * Backing list of recommended users for suggestAdapter; it is refilled on each successful
     * loadSuggestList and indexed by position for row clicks and follow taps.
     */
    private List<FriendItemInfo.DataDTO.SocWomenDTO> suggestList = new ArrayList<>();
    private ChatFriendItemAdapter friendAdapter, suggestAdapter;// 关注列表、推荐列表

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_friend_item, container, false);
        initViews();
        // The two requests are queued back to back without waiting, so either reply may arrive
        // first; each one updates only its own list and views.
        loadFriendList();
        loadSuggestList();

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

    @Override
    public void onClick(View v) {
        // Reached from both the change button and the change icon, and it reloads only the
        // recommendations.
        loadSuggestList();
    }

    private void initViews() {
        // A pull refresh asks the header to close after a 3 ms delay and reloads only the followed
        // list, not the recommendations.
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.refreshLayout.finishRefresh(3);
                loadFriendList();
            }
        });
        //关注列表
        friendAdapter = new ChatFriendItemAdapter(friendList, 2);
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listRecycler.setAdapter(friendAdapter);
        // The position indexes friendList, so the "uid" and "name" extras come from the tapped
        // followed user.
        friendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ConversationListActivity.class);
            intent.putExtra("uid", friendList.get(position).getNumber());
            intent.putExtra("name", friendList.get(position).getName());
            startActivity(intent);
        });
        //推荐列表
        suggestAdapter = new ChatFriendItemAdapter(suggestList, 3);
        binding.recommendRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recommendRecycler.setAdapter(suggestAdapter);

        // The position indexes suggestList, so a tapped recommendation opens the conversation
        // screen for that user.
        suggestAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ConversationListActivity.class);
            intent.putExtra("uid", suggestList.get(position).getNumber());
            intent.putExtra("name", suggestList.get(position).getName());
            startActivity(intent);
        });

        binding.changeButton.setOnClickListener(this);
        binding.changeIcon.setOnClickListener(this);
        // Only recommendation rows get a follow handler; it sends type 0 with that row's number
        // and passes the tapped view on for restyling.
        suggestAdapter.setOnFollowClickListener((position, view) ->
                followUser(0, suggestList.get(position).getNumber(), view));
    }

    /**
     * 获取关注列表
     */
    private void loadFriendList() {
        // onStart shows the loading indicator, and both onError and onSuccess hide it.
        RetrofitFactory.create(ApiService.class).getFollowList(getToken()).enqueue(new Callback<FriendItemInfo>() {
            @Override
            public void onStart(Call<FriendItemInfo> call) {
                showLoading(getActivity());
            }

            @Override
            public void onError(Call<FriendItemInfo> call, HttpError error) {
                hideLoading();
                // A failed request hides the followed list and the recommendation section and
                // shows the empty message.
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.emptyInclude.emptyText.setText("您还没有关注好友\n快点找喜欢的她关注吧");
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

                // Code 0 means success; any other code only hides the empty layout and leaves the
                // lists and the other views as they were.
                if (friendItemInfo.getCode() == 0) {
                    FriendItemInfo.DataDTO data = friendItemInfo.getData();
                    List<FriendItemInfo.DataDTO.SocWomenDTO> socSuser = data.getSocSuser();
                    List<FriendItemInfo.DataDTO.SocWomenDTO> socWomen = data.getSocWomen();
                    // Cleared before refilling so a reload replaces the rows; for example, 3
                    // socSuser entries and no socWomen entries give 3 rows, and a null part is
                    // skipped.
                    friendList.clear();
                    if (socSuser != null && socSuser.size() > 0)
                        friendList.addAll(socSuser);
                    if (socWomen != null && socWomen.size() > 0)
                        friendList.addAll(socWomen);

                    // With no followed users the recommendation section is hidden as well, even if
                    // suggestList already holds entries.
                    if (friendList.size() == 0) {
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        binding.emptyInclude.emptyText.setText("您还没有关注好友\n快点找喜欢的她关注吧");
                        binding.listRecycler.setVisibility(View.GONE);
                        binding.recommendTitle.setVisibility(View.GONE);
                        binding.recommendRecycler.setVisibility(View.GONE);
                    } else {
                        binding.emptyLayout.setVisibility(View.GONE);
                        binding.listRecycler.setVisibility(View.VISIBLE);
                        // The recommendation section becomes visible only here, once the followed
                        // list has at least one entry.
                        binding.recommendTitle.setVisibility(View.VISIBLE);
                        binding.recommendRecycler.setVisibility(View.VISIBLE);
                        friendAdapter.setList(friendList);
                    }
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadSuggestList() {
        // The recommend reply is a FriendItemInfoOne whose data is one flat list, unlike the split
        // socSuser/socWomen data of the followed list.
        RetrofitFactory.create(ApiService.class).getRecommendList(getToken()).enqueue(new Callback<FriendItemInfoOne>() {
            @Override
            public void onStart(Call<FriendItemInfoOne> call) {
                showLoading(getActivity());
            }

            @Override
            public void onError(Call<FriendItemInfoOne> call, HttpError error) {
                // A failed request only hides the loading indicator, so the previous
                // recommendations stay on screen.
                hideLoading();
            }

            @Override
            public void onSuccess(Call<FriendItemInfoOne> call, FriendItemInfoOne friendItemInfoOne) {
                hideLoading();
                // With a non-zero code the method does nothing more, so suggestList and the
                // adapter keep their previous contents.
                if (friendItemInfoOne.getCode() == 0) {
                    List<FriendItemInfo.DataDTO.SocWomenDTO> data = friendItemInfoOne.getData();
                    suggestList.clear();
                    // A null or empty reply leaves suggestList empty; for example, 6 entries in
                    // the reply give 6 recommendation rows.
                    if (data != null && data.size() > 0)
                        suggestList.addAll(data);
                    // setList is called even when suggestList is empty, so an empty reply also
                    // clears the rows already shown.
                    suggestAdapter.setList(suggestList);
                }
            }
        });
    }

    /**
     * type is sent as a string, so 0 becomes "0"; any non-zero code shows the server's message as
     * a toast, and a failed request only hides the loading indicator.
     */
    private void followUser(int type, String number, View view) {
        RetrofitFactory.create(ApiService.class).follow(getToken(), number, "" + type).
                enqueue(new Callback<BaseEntity>() {
                    @Override
                    public void onStart(Call<BaseEntity> call) {
                        showLoading(getActivity());
                    }

                    @Override
                    public void onError(Call<BaseEntity> call, HttpError error) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity body) {
                        hideLoading();
                        if (body.getCode() == 0) {
                            // The cast requires the view passed by the follow handler to be a
                            // TextView, and it throws otherwise.
                            TextView textView = (TextView) view;
                            textView.setText("已关注");
                            textView.setTextColor(Color.parseColor("#aaaaaa"));
                            textView.setBackgroundResource(R.drawable.bg_chat_unfollow);
                            // Both lists are requested again so the new followee shows up among
                            // followed users and the recommendations are refreshed; these two
                            // requests also run at the same time.
                            loadFriendList();
                            loadSuggestList();
                        } else {
                            ToastUtils.show(body.getMsg());
                        }
                    }
                });
    }

}
