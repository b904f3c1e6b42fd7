/*
 * Fills each comment row with the commenter's name, a circular avatar and a row of coloured
 * impression tags. BaseQuickAdapter calls convert once for each bound row. convert clears the tag
 * container and then builds one rounded TextView for each entry in the item's impression list, so
 * a row shows only the tags of the comment it currently holds.
 */
package cn.net.welrono.user.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.net.welrono.models.user.MemberActorInfo;
import cn.net.welrono.user.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import library.GlideHelper;

public class CommentAdapter extends BaseQuickAdapter<MemberActorInfo.CommentListBean.DataBean.ListBean, BaseViewHolder> {
    public CommentAdapter(int layoutResId, List<MemberActorInfo.CommentListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberActorInfo.CommentListBean.DataBean.ListBean item) {
        helper.setText(R.id.tvUserName,item.getMember_name());
        // The boy head drawable is passed as both the placeholder and the error image, so a row
        // still shows a head while the avatar loads and when it fails.
        GlideHelper.getInstance().LoadContextCircleBitmap(mContext,item.getMember_head_image_path(),helper.getView(R.id.ivHead),R.drawable.default_head_boy,R.drawable.default_head_boy);

        LinearLayout layout = helper.getView(R.id.llTag);

        // Rows are recycled, so without this clear the tags of the previously bound comment would
        // stay and the new tags would be appended after them.
        if (layout != null) {
            layout.removeAllViews();
        }

        // The impression list is read without a null check, so it has to be non-null. An empty
        // list leaves the container empty.
        int count = item.getImpressions_list().size();
        if (count > 0) {
            for (int j = 0; j < count; j++) {
                TextView textView = new TextView(mContext);
                textView.setText(item.getImpressions_list().get(j).getImpression_content());
                // Color.parseColor accepts strings such as "#FF5722" and throws
                // IllegalArgumentException for any other format, which ends the bind for this row.
                int color = Color.parseColor(item.getImpressions_list().get(j).getColor());
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(color);
                shape.setCornerRadius(30);
                textView.setBackground(shape);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                // Padding, corner radius and margin are given in raw pixels, while setTextSize(10)
                // is read as sp.
                textView.setPadding(20, 5, 20, 5);
                textView.setTextSize(10);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 10, 0);
                textView.setLayoutParams(params);
                if (layout != null) {
                    ((LinearLayout) helper.getView(R.id.llTag)).addView(textView, params);
                }
            }
        }
    }
}
