/*
 * Shows a comment detail screen whose only working action is going back. onCreate sets the layout,
 * then injects the views, then sets the title last, because initData writes to a field that
 * injection fills.
 */
package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;

public class CommentDetailActivity extends UserBaseActivity {

    TextView itplusTopText;

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_detail_layout);
        ButterKnife.inject(this);
        initData();
    }

    private void initData() {
        itplusTopText.setText("评论详情");
    }


    public void onViewClicked(View view) {
        // Like, comment and delete clicks reach this switch, but their cases do nothing; only the
        // back view closes the screen.
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            case R.id.llLike:
                break;
            case R.id.llComment:
                break;
            case R.id.llDelete:
                break;
        }
    }
}
