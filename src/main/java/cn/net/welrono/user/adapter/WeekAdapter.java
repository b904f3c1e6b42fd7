/*
 * Renders a ranked list of actors for a weekly charm board, reusing rows through a WeekViewHolder
 * kept in the view tag. Each row shows a circular avatar, the name, the rank and the charm value.
 * The rank comes from getPoint: ranks 1 to 3 get a medal image, and any other value is written out
 * as text.
 */
package cn.net.welrono.user.adapter;

import adapter.BasesAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.welrono.models.user.MemberActorList;
import cn.net.welrono.user.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import configuration.Config;

import java.util.List;

import library.GlideCircleTransform;

public class WeekAdapter extends BasesAdapter {
    /**
     * The list must contain MemberActorList.ListBean items, since myGetView casts each one.
     */
    public WeekAdapter(Context context, List<MemberActorList.ListBean> list) {
        super(context,list);
    }


    @Override
    public View myGetView(int position, View view, ViewGroup viewGroup) {

        View v = view;
        WeekViewHolder weekViewHolder;
        if (v == null) {
            v = View.inflate(context, R.layout.fragment_week_item, null);
            weekViewHolder = new WeekViewHolder();
            weekViewHolder.ivHead = v.findViewById(R.id.ivHead);
            weekViewHolder.tvName = v.findViewById(R.id.tvName);
            weekViewHolder.tvCharmValue = v.findViewById(R.id.tvCharmValue);
            weekViewHolder.ivGrade = v.findViewById(R.id.ivGrade);
            weekViewHolder.ivLevel = v.findViewById(R.id.ivLevel);
            weekViewHolder.tvGrade = v.findViewById(R.id.tvGrade);
            v.setTag(weekViewHolder);
        } else {
            weekViewHolder = (WeekViewHolder) v.getTag();
        }
        MemberActorList.ListBean bean = (MemberActorList.ListBean) mList.get(position);
        // The avatar path is relative to Config.cdnUri and is cropped to a circle;
        // default_head_girl shows both while loading and if the load fails.
        Glide.with(context).load(Config.cdnUri + bean.getHead_image_path()).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).placeholder(R.drawable.default_head_girl).error(R.drawable.default_head_girl).into(weekViewHolder.ivHead);
        weekViewHolder.tvName.setText(bean.getActor_name());

        // Ranks 1, 2 and 3 each load their own medal image and hide the text; any other value, for
        // example 7, hides the medal and shows 7. Both views get their visibility set on every
        // branch because rows are recycled.
        if (bean.getPoint() == 1) {
            Glide.with(context).load(R.drawable.charm_first).into(weekViewHolder.ivGrade);
            weekViewHolder.ivGrade.setVisibility(View.VISIBLE);
            weekViewHolder.tvGrade.setVisibility(View.GONE);
        } else if (bean.getPoint() == 2) {
            Glide.with(context).load(R.drawable.charm_second).into(weekViewHolder.ivGrade);
            weekViewHolder.ivGrade.setVisibility(View.VISIBLE);
            weekViewHolder.tvGrade.setVisibility(View.GONE);
        } else if (bean.getPoint() == 3) {
            Glide.with(context).load(R.drawable.charm_third).into(weekViewHolder.ivGrade);
            weekViewHolder.ivGrade.setVisibility(View.VISIBLE);
            weekViewHolder.tvGrade.setVisibility(View.GONE);
        } else {
            weekViewHolder.ivGrade.setVisibility(View.GONE);
            weekViewHolder.tvGrade.setVisibility(View.VISIBLE);
            weekViewHolder.tvGrade.setText(bean.getPoint() + "");
        }

        // The value is appended to a fixed label exactly as returned.
        weekViewHolder.tvCharmValue.setText("魅力值：" + bean.getValue());

        return v;
    }

    /**
     * Holds the row's child views, found once when the row is inflated.
     */
    private class WeekViewHolder {
        private ImageView ivHead, ivGrade, ivLevel;
        private TextView tvName, tvCharmValue, tvGrade;

    }
}
