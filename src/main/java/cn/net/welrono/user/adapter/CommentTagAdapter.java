/*
 * Turns each impression into a tag view for a TagFlowLayout, using its content as the label of a
 * CheckBox inflated from comment_tag_item.
 */
package cn.net.welrono.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import cn.net.welrono.models.user.LiveStreamEnd;
import cn.net.welrono.user.R;
import cn.net.welrono.user.view.flowlayout.FlowLayout;
import cn.net.welrono.user.view.flowlayout.TagAdapter;
import cn.net.welrono.user.view.flowlayout.TagFlowLayout;

import java.util.List;

public class CommentTagAdapter extends TagAdapter<LiveStreamEnd.ImpressionListBean> {
    private Context context;

    private TagFlowLayout mFlowLayout;

    public CommentTagAdapter(Context context, List mvalues, TagFlowLayout mFlowLayout) {
        super(mvalues);
        this.context = context;
        this.mFlowLayout = mFlowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, LiveStreamEnd.ImpressionListBean impression) {
        // Inflating against the flow layout with attachToRoot false gives the view that parent's
        // layout params without adding it. The root of the layout must be a CheckBox, or the cast
        // throws.
        CheckBox tv = (CheckBox) LayoutInflater.from(context).inflate(R.layout.comment_tag_item,
                mFlowLayout, false);
        tv.setText(impression.getImpression_content());

        return tv;
    }
}
