/*
 * Builds rows for a list of nearby actors, reusing inflated rows through a ViewHolder stored in
 * the view tag. Each row shows an avatar, name, level badge, status text with a coloured dot,
 * distance, signature and a strip of coloured impression tags built in code. setSearchType decides
 * whether the distance or the status is visible, and the field stays 0 until it is called. Rows
 * only pick up a new search type when they are bound again.
 */
package cn.net.welrono.user.adapter;

import adapter.BasesAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.MemberActorList;
import cn.net.welrono.user.R;

import com.bumptech.glide.Glide;

import configuration.Config;

import java.util.ArrayList;

import library.GlideHelper;

/*
 * 附近列表adapter
 */
public class NearAdaperList extends BasesAdapter {

    /**
     * The same list object is passed to the base adapter, and getCount and getItem read it
     * directly, so the caller's changes show once the adapter is told to refresh.
     */
    private ArrayList<MemberActorList.ListBean> memberList;
    private Context context;
    /**
     * Compared against ClientConstant.ActorSearchType.附近 on every bind.
     */
    private int searchType;

    @Override
    public int getCount() {
        return memberList.size();
    }

    @Override
    public Object getItem(int position) {
        return memberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public NearAdaperList(Context context, ArrayList<MemberActorList.ListBean> memberList) {
        super(context, memberList);
        this.context = context;
        this.memberList = memberList;
    }


    @Override
    public View myGetView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        View v = view;

        // A null convertView means no recycled row is available, so a new row is inflated and its
        // child views are cached once in a ViewHolder.
        if (v == null) {
            holder = new ViewHolder();
            v = getInflateView(R.layout.near_item);
            holder.ivHead = v.findViewById(R.id.ivHead);
            holder.tvName = v.findViewById(R.id.tvName);
            holder.tvState = v.findViewById(R.id.tvState);
            holder.tvSign = v.findViewById(R.id.tvSign);
            holder.distance = v.findViewById(R.id.distance);
            holder.lltag = v.findViewById(R.id.lltag);
            holder.ivLevel = v.findViewById(R.id.ivLevel);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        MemberActorList.ListBean actorListBean = memberList.get(position);
        GlideHelper.getInstance().LoadContextRoundBitmap(context, actorListBean.getHead_image_path(), holder.ivHead,R.drawable.default_head_girl,8);
        holder.tvName.setText(actorListBean.getActor_name());

        // The level logo path is relative and is prefixed with Config.cdnUri before loading.
        Glide.with(context).load(Config.cdnUri + actorListBean.getLevel_logo_path()).into(holder.ivLevel);
        holder.tvState.setText(actorListBean.getActor_status_name());

        // Stays null unless the status id matches one of the three ActorStateId constants, so an
        // unknown id clears any dot left on a recycled row.
        Drawable drawable=null;
        if(actorListBean.getActor_status_id()==ClientConstant.ActorStateId.离线){
            drawable= ContextCompat.getDrawable(context, R.drawable.dian_offline);
        }else if(actorListBean.getActor_status_id()==ClientConstant.ActorStateId.忙碌){
            drawable= ContextCompat.getDrawable(context, R.drawable.dian_busy);
        }else if(actorListBean.getActor_status_id()==ClientConstant.ActorStateId.在线){
            drawable= ContextCompat.getDrawable(context, R.drawable.dian_online);
        }
        // setCompoundDrawables uses the bounds already on the drawable, so they are set to its
        // minimum size; without this the dot would not be drawn.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        holder.tvState.setCompoundDrawables(drawable, null, null, null);

        //搜索类型为7时显示距离
        if (searchType == ClientConstant.ActorSearchType.附近) {
            holder.distance.setVisibility(View.VISIBLE);
            holder.tvState.setVisibility(View.GONE);
        } else {
            holder.distance.setVisibility(View.GONE);
            holder.tvState.setVisibility(View.VISIBLE);
        }

        // The distance text is filled whatever the search type; only the visibility above decides
        // whether it is seen.
        holder.distance.setText("距您" + actorListBean.getDistance());

        if (TextUtils.isEmpty(actorListBean.getSignature())) {
            holder.tvSign.setText("暂无签名");
        } else {
            holder.tvSign.setText(actorListBean.getSignature());
        }

        //添加标签
        int count = actorListBean.getImpressions().size();
        holder.lltag.removeAllViews();
        for (int j=0;j<count;j++) {
            TextView tv = new TextView(context);

            tv.setText(actorListBean.getImpressions().get(j).getImpression_content());
            // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
            // for a string it cannot parse, which aborts the whole getView call.
            int backgroundColor = Color.parseColor(actorListBean.getImpressions().get(j).getColor());
            GradientDrawable drawable_mood = new GradientDrawable();
            drawable_mood.setColor(backgroundColor);
            // The corner radius, padding and margins in this loop are raw pixels, while
            // setTextSize(10f) is in scaled pixels, so only the text size adapts to screen
            // density.
            drawable_mood.setCornerRadius(30);
            tv.setBackground(drawable_mood);
            int color = ContextCompat.getColor(context,R.color.colorWhite);
            tv.setTextColor(color);
            tv.setPadding(20, 5, 20, 5);
            tv.setTextSize(10f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,0,10,0);
            tv.setLayoutParams(layoutParams);
            holder.lltag.addView(tv);
        }
        return v;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    private class ViewHolder {

        public ImageView ivHead;
        public ImageView ivLevel;
        private TextView tvName, tvState, tvSign, distance;
        private LinearLayout lltag;
    }


    /**
     * Only stores the value; rows use it the next time they are bound.
     */
    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
