/*
 * Binds a list of ActionSheetItem entries into rows of R.layout.action_sheet_item through the
 * BasesAdapter hook myGetView, each row showing only the item's name.
 */
package cn.net.welrono.user.adapter;

import adapter.BasesAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.welrono.models.ActionSheetItem;
import cn.net.welrono.user.R;

import java.util.List;

public class ActionSheetAdapter extends BasesAdapter {
    public ActionSheetAdapter(Context mContext, List<ActionSheetItem> mList) {
        super(mContext, mList);
    }

    @Override
    public View myGetView(int position, View convertView, ViewGroup parent) {
        // A new holder and a new row are made on every call, and any recycled convertView passed
        // in is replaced, so each row is inflated afresh from action_sheet_item.
        ViewHolder holder = new ViewHolder();
        convertView = getInflateView(R.layout.action_sheet_item);
        holder.tvContent = convertView.findViewById(R.id.actionItem);
        convertView.setTag(holder);
        // Elements of mList are cast to ActionSheetItem, so the list given to the constructor must
        // hold only that type or this cast throws.
        ActionSheetItem actionSheetItem= (ActionSheetItem) mList.get(position);
        holder.tvContent.setText(actionSheetItem.getName());
        return convertView;
    }
    public static class ViewHolder{
        private TextView tvContent;
    }
}
