/*
 * Screen for claiming phone credit. A tap on tvGetMobile shows a progress label and calls the
 * top-up create API. That call ends in a success toast or, on failure, in a dialog or toast chosen
 * by the response code. GetChargeDialog2 reports its button through toCharge(int), which dismisses
 * the dialog and opens either login or the membership recharge screen. Both dialogs are built once
 * in onCreate and reused for every failure.
 */
package cn.net.welrono.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import api.BaseResponseCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.view.GetChargeDialog1;
import cn.net.welrono.user.view.GetChargeDialog2;

import library.ToastHelper;

import models.BaseResponse;

public class ActivityStatement extends UserBaseActivity implements GetChargeDialog2.DialogListener {
    TextView itplusTopText;
    private GetChargeDialog1 getChargeDialog1;
    private GetChargeDialog2 getChargeDialog2;
    /**
     * bindType and chargeType tag which case opened GetChargeDialog2. The tag is set with setType
     * before show and comes back as the argument to toCharge: 1 leads to LoginActivity and 2 to
     * RechargeMemberActivity.
     */
    private int bindType = 1;
    private int chargeType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement_layout);
        ButterKnife.inject(this);
        itplusTopText.setText("领取话费");
        getChargeDialog1 = new GetChargeDialog1(this);
        // Passing this as the listener is what routes the dialog's button back to toCharge.
        getChargeDialog2 = new GetChargeDialog2(this, this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            case R.id.tvGetMobile:
                loadProgressHUD.setLabel("请稍等...").show();
                MemberLogic.api_phone_topup_create(this, null, new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastHelper.success(ActivityStatement.this, response.getMessage());
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        // Each of the four listed codes gets its own dialog. The first two reuse
                        // GetChargeDialog1 with a different button label and message. The last two
                        // reuse GetChargeDialog2 with a different type tag, label and message. Any
                        // other code falls back to a toast of the server message.
                        if (response.getCode() == ClientConstant.CodeType.不在领取时间) {
                            getChargeDialog1.setBtnStr("下次再来");
                            getChargeDialog1.setContent(getResources().getString(R.string.mobile_wrong_time));
                            getChargeDialog1.show();
                        } else if (response.getCode() == ClientConstant.CodeType.领取中断) {
                            getChargeDialog1.setBtnStr("知道了");
                            getChargeDialog1.setContent(getResources().getString(R.string.mobile_break_off));
                            getChargeDialog1.show();
                        } else if (response.getCode() == ClientConstant.CodeType.未绑定手机) {
                            getChargeDialog2.setType(bindType);
                            getChargeDialog2.setBtnText("立即注册");
                            getChargeDialog2.setContent(getResources().getString(R.string.mobile_not_bind));
                            getChargeDialog2.show();
                        } else if (response.getCode() == ClientConstant.CodeType.未参与赠送活动) {
                            getChargeDialog2.setType(chargeType);
                            getChargeDialog2.setBtnText("立即购买");
                            getChargeDialog2.setContent(getResources().getString(R.string.mobile_no_activity));
                            getChargeDialog2.show();
                        } else {
                            ToastHelper.failed(ActivityStatement.this, response.getMessage());
                        }

                    }
                });
                break;
        }
    }

    @Override
    public void toCharge(int type) {
        getChargeDialog2.dismiss();
        // A type matching neither tag only dismisses the dialog.
        if (type == bindType) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (type == chargeType) {
            startActivity(new Intent(this, RechargeMemberActivity.class));
        }
    }

    @Override
    public void toCharge() {

    }
}
