/*
 * Shows the list of grade levels. onCreate builds the empty grades list, hands it to the adapter,
 * and then calls loadGrades, which requests all grades with the user's token. A zero-code answer
 * refills grades and passes it to the adapter; a 401 posts IsLoginsEntity(false) on the EventBus,
 * and any other code shows the server's message. onPause and onResume report the page to
 * TalkingData.
 */
package cc.orange.mainView;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tendcloud.tenddata.TalkingDataSDK;

import cc.orange.R;
import cc.orange.adapter.GradeListItemAdapter;
import cc.orange.api.ApiService;
import cc.orange.base.BaseActivity;
import cc.orange.databinding.GradeListBinding;
import cc.orange.entity.AllGradeInfo;
import cc.orange.entity.IsLoginsEntity;
import cc.orange.utils.ToastUtils;

import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 等级说明界面
 *
 **/
public class GradeListActivity extends BaseActivity {

    private GradeListBinding binding;
    /**
     * Created in onCreate before the adapter and the load, so the callback always finds it set. It
     * is the same list given to the adapter's constructor and later to setData.
     */
    private List<AllGradeInfo.DataDTO> grades;
    private GradeListItemAdapter adapter;

    private void loadGrades() {
        RetrofitFactory.create(ApiService.class).getAllGrades(getToken()).enqueue(new Callback<AllGradeInfo>() {

            @Override
            public void onStart(Call<AllGradeInfo> call) {
                showLoading(GradeListActivity.this);
            }

            @Override
            public void onError(Call<AllGradeInfo> call, HttpError error) {
                // A network failure only hides the loader; the list stays empty and no retry is
                // made.
                hideLoading();
            }

            @Override
            public void onSuccess(Call<AllGradeInfo> call, AllGradeInfo res) {
                hideLoading();
                if (res.getCode() == 0) {
                    // With an empty answer grades is still cleared, but setData is skipped, so no
                    // refresh is requested from the adapter here.
                    grades.clear();
                    grades.addAll(res.getData());
                    if (grades != null && grades.size() > 0) {
                        adapter.setData(grades);
                    }

                }else if (res.getCode() == 401){
                    // A 401 code leaves the list unchanged and shows no toast; it only posts
                    // IsLoginsEntity(false) on the default EventBus.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new IsLoginsEntity(false));
                }
                else {
                    ToastUtils.show(res.getMsg());
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_grade_list);

        binding.backButton.setOnClickListener(view -> finish());

        grades = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new GradeListItemAdapter(grades);
        binding.recyclerView.setAdapter(adapter);

        // The load starts only after the adapter is attached, since onSuccess writes into grades
        // and calls the adapter.
        loadGrades();
    }

    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TalkingDataSDK.onPageEnd(this, getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        TalkingDataSDK.onPageBegin(this, getLocalClassName());

    }
}
