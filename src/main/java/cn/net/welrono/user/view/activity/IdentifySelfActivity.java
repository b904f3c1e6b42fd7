/*
 * Runs a selfie verification screen. Tapping the photo or the video image opens the upload popup
 * of one shared UploadPhotoPresenter, and the upload result comes back through the
 * OnUpLoadListener callbacks. uploadTarget links a tap to the later callback by holding the id of
 * the last tapped image. submit sends both stored paths to UserLogic.api_identify_self. On success
 * a toast is shown and the screen closes after it; on failure the server message is shown and the
 * screen stays open.
 */
package cn.net.welrono.user.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.BaseResponseCallback;
import api.ToastCallback;

import butterknife.ButterKnife;

import cn.net.welrono.account.view.CoustomButton;
import cn.net.welrono.businesslogic.UserLogic;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.common.UploadPhotoPresenter;

import java.util.HashMap;
import java.util.Map;

import library.ToastHelper;

import models.BaseResponse;

import presenter.IPresenter;

public class IdentifySelfActivity extends UserBaseActivity implements UploadPhotoPresenter.OnUpLoadListener {


    ImageView itplusReturn;
    ImageView ivUploadPhoto;
    ImageView ivUploadVideo;
    CoustomButton submit;
    TextView itplusTopText;
    LinearLayout llRoot;
    /**
     * Holds the id of the last tapped upload image. Before any tap it is 0, which onUploadSuccess
     * treats as the video.
     */
    private int uploadTarget;
    /**
     * Each path stays null until its upload succeeds, and submit sends whatever is set at that
     * moment.
     */
    private String photoPath, videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.identy_self_layout);
        ButterKnife.inject(this);
        initData();
    }


    private void initData() {
        itplusTopText.setText("自拍认证");
        // One slot, which onViewClicked casts back to UploadPhotoPresenter.
        presenters = new IPresenter[1];
        presenters[0] = new UploadPhotoPresenter(this, llRoot, this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            // The photo and video images both open the same presenter popup; the one tapped last
            // takes the upload.
            case R.id.ivUploadPhoto:
                uploadTarget = view.getId();
                ((UploadPhotoPresenter) presenters[0]).showPopWidow();
                break;
            case R.id.ivUploadVideo:
                uploadTarget = view.getId();
                ((UploadPhotoPresenter) presenters[0]).showPopWidow();

                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("photo_path", photoPath);
        map.put("video_path", videoPath);
        UserLogic.api_identify_self(this, map, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastHelper.success(IdentifySelfActivity.this, response.getMessage(), new ToastCallback() {
                    @Override
                    public void onComplete() {
                        // Closing waits for the toast's completion callback.
                        finish();
                    }
                });
            }

            @Override
            public void onFail(BaseResponse response) {
                ToastHelper.failed(IdentifySelfActivity.this, response.getMessage());
            }
        });
    }

    @Override
    public void onUploadSuccess(String path, ProgressDialog dialog) {
        dialog.dismiss();
        if (uploadTarget == R.id.ivUploadPhoto) photoPath = path;
        else videoPath = path;
    }

    /**
     * A failed upload records nothing, so an earlier path for the same image stays in place.
     */
    @Override
    public void onUploadFail() {

    }
}
