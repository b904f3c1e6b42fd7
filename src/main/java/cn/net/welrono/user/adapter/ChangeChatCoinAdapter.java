/*
 * Lists chat-coin packages and keeps at most one of them selected. The caller must first call
 * setSelectedList with the item count, so that selectedList has one flag per item. myGetView then
 * binds each ChatCoinPackageList.ChatcoinsListBean, paints its background from its flag and
 * attaches a click handler. The click handler toggles the flag of a purchasable package and clears
 * all others, reports the new state through SelectLimitListener, and redraws the list. A
 * non-purchasable package produces a failure toast instead.
 */
package cn.net.welrono.user.adapter;

import adapter.BasesAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.welrono.models.user.ChatCoinPackageList;
import cn.net.welrono.user.R;

import java.util.ArrayList;
import java.util.List;

import library.ToastHelper;

public class ChangeChatCoinAdapter extends BasesAdapter {
    /**
     * Receives the position and new selected state after every click on a purchasable package.
     */
    private SelectLimitListener selectListener;
    private Context context;
    /**
     * Holds one flag per package, indexed by list position, and is null until setSelectedList
     * runs.
     */
    private List<Boolean> selectedList;

    public interface SelectLimitListener {
        void onSelectLimit(int position, boolean isSelected);
    }

    public ChangeChatCoinAdapter(Context mContext, List mList, SelectLimitListener selectListener) {
        super(mContext, mList);
        this.context = mContext;
        this.selectListener = selectListener;
    }

    private class ViewHolder {
        private TextView tvTitle;
        private TextView tvDiamonds;
        private TextView tvSendDiamond;
        private TextView tvNeedDiamond;
        private ImageView ivLimit;
        private RelativeLayout rlBg;
    }

    @Override
    public View myGetView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getInflateView(R.layout.change_chatcoin_item);
            holder.tvTitle = convertView.findViewById(R.id.tvTitle);
            holder.tvDiamonds = convertView.findViewById(R.id.tvDiamonds);
            holder.tvSendDiamond = convertView.findViewById(R.id.tvSendDiamond);
            holder.tvNeedDiamond = convertView.findViewById(R.id.tvNeedDiamond);
            holder.ivLimit = convertView.findViewById(R.id.ivLimit);
            holder.rlBg = convertView.findViewById(R.id.rlBg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is final so the click listener created below can use it, and it fixes the
        // listener to this bind's package.
        final ChatCoinPackageList.ChatcoinsListBean bean = (ChatCoinPackageList.ChatcoinsListBean) mList.get(position);
        holder.tvDiamonds.setText("" + bean.getChatcoins());
        holder.tvTitle.setText(bean.getTitle());
        holder.tvNeedDiamond.setText("仅需" + bean.getCost_diamonds() + "钻");
        holder.tvSendDiamond.setText("赠送" + bean.getExtra_chatcoins() + "通话钻");
        // Only package_type_id 2 shows the ivLimit badge; the else branch hides it on recycled
        // rows.
        if (bean.getPackage_type_id() == 2) {
            holder.ivLimit.setVisibility(View.VISIBLE);
        } else {
            holder.ivLimit.setVisibility(View.GONE);
        }

        // selectedList.size() is read here, so calling myGetView before setSelectedList throws a
        // NullPointerException. An empty list leaves the background as it was.
        if (selectedList.size() > 0) {
            boolean isSelected = selectedList.get(position);
            int res = isSelected ? R.drawable.price_checked_style : R.drawable.price_default_style;
            holder.rlBg.setBackgroundResource(res);
        }
        // A new listener is set on every bind, so a recycled row always acts on its current
        // position and bean.
        holder.rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isPurchase()) {
                    // The old state is read first because the loop below overwrites it. For
                    // example, flags [false,true,false] with a click on 1 become all false, and a
                    // click on 0 gives [true,false,false].
                    boolean isSelected = selectedList.get(position);//记录状态
                    // The loop runs over mList.size(), so selectedList must be at least that long,
                    // or set(j) throws.
                    for (int j = 0; j < mList.size(); j++) {
                        if (position == j) {
                            selectedList.set(position, !isSelected);
                        } else {
                            selectedList.set(j, false);
                        }
                    }
                    selectListener.onSelectLimit(position, selectedList.get(position));
                    // Redrawing every row makes the cleared flags show their default background.
                    notifyDataSetChanged();
                } else {
                    // The context is cast to Activity for the toast, so the adapter must be
                    // created with an Activity.
                    ToastHelper.failed((Activity) context, "不可购买");
                }
            }
        });
        return convertView;
    }

    //初始化集合
    public void setSelectedList(int count) {
        // Replaces any earlier list with count false flags. This clears the current selection, and
        // count should equal the item count.
        selectedList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            selectedList.add(false);
        }
    }
}
