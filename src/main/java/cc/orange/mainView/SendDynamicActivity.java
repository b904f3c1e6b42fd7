/*
 * Submits a post typed by the user. Publish trims the contentEdit text and sends it, with the
 * session token, as an application/json body through ApiService.publishDynamic. A loading
 * indicator covers the request. Code 0 shows a pending-review toast and closes the screen; any
 * other code shows the server's message and keeps the text.
 */
package cc.orange.mainView;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.tendcloud.tenddata.TalkingDataSDK;

import cc.orange.R;
import cc.orange.api.ApiService;
import cc.orange.base.BaseActivity;
import cc.orange.databinding.SendDynamicActivityBinding;
import cc.orange.entity.BaseEntity;
import cc.orange.utils.ToastUtils;

import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.Callback;
import com.xcheng.retrofit.HttpError;

/**
 * 发布动态
 */
public class SendDynamicActivity extends BaseActivity {

    private SendDynamicActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_dynamic);
        bindEvents();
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

    /**
     * 点击事件
     */
    private void bindEvents() {
        binding.back.setOnClickListener(v -> finish());
        // The text is trimmed here and nothing checks its length first, so input made only of
        // spaces is sent as an empty body.
        binding.publish.setOnClickListener(v -> sendDynamic(binding.contentEdit.getText().toString().trim()));
    }

    /**
     * 发布动态
     *
     * @param content 内容
     */
    private void sendDynamic(String content) {
        // The body bytes are exactly the trimmed text as typed; only the media type marks it as
        // JSON.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), content);
        RetrofitFactory.create(ApiService.class)
                .publishDynamic(getToken(), body)
                .enqueue(new Callback<BaseEntity>() {
                    @Override
                    public void onStart(Call<BaseEntity> call) {
                        showLoading(SendDynamicActivity.this);
                    }

                    @Override
                    public void onError(Call<BaseEntity> call, HttpError error) {
                        // A transport error only hides the loading indicator, with no message, and
                        // the screen stays open so the same text can be sent again.
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity response) {
                        dismissLoading();
                        // Only code 0 closes the activity; for example, a non-zero code leaves the
                        // editor filled and shows getMsg().
                        if (response.getCode() == 0) {
                            ToastUtils.show("发布成功，后台正在审核，请耐心等待");
                            finish();
                        } else {
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }
}
