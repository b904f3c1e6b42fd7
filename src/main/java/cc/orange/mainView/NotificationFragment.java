/*
 * Lists server notices in a RecyclerView that is built in code, not inflated from a layout.
 * onCreateView creates the list and an adapter backed by the notices field, then starts the
 * getNotice request. The callback appends the result to that same list and notifies the adapter,
 * so the view refreshes without a new adapter. Network failures and non-zero codes show a toast
 * instead.
 */
package cc.orange.mainView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.api.ApiService;
import cc.orange.entity.NoticeEntity;
import cc.orange.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

import java.util.ArrayList;
import java.util.List;

/** Notifications page of the message tab: the server's notices. */
public class NotificationFragment extends Fragment {

    /**
     * Backing list shared by the adapter and the request callback; rows are appended to it and
     * never cleared.
     */
    private final List<NoticeEntity.Data> notices = new ArrayList<>();
    private BaseQuickAdapter<NoticeEntity.Data, BaseViewHolder> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new BaseQuickAdapter<NoticeEntity.Data, BaseViewHolder>(android.R.layout.simple_list_item_1, notices) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeEntity.Data item) {
                // Each row uses the platform one-line item and shows only the notice text.
                helper.setText(android.R.id.text1, item.getNotice());
            }
        };
        list.setAdapter(adapter);
        RetrofitFactory.create(ApiService.class).getNotice().enqueue(new Callback<NoticeEntity>() {
            @Override
            public void onStart(Call<NoticeEntity> call) {
            }

            @Override
            public void onError(Call<NoticeEntity> call, HttpError error) {
                ToastUtils.show("网络异常");
            }

            @Override
            public void onSuccess(Call<NoticeEntity> call, NoticeEntity response) {
                // Code 0 means success. Any other code shows the server's message, and ToastUtils
                // skips that when it is null or empty.
                if (response.getCode() == 0) {
                    notices.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(response.getMsg());
                }
            }
        });
        return list;
    }
}
