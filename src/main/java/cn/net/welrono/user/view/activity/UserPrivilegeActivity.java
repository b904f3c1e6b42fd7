/*
 * Shows the user's membership type and expiry date, with a back button and a renew button.
 * onCreate sets the layout before ButterKnife.inject so the bound fields exist before they are
 * written. The type comes from the shared ClientUser instance and the expiry from a MemberDetail
 * cached in shared preferences.
 */
package cn.net.welrono.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.models.user.MemberDetail;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;

import library.SharedPreferencesHelper;

public class UserPrivilegeActivity extends UserBaseActivity {
    TextView itplusTopText;
    TextView tvMemberType;
    TextView tvMemberTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_privilege_layout);
        ButterKnife.inject(this);
        itplusTopText.setText("会员特权");
        tvMemberType.setText(ClientUser.getInstance().getMember_type_name(this));
        MemberDetail memberDetail = (MemberDetail) SharedPreferencesHelper.getObject(this, ClientConstant.个人详情);
        // If no detail is cached, the expiry view keeps its layout text instead of failing.
        if (memberDetail != null)
            tvMemberTime.setText("有效期：" + memberDetail.getDate_member_expired());
    }

    public void onViewClicked(View view) {
        // Any id other than the two wired buttons falls through and does nothing.
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            case R.id.btnRenew:
                startActivity(new Intent(this, RechargeMemberActivity.class));
                break;
        }
    }

}
