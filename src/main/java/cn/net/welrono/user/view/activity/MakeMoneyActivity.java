/*
 * Shows the member's invitation earnings: drawable cash, reward rates, invite QR code and rules,
 * all from one share request. Share, income and cash-out actions are wired to clicks. Sharing
 * needs that request to have returned a non-empty invite URL. The URL is put in
 * ShareConfig.Share.shareLink before the share panel opens.
 */
package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import api.GenericCallback;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.models.user.MemberShare;
import cn.net.welrono.share.configuration.ShareConfig;
import cn.net.welrono.share.presenter.SharePresenter;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;

import library.GlideHelper;
import library.ToastHelper;

import presenter.IPresenter;

/**
 * Earn by inviting: the cash that can be drawn, the reward rates, the invitation QR code and the
 * rules, sharing the invitation link, and the ways on to the invite income and the cash-out.
 */
public class MakeMoneyActivity extends UserBaseActivity implements View.OnClickListener {
    /**
     * Null until the share request succeeds. The share button does nothing before then.
     */
    private MemberShare memberShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);
        ((TextView) findViewById(R.id.itplus_top_text)).setText(R.string.make_money);
        // onClick casts presenters[0] to SharePresenter, so this slot must hold that presenter.
        presenters = new IPresenter[]{new SharePresenter(this)};
        for (int id : new int[]{R.id.itplus_return, R.id.tvShare, R.id.llInviteIncome, R.id.llCashOut}) {
            findViewById(id).setOnClickListener(this);
        }
        MemberLogic.api_member_share(this, MemberShare.class, new GenericCallback() {
            @Override
            public void onSuccess(Object object) {
                // Ignores an empty answer or one that arrives while the screen is closing.
                if (object == null || isFinishing()) {
                    return;
                }
                memberShare = (MemberShare) object;
                ((TextView) findViewById(R.id.tvAmount)).setText(memberShare.getAmount_cash_out());
                ((TextView) findViewById(R.id.tvRate)).setText("会员充值提成 " + memberShare.getRate_vip() + "  钻石充值提成 " + memberShare.getRate_diamonds());
                ((TextView) findViewById(R.id.tvRule)).setText(memberShare.getRule_share());
                GlideHelper.getInstance().LoadContextBitmap(MakeMoneyActivity.this, memberShare.getInvite_qr_code(), findViewById(R.id.ivQrCode),
                        R.drawable.default_image, R.drawable.default_image, null);
            }

            @Override
            public void onFail(int code, String message) {
                ToastHelper.failed(MakeMoneyActivity.this, message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.itplus_return) {
            finish();
        } else if (id == R.id.tvShare) {
            // The link to share is this member's invitation.
            if (memberShare == null || TextUtils.isEmpty(memberShare.getInvite_url())) {
                // A tap before the data loads, or with no invite URL, is ignored.
                return;
            }
            // A static field, set before the share display opens.
            ShareConfig.Share.shareLink = memberShare.getInvite_url();
            ((SharePresenter) presenters[0]).onOpenShareDisplay();
        } else if (id == R.id.llInviteIncome) {
            startActivity(InviteIncomeActivity.class);
        } else if (id == R.id.llCashOut) {
            startActivity(CashOutActivity.class);
        }
    }
}
