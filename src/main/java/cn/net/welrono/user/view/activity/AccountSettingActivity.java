/*
 * Lets the user edit the Alipay account and full name stored on ClientUser. Both inputs are
 * prefilled from ClientUser. The confirm button sends them to the update API and, on success,
 * writes the server's returned values back to ClientUser before closing. Clicks on back and
 * confirm arrive through onViewClicked from the injector, which switches on the view id.
 */
package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.JsonCallback;
import api.ToastCallback;

import butterknife.ButterKnife;

import cn.net.welrono.account.view.CoustomButton;
import cn.net.welrono.businesslogic.UserLogic;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;

import java.util.HashMap;

import library.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSettingActivity extends UserBaseActivity {
    ImageView itplusReturn;
    TextView itplusTopText;
    EditText etAccount;
    EditText etFullName;
    CoustomButton btnSure;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_setting_layout);
        ButterKnife.inject(this);
        itplusTopText.setText("账户管理");

        etAccount.setText(ClientUser.getInstance().getAlipay_account(this));
        etFullName.setText(ClientUser.getInstance().getFull_name(this));
        // Places the cursor after the prefilled account text, for example at index 12 for a
        // 12-character account, so typing appends rather than inserting at the start.
        etAccount.setSelection(etAccount.getText().length());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            case R.id.btnSure:

                // If either box is empty, the click does nothing at all: no request is sent and no
                // message is shown.
                if (!TextUtils.isEmpty(etAccount.getText().toString()) && !TextUtils.isEmpty(etFullName.getText().toString())) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("alipay_account", etAccount.getText().toString());
                    map.put("full_name", etFullName.getText().toString());
                    UserLogic.api_update_alipay_account(this, map, new JsonCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            try {
                                // All three values are read before any is stored. A response
                                // missing one of these keys throws JSONException here, which
                                // leaves ClientUser untouched and the screen open.
                                String alipay_account = response.getString("alipay_account");
                                String full_name = response.getString("full_name");
                                boolean is_bound_alipay =response.getBoolean("is_bound_alipay");
                                ClientUser.getInstance().setAlipay_account(alipay_account, AccountSettingActivity.this);
                                ClientUser.getInstance().setIs_bound_alipay(is_bound_alipay, AccountSettingActivity.this);
                                ClientUser.getInstance().setFull_name(full_name, AccountSettingActivity.this);
                                // The activity finishes only after the success toast reports
                                // completion, so the toast is seen before the screen closes.
                                ToastHelper.success(AccountSettingActivity.this, "绑定成功", new ToastCallback() {
                                    @Override
                                    public void onComplete() {
                                        AccountSettingActivity.this.finish();
                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFail(int code, String message) {
                            // On failure the server message is shown, and the inputs stay as typed
                            // for another try.
                            ToastHelper.failed(AccountSettingActivity.this, message);

                        }
                    });
                }
                break;
        }
    }
}
