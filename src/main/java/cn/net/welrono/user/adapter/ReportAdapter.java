/*
 * Shows a list of report reasons as single-choice rows with a check icon. The selection state
 * lives in selectedList, which runs parallel to the reason list and must be created with
 * setSelectedList(size) before the list is displayed, because both binding and clicks read it by
 * position. Clicking a row toggles it, clears every other row, tells the ChooseListener and
 * redraws the list.
 */
package cn.net.welrono.user.adapter;

import adapter.BasesAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.welrono.user.R;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends BasesAdapter {

    private List<Boolean> selectedList;
    private ChooseListener chooseListener;

    public ReportAdapter(Context context, List list,ChooseListener chooseListener) {
        super(context, list);
        this.chooseListener=chooseListener;
    }

    @Override
    public View myGetView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        View v;
        if (view == null) {
            holder = new ViewHolder();
            v = getInflateView(R.layout.report_item);
            holder.tvContent = v.findViewById(R.id.tvContent);
            holder.ivCheck = v.findViewById(R.id.ivCheck);
            holder.llItem = v.findViewById(R.id.llItem);
            v.setTag(holder);
        } else {
            v = view;
            holder = (ViewHolder) v.getTag();
        }
        // Items are cast to String, so the list must hold reason strings.
        String reason = (String) mList.get(position);
        holder.tvContent.setText(reason);

        // While selectedList is empty, the icon is left as the layout or the recycled row set it.
        if (selectedList.size()>0){
            int resID = selectedList.get(position) ? R.drawable.ico_choose : R.drawable.ico_default;
            holder.ivCheck.setImageResource(resID);
        }

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three rows set to [false, true, false], clicking row 0 gives [true, false,
                // false] and onChoose(0, true); clicking row 0 again gives [false, false, false]
                // and onChoose(0, false), so a choice can be cleared.
                boolean choose = selectedList.get(position);
                // Loops to mList.size(), so selectedList must be at least that long or set throws
                // IndexOutOfBoundsException.
                for(int i=0;i<mList.size();i++){
                    if(position==i){
                        selectedList.set(position,!choose);
                    }else{
                        selectedList.set(i,false);
                    }
                }
                chooseListener.onChoose(position,selectedList.get(position));
                // Redraws every row so the cleared rows lose their check icon.
                notifyDataSetChanged();
            }
        });
        return v;
    }

    /**
     * Replaces any earlier selection with size unselected entries; size should match the number of
     * reasons.
     */
    public void setSelectedList(int size) {
        selectedList=new ArrayList<Boolean>();
        for (int i = 0; i < size; i++) {
            selectedList.add(false);
        }
    }

    public static class ViewHolder {
        private ImageView  ivCheck;
        private TextView tvContent;
        private LinearLayout llItem;
    }
    public interface ChooseListener{
        public void onChoose(int selectedPos,boolean isCheched);
    }

}
