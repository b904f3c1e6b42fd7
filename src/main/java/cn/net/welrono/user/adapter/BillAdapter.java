/*
 * Renders one page of MemberBill flow entries as either spending rows or recharge rows. The caller
 * selects the row kind for the whole list with setSearchType before the list is drawn, and
 * getItemViewType returns that kind for every position. myGetView then inflates or reuses the
 * matching holder and fills it from a MemberBill.FlowBean.ListBean. Spending rows show a minus
 * sign, the diamond cost and an icon chosen by flow type, while recharge rows show "￥" with the
 * amount.
 */
package cn.net.welrono.user.adapter;

import adapter.BasesAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.MemberBill;
import cn.net.welrono.user.R;

import java.util.List;

public class BillAdapter extends BasesAdapter {

    /**
     * Holds the row kind of the last position drawn. It is overwritten at the start of every
     * myGetView call.
     */
    private int currentTyle;
    /**
     * 1 selects spending rows, 2 selects recharge rows, and the default 0 matches neither, so
     * getItemViewType returns 100.
     */
    private int searchType;

    public BillAdapter(Context mContext, List mList) {
        super(mContext, mList);
    }

    public static class ChargeViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvMoney;
    }

    public class PayViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvMoney;
        public ImageView ivHead;
    }

    /**
     * These two constants are the values getItemViewType returns and the switch cases in
     * myGetView, so both must stay compile-time constants.
     */
    private final int payLayout = 1;//支付的布局
    private final int chargeLayout = 2;//充值的布局

    @Override
    public int getViewTypeCount() {
        // Three view types are declared, while getItemViewType yields 1, 2 or 100 depending on
        // searchType.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (searchType == 1) {
            return payLayout;
        } else if (searchType == 2) {
            return chargeLayout;
        } else {
            return 100;
        }
    }

    @Override
    public View myGetView(int position, View convertView, ViewGroup parent) {
        // All positions share one type because getItemViewType reads only searchType. For example,
        // with searchType 2 every row takes the chargeLayout branch.
        currentTyle = getItemViewType(position);
        // The cast happens before the switch, so every element must be a
        // MemberBill.FlowBean.ListBean whichever layout is chosen.
        MemberBill.FlowBean.ListBean flowBean = (MemberBill.FlowBean.ListBean) mList.get(position);
        switch (currentTyle) {
            case payLayout://消费
                PayViewHolder payViewHolder;
                // A recycled convertView is assumed to carry a PayViewHolder tag. That holds while
                // searchType stays the same for the list's lifetime.
                if (convertView == null) {
                    payViewHolder = new PayViewHolder();
                    convertView = getInflateView(R.layout.me_pay_item);
                    payViewHolder.ivHead = convertView.findViewById(R.id.ivHead);
                    payViewHolder.tvTitle = convertView.findViewById(R.id.tvTitle);
                    payViewHolder.tvMoney = convertView.findViewById(R.id.tvMoney);
                    payViewHolder.tvTime = convertView.findViewById(R.id.tvTime);
                    convertView.setTag(payViewHolder);
                } else {
                    payViewHolder = (PayViewHolder) convertView.getTag();
                }
                // Only the diamond cost is shown here, prefixed with "-", so a cost of 20 reads
                // "-20".
                payViewHolder.tvMoney.setText("-" + flowBean.getCost_diamonds());
                payViewHolder.tvTitle.setText(flowBean.getTitle());
                // The first five characters of the creation date are dropped, so "abcdefghij"
                // shows as "fghij". A string shorter than five characters makes substring throw.
                payViewHolder.tvTime.setText(flowBean.getDate_created().substring(5));
                // 按流水类型选择图标
                Drawable head = null;
                // Each DiamondsFlowType constant maps to one bill_* icon, checked in this order,
                // and the first equal id wins.
                if (flowBean.getDiamonds_flow_type_id() == ClientConstant.DiamondsFlowType.钻石兑换币) {
                    head = ContextCompat.getDrawable(context, R.drawable.bill_zuan);
                } else if (flowBean.getDiamonds_flow_type_id() == ClientConstant.DiamondsFlowType.聊天) {
                    head = ContextCompat.getDrawable(context, R.drawable.bill_chat);
                } else if (flowBean.getDiamonds_flow_type_id() == ClientConstant.DiamondsFlowType.够买相册) {
                    head = ContextCompat.getDrawable(context, R.drawable.bill_photo);
                } else if (flowBean.getDiamonds_flow_type_id() == ClientConstant.DiamondsFlowType.视频通话) {
                    head = ContextCompat.getDrawable(context, R.drawable.bill_videochat);
                } else if (flowBean.getDiamonds_flow_type_id() == ClientConstant.DiamondsFlowType.购买礼物) {
                    head = ContextCompat.getDrawable(context, R.drawable.bill_gift);
                } else if (flowBean.getDiamonds_flow_type_id() == ClientConstant.DiamondsFlowType.购买视频) {
                    head = ContextCompat.getDrawable(context, R.drawable.bill_video);
                }
                // For a flow type outside the six checked, head stays null, which clears any icon
                // left on a recycled row.
                payViewHolder.ivHead.setImageDrawable(head);
                break;
            case chargeLayout://充值
                ChargeViewHolder chargeViewHolder;
                if (convertView == null) {
                    chargeViewHolder = new ChargeViewHolder();
                    convertView = getInflateView(R.layout.me_income_item);
                    chargeViewHolder.tvTitle = convertView.findViewById(R.id.tvTitle);
                    chargeViewHolder.tvMoney = convertView.findViewById(R.id.tvMoney);
                    chargeViewHolder.tvTime = convertView.findViewById(R.id.tvTime);
                    convertView.setTag(chargeViewHolder);
                } else {
                    chargeViewHolder = (ChargeViewHolder) convertView.getTag();
                }
                // Recharge rows show the cash amount rather than diamonds.
                chargeViewHolder.tvMoney.setText("￥" + flowBean.getAmount());
                chargeViewHolder.tvTitle.setText(flowBean.getTitle());
                chargeViewHolder.tvTime.setText(flowBean.getDate_created().substring(5));
                break;
        }

        // When searchType is neither 1 nor 2, no case runs and the convertView passed in is
        // returned untouched, which may be null.
        return convertView;
    }

    /**
     * Takes effect only on the next redraw, because the value is read inside getItemViewType.
     */
    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
