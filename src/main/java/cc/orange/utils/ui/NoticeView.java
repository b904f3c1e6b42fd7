/*
 * Rotates through an array of strings in a TextSwitcher, driven by a Runnable posted on the view.
 * Configure it with the with* methods, then call start. Each advance shows the next text and
 * schedules the following one after the interval.
 */
package cc.orange.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.AnimRes;

/** Shows its texts one after another, each for the given time. */
public class NoticeView extends TextSwitcher {
    private String[] texts = new String[0];
    private int index;
    private long interval;
    /**
     * A single Runnable instance lets removeCallbacks cancel the pending advance.
     */
    private final Runnable next = this::advance;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setSingleLine(true);
            text.setTextColor(0xFFE07000);
            return text;
        });
    }

    public NoticeView withInAnimation(@AnimRes int anim) {
        setInAnimation(getContext(), anim);
        return this;
    }

    public NoticeView withOutAnimation(@AnimRes int anim) {
        setOutAnimation(getContext(), anim);
        return this;
    }

    public NoticeView withTexts(String[] texts) {
        // New texts take effect on the next advance; this does not restart the cycle.
        this.texts = texts;
        return this;
    }

    /** Starts at the first text and moves on every {@code ms}. */
    public void start(long ms) {
        // Removes any pending advance, so calling start again does not run two cycles.
        removeCallbacks(next);
        interval = ms;
        // Starts at -1 so the first advance lands on index 0.
        index = -1;
        advance();
    }

    private void advance() {
        if (texts.length == 0) {
            // With no texts the line is blanked without animation and nothing is scheduled.
            setCurrentText("");
            return;
        }
        // Wraps around: with three texts the index runs 0, 1, 2, 0.
        index = (index + 1) % texts.length;
        setText(texts[index]);
        // A single text is shown once and not reposted.
        if (texts.length > 1) {
            postDelayed(next, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle when the view leaves the window; it resumes only on another start.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
