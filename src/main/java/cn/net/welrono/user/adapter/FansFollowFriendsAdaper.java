/*
 * Binds each fan or followed-actor row with a rounded avatar, the name, a level logo, the status
 * text with a coloured dot, and the signature. The dot is chosen from the status id. A blank
 * signature is replaced by fixed placeholder text.
 */
package cn.net.welrono.user.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.MemberActorList;
import cn.net.welrono.user.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import library.GlideHelper;

/**
 * Description: 我的粉丝关注数据类
 */
public class FansFollowFriendsAdaper extends BaseQuickAdapter<MemberActorList.ListBean,BaseViewHolder> {


    public FansFollowFriendsAdaper(int id, List<MemberActorList.ListBean> fansFollowFriendsList) {
        super (id, fansFollowFriendsList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberActorList.ListBean item) {
        GlideHelper.getInstance().LoadContextRoundBitmap(mContext,item.getHead_image_path(),helper.getView(R.id.ivHead),R.drawable.default_head_girl,10);
        helper.setText(R.id.tvName,item.getActor_name());
        GlideHelper.getInstance().LoadContextBitmap(mContext,item.getLevel_logo_path(),helper.getView(R.id.ivLevel),0,0,null);
        helper.setText(R.id.tvState,item.getActor_status_name());

        // An id that matches none of the three constants leaves drawable null, and passing null
        // below clears any dot left over from a recycled row.
        Drawable drawable = null;
        if (item.getActor_status_id() == ClientConstant.ActorStateId.离线) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.dian_offline);
        } else if (item.getActor_status_id() == ClientConstant.ActorStateId.忙碌) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.dian_busy);
        } else if (item.getActor_status_id() == ClientConstant.ActorStateId.在线) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.dian_online);
        }
        if (drawable != null) {
            // setCompoundDrawables draws a drawable only once its bounds are set, so the bounds
            // are taken from its minimum size. Without this step the dot would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        ((TextView)helper.getView(R.id.tvState)).setCompoundDrawables(drawable, null, null, null);
        // TextUtils.isEmpty is true for both null and "", so either case shows "暂无签名".
        if (TextUtils.isEmpty(item.getSignature())) {
            helper.setText(R.id.tvSign,"暂无签名");
        } else {
            helper.setText(R.id.tvSign,item.getSignature());
        }
    }
}
