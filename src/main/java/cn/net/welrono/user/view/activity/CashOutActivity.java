/*
 * Drives a withdrawal to the user's bound Alipay account. onCreate loads the withdrawal data into
 * cashOutView and the amount and rule labels. onStart refreshes the account and name labels from
 * the stored user each time the screen becomes visible. onViewClicked checks the typed amount
 * against cashOutView's limit before doCashOut sends it, and a successful request opens the
 * success screen. Without a bound account, the cash-out button instead opens
 * AccountSettingActivity once the warning toast completes.
 */
package cn.net.welrono.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.BaseResponseCallback;
import api.GenericCallback;
import api.ToastCallback;

import butterknife.ButterKnife;

import cn.net.welrono.account.view.CoustomButton;
import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.CashOutView;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.view.WrongPasswordDialog;
import cn.net.welrono.user.view.passdialog.PayPassDialog;

import java.util.HashMap;

import library.DecimalHelper;
import library.ToastHelper;

import models.BaseResponse;

public class CashOutActivity extends UserBaseActivity {
    /**
     * Holds the last amount parsed from etMoney; both the cash-out button branch and doCashOut
     * overwrite it.
     */
    private Double amount;

    ImageView itplusReturn;
    TextView tvAmount;
    EditText etMoney;
    CoustomButton btnCashOut;
    TextView tvSetAccount;
    TextView tvAlipayAccount;
    TextView tvAlipayName;
    TextView itplusTopText;
    TextView tvCashRule;
    private String money;
    private WrongPasswordDialog wrongPasswordDialog;
    private PayPassDialog payPassDialog;
    private CashOutView cashOutView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_out_layout);
        ButterKnife.inject(this);
        itplusTopText.setText("提现");
        getCashOutData();
        DecimalHelper.setPoint(etMoney);
    }

    /**
     * cashOutView stays null until this request succeeds. The btnCashOut and tvCashOutAll branches
     * read it, so they do nothing until this reply has arrived.
     */
    private void getCashOutData() {
        loadProgressHUD.show();
        MemberLogic.api_cash_out_view(this, CashOutView.class, new GenericCallback() {
            @Override
            public void onSuccess(Object response) {
                cashOutView = (CashOutView) response;
                // Concatenating with an empty string turns the returned available amount into text
                // for the label, whatever its numeric type.
                tvAmount.setText(""+cashOutView.getAmount_cash_out());
                tvCashRule.setText(cashOutView.getRule_cash_out());
            }

            @Override
            public void onFail(int returnCode, String errMsg) {
                ToastHelper.failed(CashOutActivity.this, errMsg);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // These labels are read in onStart rather than onCreate, so an account bound in
        // AccountSettingActivity appears when the user comes back.
        tvAlipayAccount.setText(ClientUser.getInstance().getAlipay_account(this));
        tvAlipayName.setText(ClientUser.getInstance().getFull_name(this));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCashOut:
                // The bound-account check comes before any input check, so an unbound user is sent
                // to settings even when the amount field is empty.
                if (ClientUser.getInstance().isIs_bound_alipay(this)) {
                    if (TextUtils.isEmpty(etMoney.getText().toString())) {
                        ToastHelper.warning(this, "请输入提现金额");
                    } else {
                        // The amount is parsed before the null check on cashOutView, so it is
                        // updated even when the click is then ignored.
                        amount = Double.parseDouble(etMoney.getText().toString().trim());
                        if (cashOutView == null) {
                            break;
                        }
                        // A zero limit refuses every amount. Otherwise an amount passes when it is
                        // at most the limit: with a limit of 100, 100 is accepted and 100.01 is
                        // refused.
                        if (amount > cashOutView.getAmount_cash_out_limit() || cashOutView.getAmount_cash_out_limit() == 0) {
                            ToastHelper.warning(this, "余额不足");
                        } else {
                            // doCashOut parses etMoney again itself, so the amount parsed above
                            // only serves this limit check.
                            doCashOut("");
                        }
                    }
                } else {
                    ToastHelper.warning(this, "请先绑定支付宝", new ToastCallback() {
                        @Override
                        public void onComplete() {
                            CashOutActivity.this.startActivity(new Intent(CashOutActivity.this, AccountSettingActivity.class));
                        }
                    });
                }
                break;
            case R.id.itplus_return:
                finish();
                break;
            case R.id.tvCashOutAll:
                if (cashOutView == null) {
                    break;
                }
                // A positive limit is copied into the field with the cursor moved to its end. A
                // limit of zero or less only shows the warning.
                if (cashOutView.getAmount_cash_out_limit() > 0){
                    etMoney.setText(""+cashOutView.getAmount_cash_out_limit());
                    etMoney.setSelection(etMoney.getText().length());
                }else {
                    ToastHelper.warning(this, "余额不足");
                }
                break;
            case R.id.tvSetAccount:
                startActivity(new Intent(this, AccountSettingActivity.class));
                break;
        }
    }

    private void doCashOut(String pass) {
        // Commas are removed before parsing, so "1,000.50" is sent as 1000.5.
        amount = Double.parseDouble(etMoney.getText().toString().replace(",", "").trim());
        HashMap<String, Object> paraMap = new HashMap<>();
        paraMap.put("amount", amount);
        // The account type is always the ClientConstant.AccountTypeId.支付宝 constant; this screen
        // offers no other destination.
        paraMap.put("account_type_id", ClientConstant.AccountTypeId.支付宝);
        MemberLogic.api_cash_out(this, paraMap, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                // This activity stays in the back stack. The finish button on
                // CashOutSuccessActivity closes it through ActivityHelper.
                Intent intent = new Intent(CashOutActivity.this, CashOutSuccessActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFail(BaseResponse response) {
                ToastHelper.failed(CashOutActivity.this, response.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wrongPasswordDialog != null) {
            wrongPasswordDialog = null;
        }
    }
}
