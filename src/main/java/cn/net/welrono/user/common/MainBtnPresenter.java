/*
 * Keeps a main button disabled until every registered EditText holds text. One shared TextWatcher
 * is attached to each field passed to setTextWatcher. On every change it rechecks all the fields
 * and sets the button's enabled state.
 */
package cn.net.welrono.user.common;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import presenter.IPresenter;

/**
 * 主要按钮 Presenter
 */

public class MainBtnPresenter implements IPresenter{

    private TextView tvMainBtn;
    private EditText[] editTexts;
    private MyTextWatcher myTextWatcher;

    public MainBtnPresenter(TextView tvMainBtn) {

        this.tvMainBtn = tvMainBtn;
        // The button starts disabled and changes only after the text changes in a registered
        // field.
        this.tvMainBtn.setEnabled(false);
        myTextWatcher = new MyTextWatcher();

    }


    /**
     * Replaces the array the watcher checks, and attaches the watcher to each field given.
     */
    public void setTextWatcher(EditText... editTexts){
        this.editTexts = editTexts;
        for (EditText editText : editTexts){
            editText.addTextChangedListener(myTextWatcher);
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    private class MyTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Rechecks all fields, not just the one that changed. For example, with two fields,
            // one empty field keeps the button off.
            boolean isBtnEnable = true;
            for (int i = 0; i < editTexts.length; i++) {
                if (TextUtils.isEmpty(editTexts[i].getText().toString())) {
                    isBtnEnable = false;
                }
            }

            if (isBtnEnable) {
                tvMainBtn.setEnabled(true);
            } else {
                tvMainBtn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
