/*
 * Lists people in rows showing a name and an optional follow button, for one of three list types
 * fixed when the adapter is built. Only type 3 shows the button, and each bind resets it to its
 * unfollowed look. A tap on it is passed, with the row's current position, to the listener set by
 * the owner.
 */
package cc.orange.adapter;

import android.view.View;
import android.widget.TextView;

import cc.orange.R;
import cc.orange.entity.FriendItemInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** People: friends (type 1), follows (2) or fans and suggestions (3, with a follow button). */
public class ChatFriendItemAdapter extends BaseQuickAdapter<FriendItemInfo.DataDTO.SocWomenDTO, BaseViewHolder> {
    /**
     * Fixed at construction; selects which list this adapter shows, and so whether rows get a
     * follow button.
     */
    private final int type;
    private OnFollowClickListener onFollowClickListener;

    public ChatFriendItemAdapter(List<FriendItemInfo.DataDTO.SocWomenDTO> data, int type) {
        super(R.layout.item_friend, data);
        this.type = type;
    }

    /** Shows {@code list} (setNewData). */
    public void setList(List<FriendItemInfo.DataDTO.SocWomenDTO> list) {
        setNewData(list);
    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        onFollowClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendItemInfo.DataDTO.SocWomenDTO item) {
        helper.setText(R.id.item_friend_name, item.getName());
        TextView follow = helper.getView(R.id.item_friend_follow);
        // Only type 3 rows show the button; the others hide it and take no space.
        follow.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        // A reused row may still show a follow made on another user: start from the unfollowed look.
        follow.setText("关注");
        follow.setTextColor(mContext.getResources().getColor(R.color.white));
        follow.setBackgroundResource(R.color.colorPrimary);
        follow.setOnClickListener(v -> {
            if (onFollowClickListener != null) {
                // Position read at tap time, so it stays right after rows are added or removed
                // since the bind; with no listener set the tap does nothing.
                onFollowClickListener.onFollowClick(helper.getLayoutPosition(), v);
            }
        });
    }

    public interface OnFollowClickListener {
        void onFollowClick(int position, View view);
    }
}
