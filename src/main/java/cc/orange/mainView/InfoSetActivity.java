/*
 * Sets a fixed title, makes the back view close the screen and shows the passed id.
 */
package cc.orange.mainView;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cc.orange.R;
import cc.orange.base.BaseActivity;
import cc.orange.databinding.InfoSetActivityBinding;

/** About the person of a chat (extra "uid"). */
public class InfoSetActivity extends BaseActivity {

    private InfoSetActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info_set);
        binding.homeTitle.setText("聊天设置");
        binding.infosetImg3.setOnClickListener(v -> finish());
        // A missing extra gives null, which string concatenation prints as "ID null".
        binding.discItemText1.setText("ID " + getIntent().getStringExtra("uid"));
    }
}
