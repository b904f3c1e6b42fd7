/*
 * Binds each recent visitor row with the visitor's name, signature and visit date, a circular
 * avatar that falls back to the girl head drawable, and a level logo image.
 */
package cn.net.welrono.user.adapter;


import cn.net.welrono.models.user.UserVisitList;
import cn.net.welrono.user.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import library.GlideHelper;

/**
 * Description: 近期最强访客
 */
public class LeastGuestAdapter extends BaseQuickAdapter<UserVisitList.ListBean, BaseViewHolder> {
    public LeastGuestAdapter(int layoutResId, List<UserVisitList.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserVisitList.ListBean item) {
        // BaseViewHolder.setText returns the holder, which lets the three text fields be set in a
        // single chain.
        helper.setText(R.id.tvName,item.getUser_name()).setText(R.id.tvSign,item.getSignature()).setText(R.id.tvTime,item.getDate_visit());
        GlideHelper.getInstance().LoadContextCircleBitmap(mContext,item.getHead_image_path(),helper.getView(R.id.ivCircleHead),R.drawable.default_head_girl,R.drawable.default_head_girl);
        GlideHelper.getInstance().LoadContextBitmap(mContext,item.getLevel_logo_path(),helper.getView(R.id.ivLevel),0,0,null);
    }
}
