package cn.net.welrono.user.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.common.MainBtnPresenter;
import cn.net.welrono.user.common.UploadPhotoPresenter;

import library.ToastHelper;

import presenter.IPresenter;

public class IdetifyNameActivity extends UserBaseActivity implements UploadPhotoPresenter.OnUpLoadListener {
    ImageView itplusReturn;
    TextView itplusTopText;
    EditText etName;
    EditText etIdNumber;
    TextView tvMainBtn;
    RelativeLayout rlRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.identify_name_layout);
        // Binding has to follow setContentView, since the views only exist once the layout is
        // inflated; the fields read below would otherwise still be null.
        ButterKnife.inject(this);
        itplusTopText.setText("实名认证");
        tvMainBtn.setText(this.getResources().getString(R.string.submmit));
        // Slot order matters: onViewClicked casts presenters[1] to UploadPhotoPresenter, so
        // swapping entries breaks that cast.
        presenters = new IPresenter[2];
        presenters[0] = new MainBtnPresenter(tvMainBtn);
        ((MainBtnPresenter) presenters[0]).setTextWatcher(etName, etIdNumber);
        presenters[1] = new UploadPhotoPresenter(this, rlRoot, this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            // Both card panels open the same picker, and the callback does not say which side was
            // uploaded.
            case R.id.llCardUp:
            case R.id.llCardDown:
                ((UploadPhotoPresenter) presenters[1]).showPopWidow();

                break;
        }
    }

    @Override
    public void onUploadSuccess(String url, ProgressDialog progressDialog) {
        progressDialog.dismiss();
        ToastHelper.success(this, "success");

    }

    @Override
    public void onUploadFail() {
        ToastHelper.success(this, "fail");

    }

}
