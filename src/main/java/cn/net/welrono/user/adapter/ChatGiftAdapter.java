/*
 * Shows a grid of CreateLiveStream.GiftListBean gifts, each cell showing the gift's diamond price
 * and its image loaded with Glide. A tap on a cell hands its position to the onSelectListener
 * given at construction. setSelectedList builds a list of false flags of the given length, and
 * myGetView itself never reads that list.
 */
package cn.net.welrono.user.adapter;

import adapter.BasesAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.welrono.models.CreateLiveStream;
import cn.net.welrono.user.R;

import com.bumptech.glide.Glide;

import configuration.Config;

import java.util.ArrayList;
import java.util.List;

public class ChatGiftAdapter extends BasesAdapter {
    /**
     * Gets called with the position of each tapped gift. It must be non-null, because the click
     * handler calls it directly.
     */
    private onSelectListener selectListener;
    private List<Boolean> selectedList;

    public ChatGiftAdapter(Context mContext, List mList, onSelectListener selectListener) {
        super(mContext, mList);
        this.selectListener = selectListener;
    }

    @Override
    public View myGetView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getInflateView(R.layout.chat_gift_item);
            holder.giftPic = convertView.findViewById(R.id.giftPic);
            holder.tvValue = convertView.findViewById(R.id.tvValue);
            holder.rlGiftItem = convertView.findViewById(R.id.rlGiftItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CreateLiveStream.GiftListBean bean = (CreateLiveStream.GiftListBean) mList.get(position);
        // The empty-string prefix converts the diamond count to text, so 50 becomes "50".
        holder.tvValue.setText("" + bean.getNeed_diamonds());
        // The gift image path is prefixed with Config.cdnUri.
        Glide.with(context).load(Config.cdnUri + bean.getPath()).into(holder.giftPic);
        // The listener is replaced on each bind so that a recycled cell reports its current
        // position.
        holder.rlGiftItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.onSelectedGift(position);
            }
        });
        return convertView;
    }

    //初始化集合
    public void setSelectedList(int count) {
        // Each call builds a new list of count false flags and discards the previous one.
        selectedList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            selectedList.add(false);
        }
    }

    public interface onSelectListener {
        void onSelectedGift(int position);
    }

    private class ViewHolder {
        private ImageView giftPic;
        private TextView tvValue;
        private RelativeLayout rlGiftItem;
    }
}
