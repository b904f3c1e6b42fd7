/*
 * Shows an about page. The title and the installed version name are set locally, then company
 * name, email, QQ and a QR code image are filled in from the about-us API response. onCreate must
 * inflate the layout and call ButterKnife.inject before touching any view field. A click on the
 * back view reaches onViewClicked, which closes the screen.
 */
package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import api.JsonCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.SettingLogic;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;

import library.GlideHelper;
import library.StringHelper;

import org.json.JSONObject;

public class AboutUsActivity extends UserBaseActivity{
    /**
     * These fields are assigned by AboutUsActivity$$ViewInjector and stay null until
     * ButterKnife.inject runs in onCreate.
     */
    TextView itplusTopText;
    TextView tvVersion;
    ImageView ivQrCode;
    TextView tvQQ;
    TextView tvEmail;
    TextView tvCompany;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_layout);
        ButterKnife.inject(this);
        itplusTopText.setText("关于我们");

        tvVersion.setText("V "+ StringHelper.getVersionName(this));

        SettingLogic.api_about_us(this, new JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (response!=null){
                    setData(response);
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    private void setData(JSONObject response) {
        // optString returns an empty string for a missing key, so an incomplete response blanks
        // that label instead of throwing.
        tvCompany.setText(response.optString("company_name"));
        tvEmail.setText(response.optString("email"));
        tvQQ.setText(response.optString("qq"));
        String path = response.optString("qr_code_path");
        GlideHelper.getInstance().LoadContextBitmap(this, path, ivQrCode, 0, 0, null);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
