/*
 * Edits one member profile field, chosen by the caller's "updateField" extra.
 * UpdateMemberUtil.loadField sets up the title and input for that field. updateMemberData saves
 * the edited text, and the activity finishes from its completion callback. The activity is its own
 * TextWatcher and shows the clear button only while the field holds text.
 */
package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.CompleteCallback;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.common.UpdateMemberUtil;

import library.ToastHelper;

public class ChangeDetailActivity extends UserBaseActivity implements TextWatcher {
    ImageView itplusReturn;
    TextView itplusTopText;
    TextView itplusRightTextview;
    RelativeLayout itplusHeadBar;
    EditText etContent;
    RelativeLayout rlCancel;

    private int updateField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_detail);
        ButterKnife.inject(this);
        if (getIntent() != null) {
            // getIntExtra returns 0 when the extra is missing, so field 0 is edited by default.
            updateField = getIntent().getIntExtra("updateField", 0);
        }
        // The watcher is added before loadField, so any text loadField writes into etContent
        // already toggles rlCancel.
        etContent.addTextChangedListener(this);
        itplusRightTextview.setText("保存");
        UpdateMemberUtil.loadField(this, updateField, itplusTopText, etContent);
        etContent.requestFocus();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            case R.id.rl_cancel:
                // Clearing the text fires onTextChanged, which hides rlCancel again.
                etContent.setText("");
                break;
            case R.id.itplus_right_textview:

                // The blank check trims, but the untrimmed text is what gets saved: " abc " passes
                // and is sent with its spaces.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastHelper.warning(this, "请填写内容");
                } else {


                    UpdateMemberUtil.updateMemberData(this, updateField, etContent.getText().toString(),
                            new CompleteCallback() {
                                @Override
                                public void onComplete() {
                                    // The screen closes only from this callback, and
                                    // updateMemberData decides whether and when the callback
                                    // fires.
                                    finish();
                                }
                            });
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field rather than s; both hold the same text here. An empty field hides
        // rlCancel with GONE, so the view also stops taking layout space.
        if (etContent.getText().toString().length() > 0) {
            rlCancel.setVisibility(View.VISIBLE);
        } else {
            rlCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
