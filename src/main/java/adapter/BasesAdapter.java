/*
 * Feeds a raw list to a ListView and leaves each row to the subclass. Counting, item lookup and
 * ids come from the list position, and getView hands straight to myGetView.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a plain list. Subclasses build each row in myGetView.
 */
public abstract class BasesAdapter extends BaseAdapter {
    protected Context context;
    protected List mList;

    public BasesAdapter(Context context, List list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return myGetView(position, convertView, parent);
    }

    /**
     * Builds or reuses the row for position; convertView is a recycled row or null.
     */
    public abstract View myGetView(int position, View convertView, ViewGroup parent);

    protected View getInflateView(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
