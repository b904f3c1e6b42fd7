/*
 * Adds input behaviour to a mobile field and a password field. Each field has a delete button that
 * is shown only while that field has focus and holds text, and clicking the button clears the
 * field. The mobile number is regrouped with spaces as the user types, and the password can be
 * switched between plain and masked display. Focus changes and both text watchers all go through
 * setDeleteVisibility, so the button's visibility is recomputed on every edit and every focus
 * move. Any of the four views may be null, and listeners are registered only for the views that
 * are present.
 */
package cn.net.welrono.account.presenter;

import activity.BaseActivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.net.welrono.account.R;

import presenter.IPresenter;

public class EditTextPresenter implements IPresenter, View.OnFocusChangeListener, View.OnClickListener {

    private BaseActivity baseActivity;
    private EditText etPassword;
    private EditText etMobile;
    private LinearLayout deletePassword;
    private LinearLayout deleteMobile;


    public EditTextPresenter(BaseActivity baseActivity, EditText etMobile, LinearLayout deleteMobile,  EditText etPassword, LinearLayout deletePassword) {
        this.baseActivity = baseActivity;
        this.etPassword = etPassword;
        this.etMobile = etMobile;
        this.deletePassword = deletePassword;
        this.deleteMobile = deleteMobile;
        init();
        this.onCreate();
    }

    private void init() {

        if (etMobile != null) {
            etMobile.addTextChangedListener(new MobileTextWatch());
            etMobile.setOnFocusChangeListener(this);
        }

        if (etPassword != null) {
            etPassword.addTextChangedListener(new PasswordTextWatch());
            etPassword.setOnFocusChangeListener(this);
        }

        if (deletePassword != null) {
            deletePassword.setOnClickListener(this);
        }

        if (deleteMobile != null) {
            deleteMobile.setOnClickListener(this);
        }

    }

    /**
     * Passing false shows the password as plain text with the icon_cansee image, and true masks it
     * with icon_notsee. Neither etPassword nor view is null-checked here, so both must be present.
     */
    public void setPasswordState(boolean hidePassword , final ImageView view){
        if (hidePassword == false ){
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            view.setImageDrawable(ContextCompat.getDrawable(baseActivity,R.drawable.icon_cansee));
        }else{
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            view.setImageDrawable(ContextCompat.getDrawable(baseActivity,R.drawable.icon_notsee));
        }
        // Keeps the caret at the end after the transformation method is swapped.
        etPassword.setSelection(etPassword.getText().length());
    }

    private void setDeleteVisibility(View v, boolean hasFocus) {

        // The v == comparison picks which field's button to update, so one method serves both
        // fields and both kinds of listener.
        if (v == etPassword && etPassword != null && deletePassword != null) {
            if (hasFocus && etPassword.getText().length() > 0) {
                deletePassword.setVisibility(View.VISIBLE);
            } else {
                deletePassword.setVisibility(View.GONE);
            }
        }

        if (v == etMobile && etMobile != null && deleteMobile != null ) {
            if (hasFocus && etMobile.getText().length() > 0){
                deleteMobile.setVisibility(View.VISIBLE);
            }else{
                deleteMobile.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setDeleteVisibility(v, hasFocus);
    }


    @Override
    public void onClick(View v) {

        // Only the delete buttons are registered for clicks, so any other view falls through and
        // does nothing.
        if (v == deleteMobile){
            // Clearing the text fires the text watcher, which then hides this button because the
            // field is now empty.
            etMobile.setText("");
        }else if (v == deletePassword){
            etPassword.setText("");
        }
    }

    /**
     * The IPresenter lifecycle hooks hold no work in this presenter.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }


    private class MobileTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setDeleteVisibility(etMobile, etMobile.hasFocus());
            // Only single-character typing or deletion is reformatted. The setText calls below
            // replace the whole text and fire this watcher again with count equal to the new
            // length, which is at least 3, so this guard stops them from recursing.
            // Multi-character pastes are left as pasted.
            if (count == 1 || count == 0) {
                // Spaces are stripped so the digits are regrouped from scratch each time; for
                // example, 13800138 becomes 138 0013 8, and 1380 becomes 138 0.
                String mobileString = etMobile.getText().toString().replace(" ", "");
                // Handles deleting back to a trailing space: when 138 0 loses its last digit, the
                // text is 138 followed by a space (4 characters, 3 digits), and it is trimmed to
                // 138.
                if (mobileString.length() <= 3 && s.toString().length() == 4){
                    etMobile.setText(mobileString);
                }
                if (mobileString.length() > 3 && mobileString.length() < 8) {
                    etMobile.setText(mobileString.substring(0,3) + " " + mobileString.substring(3,mobileString.length()));
                }
                if (mobileString.length() > 7) {
                    etMobile.setText(mobileString.substring(0,3) + " " + mobileString.substring(3,7) + " " + mobileString.substring(7,mobileString.length()));
                }
                // The caret always jumps to the end, including after edits made in the middle of
                // the number.
                etMobile.setSelection(etMobile.getText().toString().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    private class PasswordTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Password text is never reformatted; only the delete button's visibility follows it.
            setDeleteVisibility(etPassword, etPassword.hasFocus());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
