/*
 * Feeds a RecyclerView from a list of level entries, drawing each as the platform's two-line list
 * row. The list is held by reference. setData swaps it and redraws every row, and getItemCount and
 * onBindViewHolder read whichever list is current, so it must not be null.
 */
package cc.orange.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.entity.AllGradeInfo;

import java.util.List;

/** The level table: name, level and the points it needs. */
public class GradeListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AllGradeInfo.DataDTO> grades;

    public GradeListItemAdapter(List<AllGradeInfo.DataDTO> grades) {
        this.grades = grades;
    }

    public void setData(List<AllGradeInfo.DataDTO> grades) {
        this.grades = grades;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so the empty braces make a plain subclass. attachToRoot is false
        // because RecyclerView adds the row itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For level 3, name Silver and score 500, the row reads "Lv.3 Silver" over "需要积分 500".
        AllGradeInfo.DataDTO grade = grades.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText("Lv." + grade.getLevel() + " " + grade.getName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText("需要积分 " + grade.getScore());
    }

    @Override
    public int getItemCount() {
        return grades.size();
    }
}
