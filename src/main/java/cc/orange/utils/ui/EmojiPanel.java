/*
 * Builds a six-column grid with one tappable text cell per emoji, each 48 dp square; the 18
 * entries fill three rows. Each cell inserts its emoji into the target field. Callers place
 * getView() in their own layout.
 */
package cc.orange.utils.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

/** A grid of emoji; tapping one inserts it into the target text at the cursor. */
public class EmojiPanel {
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE09",
            "\uD83D\uDE0E", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDC4D", "\uD83D\uDC4F",
            "\uD83D\uDE4F", "\uD83C\uDF39", "\u2764", "\uD83C\uDF89", "\uD83D\uDE34", "\uD83E\uDD14"};
    private final GridLayout view;

    public EmojiPanel(Context context, View host, String key, EditText target) {
        view = new GridLayout(context);
        view.setColumnCount(6);
        int size = DimenUtils.dpToPx(48);
        for (String emoji : EMOJI) {
            TextView item = new TextView(context);
            item.setText(emoji);
            item.setTextSize(24);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                // Selection start is -1 when the field has no cursor, so this falls back to the
                // beginning. With a range selected, the emoji goes in at the range's start without
                // replacing it.
                int at = Math.max(target.getSelectionStart(), 0);
                target.getText().insert(at, emoji);
            });
            view.addView(item, size, size);
        }
    }

    public View getView() {
        return view;
    }
}
