/*
 * Shows cash-out records in a BaseQuickAdapter list using cash_out_list_item, each row holding the
 * status name, amount and cash-out date. The status text colour depends on the status id.
 */
package cn.net.welrono.user.adapter;

import android.widget.TextView;

import cn.net.welrono.models.user.UserCashOutRecorders;
import cn.net.welrono.user.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CashOutRecordersAdapter extends BaseQuickAdapter<UserCashOutRecorders.ListBean, BaseViewHolder> {


    public CashOutRecordersAdapter(List<UserCashOutRecorders.ListBean> data) {
        super(R.layout.cash_out_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCashOutRecorders.ListBean item) {
        // The setText calls are chained on the helper and fill three TextViews from the same
        // record.
        helper.setText(R.id.tvState, item.getCash_out_status_name()).setText(R.id.tvCount, item.getAmount()).setText(R.id.tvTime, item.getDate_cash_out());
        // Status id 1 gets colorMain and every other id gets color3E. The else branch also resets
        // the colour on recycled rows.
        if (item.getCash_out_status_id() == 1) {
            ((TextView) helper.getView(R.id.tvState)).setTextColor(mContext.getResources().getColor(R.color.colorMain));
        } else {
            ((TextView) helper.getView(R.id.tvState)).setTextColor(mContext.getResources().getColor(R.color.color3E));
        }
    }
}
