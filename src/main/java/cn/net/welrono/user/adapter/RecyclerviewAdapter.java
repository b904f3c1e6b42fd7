/*
 * Feeds a RecyclerView list of received gifts, each row showing the sender's avatar, the gift
 * image, the gift name, the wish text and a marker for lucky gifts. New gifts arrive through
 * addData, which notifies only the inserted position so the RecyclerView can animate the change.
 * Every bind also plays a slide-in animation on the row.
 */
package cn.net.welrono.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.welrono.user.R;

import com.bumptech.glide.Glide;

import configuration.Config;

import java.util.List;

import models.GiftsGives;

public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> {
    private Context context;
    private List<GiftsGives>mList;
    public RecyclerviewAdapter(Context context, List<GiftsGives>mList){
        this.context=context;
        this.mList=mList;

    }
    /**
     * Inserts into the caller's list, which the adapter shares. Position must be from 0 to the
     * current size, or List.add throws IndexOutOfBoundsException; inserting at 0 puts the newest
     * gift at the top.
     */
    public void addData(int position, GiftsGives giftsGives){

        mList.add(position,giftsGives);
        notifyItemInserted(position);
    }
    @Override
    public RecyclerviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.send_gift_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerviewAdapter.ViewHolder holder, int position) {
        GiftsGives giftsGives=mList.get(position);
        // Image paths are relative and get Config.cdnUri prepended; a failed avatar load falls
        // back to default_head_boy.
        Glide.with(context).load(Config.cdnUri+giftsGives.getHead_image_path()).error(R.drawable.default_head_boy).into(holder.ivHead);
        Glide.with(context).load(Config.cdnUri+giftsGives.getPath()).into(holder.ivGift);
        holder.tvGiftName.setText(giftsGives.getGift_name());
        holder.tvGiftSubName.setText(giftsGives.getGift_wish());
        // Other gifts hide the marker with GONE, which also resets it on recycled holders.
        if (giftsGives.isLucky()){
            holder.ivBaoji.setVisibility(View.VISIBLE);
        }else {
            holder.ivBaoji.setVisibility(View.GONE);
        }
        // The animation is loaded fresh on each bind, so a row scrolled back into view slides in
        // again; the 300 ms duration set below replaces whatever the XML declares.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_right_in);
        animation.setFillAfter(true);//让其在结束后保持动画结束时的状态
        animation.setDuration(300);
        holder.llGiftItem.startAnimation(animation);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's child views once when the holder is created, so onBindViewHolder only
     * sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGiftName,tvGiftSubName;
        private ImageView ivHead,ivGift,ivBaoji;
        private LinearLayout llGiftItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ivHead=itemView.findViewById(R.id.ivHead);
            tvGiftName=itemView.findViewById(R.id.tvGiftName);
            tvGiftSubName=itemView.findViewById(R.id.tvGiftSubName);
            ivGift=itemView.findViewById(R.id.ivGift);
            ivBaoji=itemView.findViewById(R.id.ivBaoji);
            llGiftItem=itemView.findViewById(R.id.llGiftItem);
        }
    }
}
