/*
 * Builds a plain RecyclerView, loads its video cards once per view creation, and opens
 * VideoActivity for a tapped card. The category and city come from the fragment arguments. A
 * non-empty city switches the request from the category list to the city list, and a successful
 * answer replaces the whole list.
 */
package cc.orange.mainView;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.adapter.HomeAdapter;
import cc.orange.api.ApiService;
import cc.orange.base.BaseFragment;
import cc.orange.entity.MsgInfosVideoEntity;
import cc.orange.utils.ToastUtils;

import com.app.lib.common.utils.SharedPrefs;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

import java.util.ArrayList;
import java.util.List;

/** A page of the discover tab: the videos of one category, or of one city when a city is given. */
public class MsgListFragment extends BaseFragment {

    /**
     * Lives in the fragment rather than the view, so it outlasts view recreation; the adapter and
     * the click handler index it by position.
     */
    private final List<MsgInfosVideoEntity.Data> data = new ArrayList<>();
    private HomeAdapter adapter;

    /**
     * The framework recreates fragments through this constructor, which is why the other
     * constructor stores its values in the arguments bundle rather than in fields.
     */
    public MsgListFragment() {
    }

    public MsgListFragment(int type, String city) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("city", city);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new HomeAdapter(data, 2);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            MsgInfosVideoEntity.SocVideo video = data.get(position).getSocVideo();
            Intent intent = new Intent(getActivity(), VideoActivity.class);
            intent.putExtra("video", video.getVideoUrl());
            intent.putExtra("img", video.getImg());
            // uid and id go out as strings, built by concatenating with an empty string: a womanId
            // of 12 becomes "12".
            intent.putExtra("uid", "" + video.getWomanId());
            intent.putExtra("id", "" + video.getId());
            intent.putExtra("zNum", video.getZNum());
            intent.putExtra("flag", video.getFlag());
            intent.putExtra("name", data.get(position).getWomanName());
            intent.putExtra("title", video.getTitle());
            startActivity(intent);
        });
        load();
        return list;
    }

    private void load() {
        // Arguments are null when the no-argument constructor was used without setArguments. The
        // empty bundle then gives city "" and type 0, so the category list of type 0 is loaded.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String city = args.getString("city", "");
        String id = new SharedPrefs().getString("id_talk");
        ApiService api = RetrofitFactory.create(ApiService.class);
        (city.isEmpty() ? api.getVideoList(getToken(), "" + args.getInt("type"), id)
                : api.getVideoListByCity(getToken(), city, id)).enqueue(new Callback<MsgInfosVideoEntity>() {
            @Override
            public void onStart(Call<MsgInfosVideoEntity> call) {
            }

            @Override
            public void onError(Call<MsgInfosVideoEntity> call, HttpError error) {
                ToastUtils.show("网络异常");
            }

            @Override
            public void onSuccess(Call<MsgInfosVideoEntity> call, MsgInfosVideoEntity response) {
                if (response.getCode() == 0) {
                    // Cleared only on success, so a failed reload keeps the cards already shown.
                    data.clear();
                    data.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(response.getMsg());
                }
            }
        });
    }
}
