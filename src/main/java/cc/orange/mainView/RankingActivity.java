/*
 * Shows every video returned by getVideoList on the shared simple-list page, ordered by zNum from
 * highest to lowest. onCreate sets up the list with a HomeAdapter backed by the data field, then
 * enqueues the request. A loading indicator covers the request from onStart until either outcome.
 * On success the items are appended, the whole list is re-sorted and the adapter notified.
 */
package cc.orange.mainView;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.R;
import cc.orange.adapter.HomeAdapter;
import cc.orange.api.ApiService;
import cc.orange.base.BaseActivity;
import cc.orange.entity.MsgInfosVideoEntity;
import cc.orange.utils.ToastUtils;

import com.app.lib.common.utils.SharedPrefs;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

import java.util.ArrayList;
import java.util.List;

/** Ranking: all videos, most liked first. */
public class RankingActivity extends BaseActivity {

    private final List<MsgInfosVideoEntity.Data> data = new ArrayList<>();
    private HomeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        ((TextView) findViewById(R.id.simple_title)).setText("排行榜");
        findViewById(R.id.simple_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.simple_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeAdapter(data, 3);
        list.setAdapter(adapter);
        // The request takes the session token, an empty string and the "id_talk" value stored in
        // SharedPrefs.
        RetrofitFactory.create(ApiService.class).getVideoList(getToken(), "", new SharedPrefs().getString("id_talk"))
                .enqueue(new Callback<MsgInfosVideoEntity>() {
                    @Override
                    public void onStart(Call<MsgInfosVideoEntity> call) {
                        showLoading(RankingActivity.this);
                    }

                    @Override
                    public void onError(Call<MsgInfosVideoEntity> call, HttpError error) {
                        // A network error only dismisses the loader; no message is shown and the
                        // list stays as it was.
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(Call<MsgInfosVideoEntity> call, MsgInfosVideoEntity response) {
                        dismissLoading();
                        if (response.getCode() == 0) {
                            data.addAll(response.getData());
                            // The comparator returns y minus x, so larger counts come first: for
                            // x=5, y=9 it returns 4, which places 9 before 5. Sorting after addAll
                            // orders old and new items together.
                            data.sort((x, y) -> y.getSocVideo().getZNum() - x.getSocVideo().getZNum());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }
}
