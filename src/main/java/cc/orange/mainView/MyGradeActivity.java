/*
 * Reuses the shared simple-list layout as a titled page whose back button finishes the screen. The
 * top-right action is made visible, labelled, and opens GradeListActivity. No list data is loaded
 * here.
 */
package cc.orange.mainView;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cc.orange.R;
import cc.orange.base.BaseActivity;

/** My level: leads to the level table. */
public class MyGradeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        ((TextView) findViewById(R.id.simple_title)).setText("我的等级");
        findViewById(R.id.simple_back).setOnClickListener(v -> finish());
        TextView action = findViewById(R.id.simple_action);
        action.setText("等级说明");
        action.setVisibility(TextView.VISIBLE);
        action.setOnClickListener(v -> startActivity(new Intent(this, GradeListActivity.class)));
    }
}
