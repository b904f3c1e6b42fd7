/*
 * Shows a fixed city list in a focusable popup below an anchor, with the current popup tracked in
 * a static field. A tap reports the city through both onCityChanged and onCitySelected, and the
 * popup stays open until it is dismissed. The listener gets onCancel only when the tracked popup
 * closes by itself, not when dismiss() closes it.
 */
package cc.orange.utils.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/** A list of cities that drops down below an anchor view. */
public final class CityPicker {
    static final String[] CITIES = {"北京", "上海", "广州", "深圳", "成都", "杭州"};
    private static PopupWindow popup;

    private CityPicker() {
    }

    public static void show(Activity activity, View anchor, CityPickerListener listener) {
        // Clearing any earlier popup first keeps its dismiss listener from reporting a cancel to
        // the old listener.
        dismiss();
        ListView list = new ListView(activity);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, CITIES));
        list.setOnItemClickListener((parent, view, position, id) -> {
            listener.onCityChanged(CITIES[position]);
            listener.onCitySelected(CITIES[position]);
        });
        // The final true makes the popup focusable, so an outside touch or back closes it.
        PopupWindow window = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOnDismissListener(() -> {
            // dismiss() nulls popup before closing, so this check fails there and no cancel is
            // sent; a current popup closed by the user passes it.
            if (popup == window) {
                popup = null;
                listener.onCancel();
            }
        });
        popup = window;
        window.showAsDropDown(anchor);
    }

    public static void dismiss() {
        PopupWindow window = popup;
        popup = null;
        if (window != null) {
            window.dismiss();
        }
    }

    public interface CityPickerListener {
        void onCityChanged(String selectedCity);

        void onCitySelected(String selectedCity);

        void onCancel();
    }
}
