/*
 * Runs a guest entry screen that prefills a name and age and lets the user highlight a sex. The
 * look button opens MainActivity once both text fields are non-empty, and this screen closes
 * itself when MainActivity returns RESULT_OK. The screen subscribes to EventBus in onCreate and
 * unsubscribes in onDestroy, and a matching string event reloads the prefilled values. The login
 * link opens LoginActivity, and the legal links open the agreement page.
 */
package cn.net.welrono.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import cn.net.welrono.account.activity.BaseLoginAgreementActivity;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;

import library.SharedPreferencesHelper;
import library.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DefaultLoginActivity extends UserBaseActivity {

    ImageView ivBoy;
    TextView tvBoy;

    ImageView ivGirl;
    TextView tvGirl;
    EditText etName;
    EditText etAge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_login_activity);
        ButterKnife.inject(this);
        // Registration here is paired with the unregister call in onDestroy, so EventBus stops
        // holding this activity once it is destroyed.
        EventBus.getDefault().register(this);
        setData();
    }

    private void setData() {
        etAge.setText("29岁");
        etName.setText("ベ墨城烟柳旧人殇ミ");
        etName.setSelection(etName.getText().length());
    }

    /**
     * Events arrive on the main thread, so setData can touch views. Events that are not a String,
     * or are a String other than the ClientConstant action compared below, are ignored. A match
     * overwrites whatever the user typed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadEvent(Object object) {
        if (object instanceof String) {
            String action = (String) object;
            if (action.equals(ClientConstant.游客注册成功)) {
                setData();
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBoy:
                checkSex(0);
                break;
            case R.id.llGirl:
                checkSex(1);
                break;
            case R.id.btnLook:
                // Only emptiness is checked: a single space counts as filled, and no sex choice is
                // required.
                if (!TextUtils.isEmpty(etName.getText().toString())&&!TextUtils.isEmpty(etAge.getText().toString())) {
                    // The flag is saved before MainActivity starts, so it stays set even if that
                    // screen later returns without RESULT_OK.
                    SharedPreferencesHelper.setBoolean(DefaultLoginActivity.this, ClientConstant.hasDefaultRegist, true);
                    startActivityForResult(new Intent(this, MainActivity.class), 1);
                }else{
                    ToastHelper.warning(this,"请完善信息");
                }
                break;
            case R.id.tvLogin:
                // This screen is not finished here, so it stays on the back stack under
                // LoginActivity.
                SharedPreferencesHelper.setBoolean(DefaultLoginActivity.this, "needLogOutYun", true);
                startActivity(new Intent(DefaultLoginActivity.this, LoginActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the MainActivity launch above. Other codes and non-OK results
        // keep this screen open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    /**
     * 0 highlights the boy option and greys out the girl option; any other value, such as 1 or 5,
     * does the reverse. The choice is shown only by image and color and is not kept in a field.
     */
    public void checkSex(int sex) {
        if (sex == 0) {
            ivBoy.setImageResource(R.drawable.boy_click);
            tvBoy.setTextColor(ContextCompat.getColor(DefaultLoginActivity.this, R.color.sex_boy));
            ivGirl.setImageResource(R.drawable.girl);
            tvGirl.setTextColor(ContextCompat.getColor(DefaultLoginActivity.this, R.color.colorAAA));
        } else {
            ivBoy.setImageResource(R.drawable.boy);
            tvBoy.setTextColor(ContextCompat.getColor(DefaultLoginActivity.this, R.color.colorAAA));
            ivGirl.setImageResource(R.drawable.girl_click);
            tvGirl.setTextColor(ContextCompat.getColor(DefaultLoginActivity.this, R.color.sex_girl));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the agreement page with type 1 for the user agreement and type 2 for the privacy
     * policy.
     */
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agreement:// 用户协议
                BaseLoginAgreementActivity.start(this, 1);
                break;
            case R.id.tv_privacy_policy:// 隐私政策
                BaseLoginAgreementActivity.start(this, 2);
                break;
        }
    }
}
