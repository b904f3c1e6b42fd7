/*
 * Confirms a completed withdrawal. The back button only closes this screen, while the finish
 * button also closes the withdrawal form.
 */
package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;

import library.ActivityHelper;

public class CashOutSuccessActivity extends UserBaseActivity {
    TextView itplusTopText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_out_success_layout);
        ButterKnife.inject(this);
        itplusTopText.setText("提现成功");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            case R.id.btnFinish:
                // CashOutActivity is closed through ActivityHelper before this screen finishes, so
                // the user returns past the form to whatever opened it, rather than landing back
                // on the form.
                ActivityHelper.getInstance().killActivity(CashOutActivity.class);
                finish();
                break;
        }
    }
}
