package cc.orange.adapter;

import android.view.View;

import cc.orange.R;
import cc.orange.entity.MsgInfosVideoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Video cards: title, host name, age and city, likes. An entry with age -1 is no video but the
 * "more people coming" card the list inserts.
 */
public class HomeAdapter extends BaseQuickAdapter<MsgInfosVideoEntity.Data, BaseViewHolder> {

    /** type: 1 = home list; others (discover, ranking) are drawn the same */
    public HomeAdapter(List<MsgInfosVideoEntity.Data> data, int type) {
        super(R.layout.item_home_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgInfosVideoEntity.Data item) {
        boolean more = item.getAge() == -1;
        helper.getView(R.id.item_video_card).setVisibility(more ? View.GONE : View.VISIBLE);
        helper.getView(R.id.item_home_more).setVisibility(more ? View.VISIBLE : View.GONE);
        if (more) {
            return;
        }
        helper.setText(R.id.item_video_title, item.getSocVideo().getTitle())
                .setText(R.id.item_video_name, item.getWomanName())
                .setText(R.id.item_video_info, item.getAge() + "岁 · " + item.getCity())
                .setText(R.id.item_video_likes, "♥ " + item.getSocVideo().getZNum());
    }
}
