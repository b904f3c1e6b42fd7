/*
 * Lists limited diamond packages, with each row showing the diamond count followed by "钻" and the
 * price followed by "元". BasesAdapter holds the list and the inflater and calls myGetView for each
 * row. Tapping a row passes its position to the SelectLimitListener only when the package can be
 * purchased; otherwise a failure toast is shown.
 */
package cn.net.welrono.user.adapter;

import adapter.BasesAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.welrono.models.user.DiamondPackageList;
import cn.net.welrono.user.R;

import java.util.List;

import library.ToastHelper;

/**
 * 钻石充值列表适配器
 */

public class DiamondLimitPriceAdapter extends BasesAdapter {
    private Context context;
    private SelectLimitListener selectListener;

    /**
     * The context has to be an Activity, because the not-purchasable toast casts it to one.
     */
    public DiamondLimitPriceAdapter(Context con,List list,SelectLimitListener onSelectLimit) {
        super(con,list);
        this.context = con;
        this.selectListener = onSelectLimit;
    }

    @Override
    public View myGetView(int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;
        // Only a new row inflates its layout and looks up its views. A recycled row takes the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = getInflateView(R.layout.zuanshi_recharge_limit_item);
            holder.tvDiamonds = view.findViewById(R.id.tvDiamonds);
            holder.tvDiamondsPrice = view.findViewById(R.id.tvDiamondsPrice);
            holder.llDiamondItem = view.findViewById(R.id.llDiamondItem);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Every element of the list must be a DiamondsSaleListBean, or this cast throws
        // ClassCastException.
        final DiamondPackageList.DiamondsSaleListBean listBean = (DiamondPackageList.DiamondsSaleListBean) mList.get(position);

        holder.tvDiamonds.setText(listBean.getDiamonds()+"钻");
        holder.tvDiamondsPrice.setText(listBean.getPrice()+"元");
        // The listener is set again on each bind because a recycled row may now stand for another
        // position and another package.
        holder.llDiamondItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBean.isPurchase()) {
                    selectListener.onSelectLimit(position);
                } else {
                    ToastHelper.failed((Activity) context,"不可购买");
                }
            }
        });
        return view;
    }

    private class ViewHolder {
        public TextView tvDiamonds;
        public TextView tvDiamondsPrice;
        public LinearLayout llDiamondItem;
    }
    public interface SelectLimitListener {
        void onSelectLimit(int position);
    }
}
