/*
 * Loads the friend list from the server on each resume, on pull-to-refresh and on every login
 * change, and shows it in a list backed by the people field. onCreateView wires the three fixed
 * rows, the adapter and the refresh header, and registers for EventBus; onDestroyView unregisters.
 * Every answer, failed or not, ends in show, which stops the refresh animation and swaps the list
 * for the empty view when nothing came back.
 */
package cc.orange.mainView;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.orange.R;
import cc.orange.adapter.ChatFriendItemAdapter;
import cc.orange.api.ApiService;
import cc.orange.base.BaseFragment;
import cc.orange.databinding.FragmentMsgBinding;
import cc.orange.entity.FriendItemInfo;
import cc.orange.entity.IsLoginsEntity;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversations page of the message tab: system messages, customer service and friends (friends,
 * follows and fans) on top, then the people the user chats with (the friend list), each opening
 * the chat with them.
 */
public class ConversationFragment extends BaseFragment {

    private FragmentMsgBinding binding;
    /**
     * The adapter and the click handler both index this list, so show must refill it in place
     * rather than replace it.
     */
    private final List<FriendItemInfo.DataDTO.SocWomenDTO> people = new ArrayList<>();
    private ChatFriendItemAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg, container, false);
        // type_face 12 opens the system messages, anything else the customer-service chat
        binding.msgsTitleSq1.setOnClickListener(v -> startActivity(
                new Intent(getActivity(), Conversation4KFActivity.class).putExtra("type_face", 12)));
        binding.msgsTitleSq2.setOnClickListener(v -> startActivity(
                new Intent(getActivity(), Conversation4KFActivity.class)));
        binding.msgsTitleSq3.setOnClickListener(v -> startActivity(new Intent(getActivity(), FriendsActivity.class)));
        adapter = new ChatFriendItemAdapter(people, 1);
        binding.msgRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.msgRecycler.setAdapter(adapter);
        // The position indexes people directly: with 2 app users and 3 hosts, positions 0 and 1
        // open users and positions 2 to 4 open hosts.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(getActivity(), ConversationListActivity.class);
            intent.putExtra("uid", people.get(position).getNumber());
            intent.putExtra("name", people.get(position).getName());
            startActivity(intent);
        });
        binding.smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.smartRefresh.setOnRefreshListener(layout -> load());
        // Registered once per view and unregistered in onDestroyView. EventBus throws if an object
        // registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChanged(IsLoginsEntity isLoginsEntity) {
        load();
    }

    private void load() {
        // A logged-out answer carries code 401, which, like any nonzero code, reaches show as null
        // and empties the list.
        RetrofitFactory.create(ApiService.class).getFriendList(getToken()).enqueue(new Callback<FriendItemInfo>() {
            @Override
            public void onStart(Call<FriendItemInfo> call) {
            }

            @Override
            public void onError(Call<FriendItemInfo> call, HttpError error) {
                // Network failures also clear the list rather than keep stale entries.
                show(null);
            }

            @Override
            public void onSuccess(Call<FriendItemInfo> call, FriendItemInfo response) {
                show(response.getCode() == 0 ? response.getData() : null);
            }
        });
    }

    /** Lists the app users, then the hosts; none when logged out or failed. */
    private void show(FriendItemInfo.DataDTO data) {
        // Runs first so the refresh header stops even when the load failed.
        binding.smartRefresh.finishRefresh();
        people.clear();
        if (data != null && data.getSocSuser() != null) {
            people.addAll(data.getSocSuser());
        }
        if (data != null && data.getSocWomen() != null) {
            people.addAll(data.getSocWomen());
        }
        adapter.notifyDataSetChanged();
        // The empty view and the list swap visibility, so exactly one of them shows.
        binding.llNone.setVisibility(people.isEmpty() ? View.VISIBLE : View.GONE);
        binding.msgRecycler.setVisibility(people.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
