/*
 * Shows a verification menu: once the layout is injected it sets the title, and onViewClicked
 * either finishes on return or starts one of three verification activities chosen by the tapped
 * view's id.
 */
package cn.net.welrono.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;

public class UserIdentifyActivity extends UserBaseActivity {
    ImageView itplusReturn;
    TextView itplusTopText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_identify_layout);
        ButterKnife.inject(this);
        // itplusTopText can be used here only because ButterKnife.inject has just assigned it.
        itplusTopText.setText("用户认证");
    }

    /**
     * Receives every tap bound by the injector, so each case must match an id bound there.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            case R.id.tvBindPhone:
                //绑定手机
                startActivity(new Intent(this,BindMobileActivity.class));
                break;
            case R.id.tvIdentifyName:
                //实名认证
                startActivity(new Intent(this,IdetifyNameActivity.class));
                break;
            case R.id.tvTakePhoto:
                //自拍认证
                startActivity(new Intent(this,IdentifySelfActivity.class));
                break;
        }
    }
}
