/*
 * Shows a two-person chat history in a RecyclerView, and exposes row and bindRow so the
 * customer-service adapter draws the same rows. Each record binds to one item_chat_msg row, placed
 * right or left by its classify value, with the peer's name on the left-hand rows.
 */
package cc.orange.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.R;
import cc.orange.entity.ChatHistoryEntity;

import java.util.List;

/** Chat with another user: own messages (classify 1) on the right, the peer's on the left. */
public class MsgConAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ChatHistoryEntity.Data.ListEntity> records;
    /**
     * Starts empty, so peer rows show no name until setUserInfo runs; it never holds null.
     */
    private String name = "";

    public MsgConAdapter(List<ChatHistoryEntity.Data.ListEntity> records) {
        this.records = records;
    }

    /** The peer's name, photo and id. */
    public void setUserInfo(String name, String photo, String userId) {
        // Rows already bound keep the old name, since nothing here notifies the adapter; they
        // change only when rebound.
        this.name = name == null ? "" : name;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return row(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatHistoryEntity.Data.ListEntity record = records.get(position);
        boolean mine = record.getClassify() == 1;
        bindRow(holder.itemView, mine, mine ? "我" : name, record.getChattingRecords());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static RecyclerView.ViewHolder row(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_msg, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * The row's root must be a LinearLayout for the cast. Gravity and bubble are both set on every
     * bind because a recycled row still carries the last message's styling.
     */
    static void bindRow(View row, boolean mine, String name, String text) {
        ((LinearLayout) row).setGravity(mine ? Gravity.END : Gravity.START);
        ((TextView) row.findViewById(R.id.item_chat_name)).setText(name);
        TextView textView = row.findViewById(R.id.item_chat_text);
        textView.setText(text);
        textView.setBackgroundResource(mine ? R.drawable.bg_bubble_me : R.drawable.bg_bubble_other);
    }
}
