/*
 * Collects a real name, an ID number and photos of both card sides, then submits them. onCreate
 * builds two presenters: index 0 drives the submit button from the two text fields, and index 1
 * runs the photo picker and upload and reports back to this activity. Tapping a card panel records
 * which side was chosen in cardSide, and onUploadSuccess later stores the returned URL in the
 * matching path field. submit sends all four values through UserLogic; on success it shows a toast
 * and closes when the toast completes, and on failure it shows the server message.
 */
package cn.net.welrono.user.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.BaseResponseCallback;
import api.ToastCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.UserLogic;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.common.MainBtnPresenter;
import cn.net.welrono.user.common.UploadPhotoPresenter;

import java.util.HashMap;
import java.util.Map;

import library.ToastHelper;

import models.BaseResponse;

import presenter.IPresenter;

public class IdetifyNameActivity extends UserBaseActivity implements UploadPhotoPresenter.OnUpLoadListener {
    ImageView itplusReturn;
    TextView itplusTopText;
    EditText etName;
    EditText etIdNumber;
    TextView tvMainBtn;
    RelativeLayout rlRoot;
    /**
     * Holds the view id of the card panel tapped last, and 0 before any tap; any value other than
     * llCardUp routes an upload to cardDownPath.
     */
    private int cardSide;
    /**
     * Each path stays null until an upload for that side succeeds; submit sends whatever value it
     * holds at that moment, null included.
     */
    private String cardUpPath, cardDownPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.identify_name_layout);
        // Injection must follow setContentView so the views exist, and must precede the lines
        // below that dereference the bound fields.
        ButterKnife.inject(this);
        itplusTopText.setText("实名认证");
        tvMainBtn.setText(this.getResources().getString(R.string.submmit));
        // The casts in this method and in onViewClicked depend on these fixed slots: 0 is the
        // main-button presenter and 1 is the upload presenter.
        presenters = new IPresenter[2];
        presenters[0] = new MainBtnPresenter(tvMainBtn);
        ((MainBtnPresenter) presenters[0]).setTextWatcher(etName, etIdNumber);
        // This activity is passed as the upload listener, so results arrive in onUploadSuccess and
        // onUploadFail.
        presenters[1] = new UploadPhotoPresenter(this, rlRoot, this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            // Both card panels open the same picker; the panel tapped last takes the upload.
            case R.id.llCardUp:
            case R.id.llCardDown:
                // The side is stored before the picker opens, so the later upload callback knows
                // which path to fill.
                cardSide = view.getId();
                ((UploadPhotoPresenter) presenters[1]).showPopWidow();

                break;
            case R.id.tvMainBtn:
                submit();
                break;
        }
    }

    private void submit() {
        // Keys are the field names the verification request sends; the text is taken as typed,
        // with no trimming or checks here.
        Map<String, Object> map = new HashMap<>();
        map.put("real_name", etName.getText().toString());
        map.put("id_number", etIdNumber.getText().toString());
        map.put("card_up_path", cardUpPath);
        map.put("card_down_path", cardDownPath);
        UserLogic.api_identify_name(this, map, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastHelper.success(IdetifyNameActivity.this, response.getMessage(), new ToastCallback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                });
            }

            @Override
            public void onFail(BaseResponse response) {
                ToastHelper.failed(IdetifyNameActivity.this, response.getMessage());
            }
        });
    }

    @Override
    public void onUploadSuccess(String url, ProgressDialog progressDialog) {
        // The presenter hands over its progress dialog, and it is dismissed here before the URL is
        // stored.
        progressDialog.dismiss();
        // Example: tap llCardDown and the upload returns a URL, so cardSide equals llCardDown, the
        // test fails and cardDownPath takes the URL. A second upload for the same side overwrites
        // the earlier URL.
        if (cardSide == R.id.llCardUp) cardUpPath = url;
        else cardDownPath = url;
        ToastHelper.success(this, "success");

    }

    @Override
    public void onUploadFail() {
        ToastHelper.success(this, "fail");

    }

}
