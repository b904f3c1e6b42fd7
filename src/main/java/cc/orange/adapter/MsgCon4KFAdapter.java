/*
 * Shows a customer-service chat by reusing MsgConAdapter's row inflation and binding, so both
 * chats share one row layout and bubble styling. Only the rule for which side a message takes
 * differs.
 */
package cc.orange.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.entity.KFChatListEntity;

import java.util.List;

/** Chat with customer service: the user's messages (classify 0) on the right, the replies on the left. */
public class MsgCon4KFAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<KFChatListEntity.Data> messages;

    public MsgCon4KFAdapter(List<KFChatListEntity.Data> messages) {
        this.messages = messages;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MsgConAdapter.row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KFChatListEntity.Data message = messages.get(position);
        // Here classify 0 marks the user's own message, the opposite of MsgConAdapter, where 1
        // does. A message with classify 2 goes on the left under 客服.
        boolean mine = message.getClassify() == 0;
        MsgConAdapter.bindRow(holder.itemView, mine, mine ? "我" : "客服", message.getText());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
