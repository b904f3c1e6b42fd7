package cn.net.welrono.user.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.welrono.account.view.CoustomButton;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.common.UploadPhotoPresenter;

import presenter.IPresenter;

public class IdentifySelfActivity extends UserBaseActivity implements UploadPhotoPresenter.OnUpLoadListener {


    ImageView itplusReturn;
    ImageView ivUploadPhoto;
    ImageView ivUploadVideo;
    CoustomButton submit;
    TextView itplusTopText;
    LinearLayout llRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.identy_self_layout);
        ButterKnife.inject(this);
        initData();
    }


    private void initData() {
        itplusTopText.setText("自拍认证");
        // presenters is inherited. It holds exactly one UploadPhotoPresenter at index 0, which the
        // casts in onViewClicked rely on.
        presenters = new IPresenter[1];
        presenters[0] = new UploadPhotoPresenter(this, llRoot, this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            // The photo and video images both open the same presenter popup.
            case R.id.ivUploadPhoto:
                ((UploadPhotoPresenter) presenters[0]).showPopWidow();
                break;
            case R.id.ivUploadVideo:
                ((UploadPhotoPresenter) presenters[0]).showPopWidow();

                break;
        }
    }

    @Override
    public void onUploadSuccess(String path, ProgressDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onUploadFail() {

    }
}
