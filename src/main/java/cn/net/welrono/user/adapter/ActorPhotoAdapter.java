/*
 * Binds ActorAlbumList.ListBean photo entries into cells of a BaseQuickAdapter grid, each cell
 * showing a diamond price and a cover image. Whether the cover is shown plainly or blurred depends
 * on the item's free and purchase flags, so an item that is neither free nor bought still shows
 * its picture, only blurred. The layout resource comes from the caller and must contain tvUnit and
 * ivCoverPath.
 */
package cn.net.welrono.user.adapter;

import android.widget.ImageView;

import cn.net.welrono.models.host.ActorAlbumList;
import cn.net.welrono.user.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import configuration.Config;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import library.GlideHelper;

public class ActorPhotoAdapter extends BaseQuickAdapter<ActorAlbumList.ListBean, BaseViewHolder> {

    public ActorPhotoAdapter(int layoutResId, List<ActorAlbumList.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActorAlbumList.ListBean item) {
        // The empty-string prefix turns the numeric diamond count into text, so 30 becomes "30钻".
        helper.setText(R.id.tvUnit, "" + item.getNeed_diamonds() + "钻");
        // Free items and purchased items take the same GlideHelper call. Only an item that is
        // neither falls through to the blurred load.
        if (item.isFree()) {
            GlideHelper.getInstance().LoadCornerImage(mContext, item.getPath(), helper.getView(R.id.ivCoverPath)
                    , 0, R.drawable.default_head_girl, true, true, true, true);
        } else {
            if (item.isPurchase()) {
                GlideHelper.getInstance().LoadCornerImage(mContext, item.getPath(), helper.getView(R.id.ivCoverPath)
                        , 0, R.drawable.default_head_girl, true, true, true, true);
            } else {
                // The blurred branch adds Config.cdnUri to the path itself, while GlideHelper
                // receives the raw path. BlurTransformation takes radius 23 and sampling 3,
                // crossFade runs for 1000 ms, and a failed load shows default_head_girl.
                Glide.with(mContext).load(Config.cdnUri + item.getPath())//加载的图片路径
                        .error(R.drawable.default_head_girl)
                        .crossFade(1000)
                        .bitmapTransform(new BlurTransformation(mContext, 23, 3))
                        .into((ImageView) helper.getView(R.id.ivCoverPath));
            }
        }
    }
}
