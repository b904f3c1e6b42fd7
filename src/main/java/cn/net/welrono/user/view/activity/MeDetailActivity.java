/*
 * Shows the member's own profile. It is filled at once from the detail cached in preferences under
 * ClientConstant.个人详情, then fetched from the server on every resume, which also refreshes the
 * cache. Returning from the edit screen therefore shows the edited data. A failed fetch leaves the
 * cached view as it was.
 */
package cn.net.welrono.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import api.GenericCallback;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.MemberDetail;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;

import library.GlideHelper;
import library.SharedPreferencesHelper;

/**
 * The member's own profile ("资料"): shown from the cached member detail at once, then refreshed
 * from the server. The edit button opens UserEditActivity.
 */
public class MeDetailActivity extends UserBaseActivity {
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvId;
    private TextView tvInfo;
    private TextView tvSignature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_detail_layout);
        ((TextView) findViewById(R.id.itplus_top_text)).setText("资料");
        findViewById(R.id.itplus_return).setOnClickListener(v -> finish());
        findViewById(R.id.tvEdit).setOnClickListener(v -> startActivity(new Intent(this, UserEditActivity.class)));
        ivHead = findViewById(R.id.ivHead);
        tvName = findViewById(R.id.tvName);
        tvId = findViewById(R.id.tvId);
        tvInfo = findViewById(R.id.tvInfo);
        tvSignature = findViewById(R.id.tvSignature);
        // The cache may be empty or hold another type. Only a MemberDetail is shown.
        Object cached = SharedPreferencesHelper.getObject(this, ClientConstant.个人详情);
        if (cached instanceof MemberDetail) {
            setData((MemberDetail) cached);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so changes made in UserEditActivity appear on
        // return.
        MemberLogic.api_member_detail(this, MemberDetail.class, new GenericCallback() {
            @Override
            public void onSuccess(Object object) {
                MemberDetail detail = (MemberDetail) object;
                // The fresh detail replaces the cache so the next open shows it immediately.
                SharedPreferencesHelper.setObject(MeDetailActivity.this, detail, ClientConstant.个人详情);
                setData(detail);
            }

            @Override
            public void onFail(int errNo, String errMsg) {
            }
        });
    }

    private void setData(MemberDetail detail) {
        GlideHelper.getInstance().LoadContextCircleBitmap(this, detail.getHead_image_path(), ivHead, R.drawable.default_head_boy, R.drawable.default_head_boy);
        tvName.setText(detail.getUser_name());
        tvId.setText("ID: " + detail.getUser_id());
        tvInfo.setText(join(detail.getAge(), detail.getHeight(), detail.getWeight(), detail.getProfession(), detail.getRegion_name()));
        tvSignature.setText(detail.getSignature());
        // Hidden when the signature is null or empty, so no blank line remains.
        tvSignature.setVisibility(detail.getSignature() == null || detail.getSignature().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Joins the non-empty parts with " | " and skips null or empty ones. For example, ("25", null,
     * "", "a", "b") gives "25 | a | b", and all-empty input gives "".
     */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                // The separator goes only before the second and later parts, so there is no
                // leading " | ".
                builder.append(builder.length() > 0 ? " | " : "").append(part);
            }
        }
        return builder.toString();
    }
}
