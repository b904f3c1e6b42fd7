/*
 * Builds a six-box PIN dialog. onCreate adds the boxes in code and a watcher on the input field
 * that redraws them on every change. At six characters the watcher closes the dialog and passes
 * the text to the listener. show resets the input each time, so reopening starts blank.
 */
package cn.net.welrono.user.view.passdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.welrono.user.R;

/**
 * 支付密码: six boxes that fill with a dot per digit typed; the sixth digit closes the dialog and
 * hands the password on.
 */
public class PayPassDialog extends Dialog {

    private static final int PASS_LENGTH = 6;

    private Context mContext;
    private OnPassFinishListener listener;
    private EditText etPayPass;

    public PayPassDialog(Context context, OnPassFinishListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        // The listener must not be null, because the watcher calls it without a check.
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pay_pass_dialog, null);
        setContentView(view);
        LinearLayout boxes = view.findViewById(R.id.llPassBoxes);
        // Converts 44 dp to pixels, for example 132 px at density 3.
        int size = (int) (44 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < PASS_LENGTH; i++) {
            TextView box = new TextView(mContext);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            // The border is 2 pixels and is not scaled by density.
            border.setStroke(2, Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            boxes.addView(box, new LinearLayout.LayoutParams(size, size));
        }
        etPayPass = view.findViewById(R.id.etPayPass);
        etPayPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every box is rewritten on each change, so deleting a digit clears its dot again.
                for (int i = 0; i < PASS_LENGTH; i++) {
                    ((TextView) boxes.getChildAt(i)).setText(i < s.length() ? "●" : "");
                }
                // Fires only when the text is exactly six characters long.
                if (s.length() == PASS_LENGTH) {
                    String pass = s.toString();
                    // The dialog closes before the listener runs.
                    dismiss();
                    listener.onPassFinish(pass);
                }
            }
        });
        // Cancel closes the dialog without calling the listener.
        view.findViewById(R.id.tvPassCancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Each show starts with empty boxes.
     */
    @Override
    public void show() {
        // super.show() must come first, because the first show runs onCreate, which assigns
        // etPayPass.
        super.show();
        // Clearing the text runs the watcher, which blanks all boxes.
        etPayPass.setText("");
        etPayPass.requestFocus();
    }

    public interface OnPassFinishListener {
        void onPassFinish(String pass);
    }
}
