/*
 * Each choice gives the listener exactly one call. Choosing a channel dismisses the sheet and then
 * reports that channel. The cancel button goes through cancel(), which fires the cancel listener
 * set in the constructor, the same path as the back key and an outside touch. Because dismiss()
 * does not fire that listener, choosing a channel never also reports onCancelPay.
 */
package cn.net.welrono.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.welrono.user.R;
import cn.net.welrono.wallet.configuration.WalletConfig;

/**
 * Bottom sheet to choose Alipay or WeChat Pay. A row is hidden when WalletConfig does not support
 * its channel. Cancelling (button, back key or outside touch) reports onCancelPay.
 */
public class PayDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OnPaySelectedListener listener;

    public PayDialog(Context context, OnPaySelectedListener listener) {
        super(context, R.style.dialogCloseOutside);
        this.mContext = context;
        this.listener = listener;
        // The listener is called without a null check, so it must not be null.
        setOnCancelListener(dialog -> listener.onCancelPay());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pay_select_dialog, null);
        setContentView(view);
        // Set after setContentView: the sheet fills the width and wraps its content's height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setWindowAnimations(R.style.BottomAnimStyle);
        View zhifubao = view.findViewById(R.id.tvPayZhifubao);
        View weixin = view.findViewById(R.id.tvPayWeixin);
        // With both flags off, only the cancel button is left.
        zhifubao.setVisibility(WalletConfig.Wallet.supportAliPay ? View.VISIBLE : View.GONE);
        weixin.setVisibility(WalletConfig.Wallet.supportWechatPay ? View.VISIBLE : View.GONE);
        zhifubao.setOnClickListener(this);
        weixin.setOnClickListener(this);
        view.findViewById(R.id.tvPayCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvPayZhifubao) {
            // Dismissed first, so the sheet is already closed when the listener runs.
            dismiss();
            listener.onSelectedZhifubao();
        } else if (v.getId() == R.id.tvPayWeixin) {
            dismiss();
            listener.onSelectedWeixin();
        } else if (v.getId() == R.id.tvPayCancel) {
            cancel();
        }
    }

    public interface OnPaySelectedListener {
        void onSelectedZhifubao();

        void onSelectedWeixin();

        void onCancelPay();
    }
}
