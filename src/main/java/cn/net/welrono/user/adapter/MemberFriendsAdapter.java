/*
 * Binds each friend entry into a row of a BaseQuickAdapter list: a rounded avatar, the name, a
 * level badge, the online status text with a coloured dot, and the signature. The base adapter
 * calls convert for each row it shows, so every field of a recycled row is rewritten from the
 * current item, and the dot is cleared when the status id matches no known state.
 */
package cn.net.welrono.user.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.MemberFriendList;
import cn.net.welrono.user.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import library.GlideHelper;

public class MemberFriendsAdapter extends BaseQuickAdapter<MemberFriendList.ListBean, BaseViewHolder> {

    public MemberFriendsAdapter(int layoutResId, List<MemberFriendList.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberFriendList.ListBean item) {

        GlideHelper.getInstance().LoadContextRoundBitmap(mContext,item.getHead_image_path(),helper.getView(R.id.ivHead),R.drawable.default_head_girl,10);
        helper.setText(R.id.tvName,item.getUser_name());
        GlideHelper.getInstance().LoadContextBitmap(mContext,item.getLevel_logo_path(),helper.getView(R.id.ivLevel),0,0,null);
        helper.setText(R.id.tvState,item.getOnline_status_name());

        // Starts as null, so a status id that matches none of the three ActorStateId constants
        // leaves the TextView with no left drawable and replaces the dot a recycled row was
        // showing.
        Drawable drawable = null;
        if(item.getOnline_status_id()==ClientConstant.ActorStateId.离线){
             drawable= ContextCompat.getDrawable(mContext, R.drawable.dian_offline);
        }else if(item.getOnline_status_id()==ClientConstant.ActorStateId.忙碌){
             drawable= ContextCompat.getDrawable(mContext, R.drawable.dian_busy);
        }else if(item.getOnline_status_id()==ClientConstant.ActorStateId.在线){
             drawable= ContextCompat.getDrawable(mContext, R.drawable.dian_online);
        }

        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first; with empty bounds the dot would not appear.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        ((TextView)helper.getView(R.id.tvState)).setCompoundDrawables(drawable,null,null,null);

        // An empty or null signature shows the fixed placeholder text instead.
        if(TextUtils.isEmpty(item.getSignature())){
            helper.setText(R.id.tvSign,"暂无签名");
        }else{
            helper.setText(R.id.tvSign,item.getSignature());
        }
    }
}
