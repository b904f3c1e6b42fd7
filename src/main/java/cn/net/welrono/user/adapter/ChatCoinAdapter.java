/*
 * Lists ChatCoinBill coin-flow entries, each row showing a title, a negative amount and the date
 * without its first five characters. setType chooses which cost field appears as the amount, and
 * it affects rows drawn after it is set. Rows reuse a ChargeViewHolder stored as the view tag.
 */
package cn.net.welrono.user.adapter;

import adapter.BasesAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.welrono.models.user.ChatCoinBill;
import cn.net.welrono.user.R;

import java.util.List;

public class ChatCoinAdapter extends BasesAdapter {
    public ChatCoinAdapter(Context mContext, List mList) {
        super(mContext, mList);
    }

    /**
     * 1 selects the chat-coin cost, and any other value, including the default 0, selects the
     * diamond cost.
     */
    private int type;

    public static class ChargeViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvMoney;
    }

    @Override
    public View myGetView(int position, View convertView, ViewGroup parent) {
        ChargeViewHolder chargeViewHolder;
        if (convertView == null) {
            chargeViewHolder = new ChargeViewHolder();
            convertView = getInflateView(R.layout.me_chatcoin_item);
            chargeViewHolder.tvTitle = convertView.findViewById(R.id.tvTitle);
            chargeViewHolder.tvMoney = convertView.findViewById(R.id.tvMoney);
            chargeViewHolder.tvTime = convertView.findViewById(R.id.tvTime);
            convertView.setTag(chargeViewHolder);
        } else {
            chargeViewHolder = (ChargeViewHolder) convertView.getTag();
        }
        ChatCoinBill.CoinflowBean.ListBean flowBean = (ChatCoinBill.CoinflowBean.ListBean) mList.get(position);
        // Both branches prefix "-", so a chat-coin cost of 15 shows "-15".
        if (type == 1) {
            chargeViewHolder.tvMoney.setText("-" + flowBean.getCost_chatcoins());
        } else {
            chargeViewHolder.tvMoney.setText("-" + flowBean.getCost_diamonds());
        }
        chargeViewHolder.tvTitle.setText(flowBean.getTitle());
        // substring(5) needs a date string of at least five characters, or it throws.
        chargeViewHolder.tvTime.setText(flowBean.getDate_created().substring(5));

        return convertView;
    }

    public void setType(int type) {
        this.type = type;
    }
}
