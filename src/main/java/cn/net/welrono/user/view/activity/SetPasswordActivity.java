/*
 * Collects a new password on a grid input and hands it to SurePasswordActivity, with a back icon
 * that closes the screen.
 */
package cn.net.welrono.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;

import com.jungly.gridpasswordview.GridPasswordView;

public class SetPasswordActivity extends UserBaseActivity {

    GridPasswordView pswView;

    TextView itplusTopText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_password_layout);
        ButterKnife.inject(this);
        itplusTopText.setText("设置提现密码");
        // Once every cell is filled, the password goes to SurePasswordActivity under the
        // "password" extra; each time the grid fills, a new one is started, and changes before
        // that are ignored.
        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            //当输入满时触发
            @Override
            public void onMaxLength(String psw) {
                Intent intent = new Intent(SetPasswordActivity.this, SurePasswordActivity.class);
                intent.putExtra("password", psw);
                startActivity(intent);
            }

            //当密码长度改变时触发
            @Override
            public void onChanged(String psw) {

            }
        });
    }

    /**
     * Only the back icon is wired to this method, so the default branch does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            default:
                break;
        }
    }
}
