/*
 * Shows the current user's fans as one list that is filled once, when the view is created.
 * initViews hides the layout's recommendation block and connects the adapter to fansList, and then
 * loadFansList asks ApiService for the fans using the token from getToken(). A successful response
 * merges its socSuser and socWomen lists into fansList, and the screen switches between the list
 * and an empty-state message. Tapping a row opens ConversationListActivity for that user, and
 * tapping a row's follow control calls followUser, which restyles that control when the server
 * accepts. PageTracker is told when the page starts and ends while the fragment is not hidden.
 */
package cc.orange.mainView;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import cc.orange.utils.ToastUtils;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

import java.util.ArrayList;
import java.util.List;

public class FansFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView before initViews and loadFansList run, and every callback below reaches
     * its views through it.
     */
    private FragmentChatFriendItemBinding binding;
    /**
     * Backing list handed to friendAdapter; each successful load clears and refills it, and the
     * click listeners turn a row position into a user by indexing it.
     */
    private List<FriendItemInfo.DataDTO.SocWomenDTO> fansList = new ArrayList<>();
    /**
     * friendAdapter is created in initViews over fansList and gets fansList again through setList
     * after every non-empty load.
     */
    private ChatFriendItemAdapter friendAdapter, suggestAdapter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, so the returned root is what the fragment
        // shows; initViews must run before loadFansList so friendAdapter exists when the response
        // arrives.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_friend_item, container, false);
        initViews();
        loadFansList();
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
        Log.e("ste", "change: ");
    }

    private void initViews() {
        // The shared layout also holds a recommendation section, and this screen hides it so only
        // the fans list remains.
        binding.recommendTitle.setVisibility(View.GONE);
        binding.recommendRecycler.setVisibility(View.GONE);
        //粉丝列表
        friendAdapter = new ChatFriendItemAdapter(fansList, 3);
        // The adapter is built over fansList with the value 3 passed to its constructor.
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listRecycler.setAdapter(friendAdapter);
        // The position indexes fansList, so the extras "uid" and "name" carry that row's number
        // and name to the conversation screen.
        friendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ConversationListActivity.class);
            intent.putExtra("uid", fansList.get(position).getNumber());
            intent.putExtra("name", fansList.get(position).getName());
            startActivity(intent);
        });

        // The change button and its icon both go to onClick in this class.
        binding.changeButton.setOnClickListener(this);
        binding.changeIcon.setOnClickListener(this);
        // A follow tap sends type 0 with the tapped row's number, and passes the tapped view so
        // the response handler can restyle it.
        friendAdapter.setOnFollowClickListener((position, view) ->
                followUser(0, fansList.get(position).getNumber(), view));
    }

    /**
     * 获取粉丝列表
     */
    private void loadFansList() {
        // A fresh ApiService proxy is made for each request; onStart shows the loading indicator,
        // and both onError and onSuccess hide it.
        RetrofitFactory.create(ApiService.class).getFansList(getToken()).enqueue(new Callback<FriendItemInfo>() {
            @Override
            public void onStart(Call<FriendItemInfo> call) {
                showLoading(getActivity());
            }

            @Override
            public void onError(Call<FriendItemInfo> call, HttpError error) {
                hideLoading();
                // A failed request shows the same empty-state message as a successful reply with
                // no fans, and hides the list.
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.emptyInclude.emptyText.setText("暂无粉丝");
                binding.listRecycler.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<FriendItemInfo> call, FriendItemInfo friendItemInfo) {
                hideLoading();
                // finishRefresh is called only while a pull refresh is still in progress, so a
                // plain load does not touch the header.
                if (binding.refreshLayout.getState() == RefreshState.Refreshing)
                    binding.refreshLayout.finishRefresh();

                // Code 0 means success; any other code only hides the empty layout and leaves the
                // list view and fansList as they were.
                if (friendItemInfo.getCode() == 0) {
                    FriendItemInfo.DataDTO data = friendItemInfo.getData();
                    List<FriendItemInfo.DataDTO.SocWomenDTO> socSuser = data.getSocSuser();
                    List<FriendItemInfo.DataDTO.SocWomenDTO> socWomen = data.getSocWomen();
                    // Clearing first replaces the old contents instead of adding to them; for
                    // example, 2 socSuser entries and 3 socWomen entries give 5 rows with the
                    // socSuser ones first, and a null or empty part is skipped.
                    fansList.clear();
                    if (socSuser != null && socSuser.size() > 0)
                        fansList.addAll(socSuser);
                    if (socWomen != null && socWomen.size() > 0)
                        fansList.addAll(socWomen);

                    if (fansList.size() == 0) {
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        binding.emptyInclude.emptyText.setText("暂无粉丝");
                        binding.listRecycler.setVisibility(View.GONE);
                    } else {
                        binding.emptyLayout.setVisibility(View.GONE);
                        binding.listRecycler.setVisibility(View.VISIBLE);
                        friendAdapter.setList(fansList);
                    }
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * type is sent as a string, so 0 becomes "0"; on code 0 the passed view must be a TextView
     * (the cast throws otherwise), and it gets the followed text, a grey text colour and the
     * unfollow background, while any other code shows the server's message as a toast and a failed
     * request only hides the loading indicator.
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
                            TextView textView = (TextView) view;
                            textView.setText("已关注");
                            textView.setTextColor(Color.parseColor("#aaaaaa"));
                            textView.setBackgroundResource(R.drawable.bg_chat_unfollow);
                        } else {
                            ToastUtils.show(body.getMsg());
                        }
                    }
                });
    }
}
