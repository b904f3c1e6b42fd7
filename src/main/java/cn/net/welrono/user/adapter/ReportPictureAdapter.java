/*
 * Shows the pictures attached to a report, each with a delete button. The toString of each item is
 * treated either as a web address or as a local file path. Deletion is left to the
 * DeletePhotoListener, which receives the item's position.
 */
package cn.net.welrono.user.adapter;

import adapter.BasesAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.welrono.user.R;

import com.bumptech.glide.Glide;

import configuration.Config;

import java.util.List;

public class ReportPictureAdapter extends BasesAdapter {

    private DeletePhotoListener deletePhotoListener;

    public ReportPictureAdapter(Context context, List list, DeletePhotoListener deletePhotoListener) {
        super(context, list);
        this.deletePhotoListener=deletePhotoListener;
    }
    @Override
    public View myGetView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        View v;
        if (view == null) {
            holder = new ViewHolder();
            v = getInflateView(R.layout.report_picture_item);
            holder.report_picture = v.findViewById(R.id.report_picture);
            holder.ivDelete = v.findViewById(R.id.ivDelete);
            v.setTag(holder);
        } else {
            v = view;
            holder = (ViewHolder) v.getTag();
        }
        String path = mList.get(position).toString();
        // Set again on each bind so a recycled row reports its current position.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePhotoListener.onDelete(position);
            }
        });
        if (path.contains("http")){
            Glide.with(context).load(path).error(R.drawable.default_image).into(holder.report_picture);
        }else {
            Glide.with(context).load("file://" + path).error(R.drawable.default_image).into(holder.report_picture);
        }
        return v;
    }
    private static class ViewHolder {
        ImageView report_picture;
        ImageView ivDelete;
    }
    public interface DeletePhotoListener{
        public void onDelete(int selectedPos);
    }
}
