// Stand-in for GridPasswordView (com.jungly.gridpasswordview.GridPasswordView, early onChanged/onMaxLength API), written from its callers.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of six cells for a numeric password. The digits are typed into the input field (the first
 * child, kept narrow and see-through; tapping a cell focuses it and opens the keyboard); each cell
 * shows a dot for a typed digit. Every change goes to
 * onChanged, and reaching six digits also to onMaxLength.
 */
public class GridPasswordView extends LinearLayout {
    private static final int PASSWORD_LENGTH = 6;

    private final EditText mInput;
    private final TextView[] mCells = new TextView[PASSWORD_LENGTH];
    private OnPasswordChangedListener mListener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        mInput = new EditText(context);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        mInput.setCursorVisible(false);
        mInput.setTextColor(Color.TRANSPARENT);
        mInput.setBackgroundColor(Color.TRANSPARENT);
        mInput.setLayoutParams(new LayoutParams(1, LayoutParams.MATCH_PARENT));
        addView(mInput);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            cell.setTextSize(20);
            cell.setBackgroundColor(i % 2 == 0 ? Color.WHITE : Color.rgb(0xF2, 0xF2, 0xF2));
            cell.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            cell.setOnClickListener(v -> {
                mInput.requestFocus();
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mInput, 0);
            });
            mCells[i] = cell;
            addView(cell);
        }
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onPasswordChanged(s.toString());
            }
        });
    }

    private void onPasswordChanged(String password) {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            mCells[i].setText(i < password.length() ? "●" : "");
        }
        if (mListener == null) {
            return;
        }
        mListener.onChanged(password);
        if (password.length() == PASSWORD_LENGTH) {
            mListener.onMaxLength(password);
        }
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    public interface OnPasswordChangedListener {
        /** The password after every change. */
        void onChanged(String psw);

        /** The password once all six cells are filled. */
        void onMaxLength(String psw);
    }
}
