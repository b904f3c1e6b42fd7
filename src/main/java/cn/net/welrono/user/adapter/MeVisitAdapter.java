/*
 * Shows the avatars of a member's visitors, choosing how each is drawn from its position and from
 * whether the member has paid. Each of the first five rows shows either the clear circular avatar
 * or, for an unpaid member, a blurred circular one. Later rows load an empty path with no drawable
 * ids.
 */
package cn.net.welrono.user.adapter;

import adapter.BasesAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.welrono.models.user.MemberDetail;
import cn.net.welrono.user.R;

import com.bumptech.glide.Glide;

import configuration.Config;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import library.GlideCircleTransform;
import library.GlideHelper;

public class MeVisitAdapter extends BasesAdapter {

    /**
     * This is read on each of the first five binds, so it must be non-null whenever the list has
     * entries.
     */
    MemberDetail memberDetail;

    public MeVisitAdapter(Context con,List list, MemberDetail detail) {
        super(con,list);
        this.memberDetail = detail;
    }

    @Override
    public View myGetView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = getInflateView(R.layout.me_visit_layout);
            viewHolder.ivVisitHead = view.findViewById(R.id.ivVisitHead);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        MemberDetail.VisitsBean visitsBean = (MemberDetail.VisitsBean) mList.get(position);

        if (position < 5) {
            if (memberDetail.isIs_paid()) {
                GlideHelper.getInstance().LoadContextCircleBitmap(context,visitsBean.getHead_image_path(),viewHolder.ivVisitHead,R.drawable.default_head_girl,R.drawable.default_head_girl);
            } else {
                // Glide is given the full URL, built from the CDN base plus the stored path. The
                // image is blurred and then cut to a circle, fades in over 1000 milliseconds, and
                // falls back to the girl head drawable on error.
                Glide.with(context).load(Config.cdnUri+visitsBean.getHead_image_path())
                        .error(R.drawable.default_head_girl)
                        .crossFade(1000)
                        .bitmapTransform(new BlurTransformation(context,23,3),new GlideCircleTransform(context))
                .into(viewHolder.ivVisitHead);
            }
        } else {
            GlideHelper.getInstance().LoadContextCircleBitmap(context,"",viewHolder.ivVisitHead,0,0);
        }
        return view;
    }

    private class ViewHolder {
        public ImageView ivVisitHead;
    }
}
