/*
 * Binds ActorAlbumList.ListBean video entries into grid cells that show only the video's cover
 * image. It mirrors the photo adapter: free or purchased items load the cover through
 * GlideHelper.LoadCornerVideoImage, and any other item loads it blurred. The cover comes from
 * getCover_path rather than getPath, and no price text is set.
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

public class ActorVideoAdapter extends BaseQuickAdapter<ActorAlbumList.ListBean, BaseViewHolder> {

    public ActorVideoAdapter(int layoutResId, List<ActorAlbumList.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActorAlbumList.ListBean item) {
        // An item that is free, or not free but purchased, gets the same unblurred GlideHelper
        // call. Only items that are neither reach the blurred Glide load.
        if (item.isFree()) {
            GlideHelper.getInstance().LoadCornerVideoImage(mContext, item.getCover_path(), helper.getView(R.id.ivCoverPath)
                    , 0, R.drawable.default_head_girl, true, true, true, true);
        } else {
            if (item.isPurchase()) {
                GlideHelper.getInstance().LoadCornerVideoImage(mContext, item.getCover_path(), helper.getView(R.id.ivCoverPath)
                        , 0, R.drawable.default_head_girl, true, true, true, true);
            } else {
                // Here the path is prefixed with Config.ossVideoScreenshotFileUri instead of the
                // cdnUri used for photos. Blur radius is 23 with sampling 3, the fade lasts 1000
                // ms, and default_head_girl is the error image.
                Glide.with(mContext).load(Config.ossVideoScreenshotFileUri + item.getCover_path())//加载的封面路径
                        .error(R.drawable.default_head_girl)
                        .crossFade(1000)
                        .bitmapTransform(new BlurTransformation(mContext, 23, 3))
                        .into((ImageView) helper.getView(R.id.ivCoverPath));
            }
        }
    }
}
