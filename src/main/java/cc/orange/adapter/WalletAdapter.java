/*
 * Gives a RecyclerView one item_wallet tile per list entry. Only the list's size reaches the
 * screen, because binding leaves each inflated tile as it is.
 */
package cc.orange.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.R;
import cc.orange.entity.HightEntity;

import java.util.List;

/** The wallet's tiles: one placeholder tile per item. */
public class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<HightEntity> items;

    public WalletAdapter(List<HightEntity> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because ViewHolder is abstract. The tile is not
        // attached here, since RecyclerView adds it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wallet, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
