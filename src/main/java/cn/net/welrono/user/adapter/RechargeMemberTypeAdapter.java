/*
 * Renders the member package choices for a recharge screen, one row per package from the base
 * adapter's list, and reuses rows through a ViewHolder kept in the view tag. Optional parts such
 * as the gift, the daily price and the remark are hidden when their text is empty. A tap anywhere
 * on a row reports that row's position to the SelectListener given at construction.
 */
package cn.net.welrono.user.adapter;

import adapter.BasesAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.welrono.models.user.MemberPackageList;
import cn.net.welrono.user.R;

import java.util.List;

import library.GlideHelper;

//会员充值 adapter
public class RechargeMemberTypeAdapter extends BasesAdapter {

    private SelectListener selectListener;
    private List<Boolean> selectedList;

    /**
     * The list is expected to hold MemberPackageList.PackageListBean items; myGetView casts each
     * one and throws ClassCastException for anything else.
     */
    public RechargeMemberTypeAdapter(Context context, List list,SelectListener selectListener) {
        super(context, list);
        this.selectListener = selectListener;
    }

    @Override
    public View myGetView(final int position, View view, ViewGroup parent) {

        ViewHolder holder;
        View v=view;

        if (v == null) {
            holder = new ViewHolder();
            v = getInflateView(R.layout.recharge_member_item);
            holder.ivTypePic = v.findViewById(R.id.ivType);
            holder.ivIcoLimit = v.findViewById(R.id.ivIcoLimit);
            holder.tvTitle = v.findViewById(R.id.tvTitle);
            holder.tvLimitTitle = v.findViewById(R.id.tvLimitTitle);
            holder.tvRecommend = v.findViewById(R.id.tvChoose);
            holder.tvDayPrice = v.findViewById(R.id.tvDayPrice);
            holder.tvPrice = v.findViewById(R.id.tvPrice);
            holder.tvDiscount = v.findViewById(R.id.tvDiscount);
            holder.llItem = v.findViewById(R.id.llItem);
            holder.rlDiscount=v.findViewById(R.id.rlDiscount);
            holder.tvNeedDay=v.findViewById(R.id.tvNeedDay);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        MemberPackageList.PackageListBean rechargeMemberInfo=(MemberPackageList.PackageListBean)mList.get(position);
        holder.tvTitle.setText(rechargeMemberInfo.getMember_package_name());//类型名
        if (TextUtils.isEmpty(rechargeMemberInfo.getGift())){
            holder.rlDiscount.setVisibility(View.GONE);
        }else {
            holder.rlDiscount.setVisibility(View.VISIBLE);
            holder.tvDiscount.setText(rechargeMemberInfo.getGift());//赠送
        }
        // The daily price and its companion label tvNeedDay are shown or hidden together.
        if (!TextUtils.isEmpty(rechargeMemberInfo.getPrice_daily())){
            holder.tvDayPrice.setText(rechargeMemberInfo.getPrice_daily());//每日价格
            holder.tvDayPrice.setVisibility(View.VISIBLE);
            holder.tvNeedDay.setVisibility(View.VISIBLE);
        }else {
            holder.tvDayPrice.setVisibility(View.GONE);
            holder.tvNeedDay.setVisibility(View.GONE);
        }

        // The price is turned into a string and passed through replace so that trailing zeros
        // after a decimal point are dropped; a price string of 30.0 shows as ￥ 30 and 12.50 as ￥
        // 12.5.
        holder.tvPrice.setText("￥ " + replace(rechargeMemberInfo.getPrice() + ""));//金额
        if (rechargeMemberInfo.isRecommended()) {//是否推荐
            holder.tvRecommend.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, still reserves the badge's space in the layout.
            holder.tvRecommend.setVisibility(View.INVISIBLE);
        }
        //类型图片
        GlideHelper.getInstance().LoadContextBitmap(context,rechargeMemberInfo.getImage_path(),holder.ivTypePic,0,0,null);
        if (!TextUtils.isEmpty(rechargeMemberInfo.getRemark())){//备注
            holder.tvLimitTitle.setText(rechargeMemberInfo.getRemark());
            holder.tvLimitTitle.setVisibility(View.VISIBLE);
        }else {
            holder.tvLimitTitle.setVisibility(View.GONE);
        }
        // A new listener is set on every bind so that a recycled row reports its current position,
        // not the one it was first created for.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.onSelect(position);
            }
        });
        return v;
    }

    private class ViewHolder {
        private ImageView ivTypePic, ivIcoLimit;
        private TextView tvTitle,tvLimitTitle,tvRecommend,tvPrice,tvDayPrice, tvDiscount,tvNeedDay;
        private LinearLayout llItem;
        private RelativeLayout rlDiscount;
    }

    public interface SelectListener{
        public void onSelect(int position);
    }
    /**
     * Only strings with a dot after the first character are changed: 0+?$ removes all trailing
     * zeros, then a final dot is removed. For example, 12.50 becomes 12.5, and 8.00 becomes 8. and
     * then 8. The string 100 has no dot and keeps its zeros, and null is returned as null.
     */
    public static String replace(String str) {
        if (str != null&& (str.indexOf(".") > 0)){
            str = str.replaceAll("0+?$", "");//去掉多余的0
            str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return str;

    }
}
