/*
 * Lists regular diamond packages, with each row showing diamonds followed by "钻" and the price
 * followed by "元". BasesAdapter supplies the list and the inflater and calls myGetView for each
 * row. A tap on a row always passes that row's position to the SelectListener, with no purchase
 * check.
 */
package cn.net.welrono.user.adapter;

import adapter.BasesAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.welrono.models.user.DiamondPackageList;
import cn.net.welrono.user.R;

import java.util.List;

/**
 * 钻石充值列表适配器
 */

public class DiamondPriceAdapter extends BasesAdapter {
    private SelectListener selectListener;

    public DiamondPriceAdapter(Context con,List list,SelectListener onSelect) {
        super(con,list);
        this.selectListener = onSelect;
    }

    @Override
    public View myGetView(int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;
        // Only a new row inflates zuanshi_recharge_item and looks up its three views. A recycled
        // row reuses the holder kept in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = getInflateView(R.layout.zuanshi_recharge_item);
            holder.tvDiamonds = view.findViewById(R.id.tvDiamonds);
            holder.tvDiamondsPrice = view.findViewById(R.id.tvDiamondsPrice);
            holder.llDiamondItem = view.findViewById(R.id.llDiamondItem);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Every element of the list must be a DiamondsListBean, or this cast throws
        // ClassCastException.
        DiamondPackageList.DiamondsListBean listBean = (DiamondPackageList.DiamondsListBean) mList.get(position);

        holder.tvDiamonds.setText(listBean.getDiamonds()+"钻");
        holder.tvDiamondsPrice.setText(listBean.getPrice()+"元");
        // The click handler is set again on every bind, so a recycled row reports the position it
        // shows now.
        holder.llDiamondItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.onSelect(position);
            }
        });
        return view;
    }

    private class ViewHolder {
        public TextView tvDiamonds;
        public TextView tvDiamondsPrice;
        public LinearLayout llDiamondItem;
    }

    /**
     * Receives the index of the tapped row in the adapter's list.
     */
    public interface SelectListener {
        void onSelect(int position);
    }
}
