/*
 * Shows the member's current level, next level, progress between them and avatar. onCreate sets
 * the layout, binds the views, shows a loading label and asks MemberLogic for the level data. A
 * successful reply is stored in memberLevel and then pushed into the views by setData. A failed
 * reply only raises a toast, so the loading label stays up and no field is filled. The return
 * arrow calls onViewClicked through the injector, which finishes the activity.
 */
package cn.net.welrono.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import api.GenericCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.models.user.MemberLevel;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.view.ProgressView;

import de.hdodenhof.circleimageview.CircleImageView;

import library.GlideHelper;
import library.ToastHelper;

public class MyGradeActivity extends UserBaseActivity {


    ImageView itplusReturn;
    TextView itplusTopText;
    ImageView ivCurrentLevel;
    CircleImageView ivSecondHead;
    ImageView ivNextLevel;
    TextView tvCurrentName;
    ProgressView progressView;
    TextView tvNextName;
    TextView tvTips;
    TextView tvLoading;
    /**
     * Null until the level request succeeds; setData reads it and is only called from onSuccess,
     * after the assignment.
     */
    private MemberLevel memberLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_grage_layout);
        // Must follow setContentView, because the injector's required lookups throw if the layout
        // has not been inflated yet.
        ButterKnife.inject(this);
        itplusTopText.setText("我的等级");
        tvLoading.setVisibility(View.VISIBLE);
        getMemberLevel();
    }

    private void getMemberLevel() {
        loadProgressHUD.show();
        MemberLogic.api_member_level(this, MemberLevel.class, new GenericCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast relies on the callback delivering an instance of the class passed as
                // the second argument of the request.
                memberLevel = (MemberLevel) result;
                setData();
            }

            @Override
            public void onFail(int code, String message) {
                // tvLoading is not hidden on this path, so the loading label stays on screen after
                // a failure.
                ToastHelper.failed(MyGradeActivity.this, message);
            }
        });
    }

    private void setData() {
        // Hides the loading label shown in onCreate before the real values are written.
        tvLoading.setVisibility(View.GONE);
        tvCurrentName.setText(memberLevel.getCurrent_level_name());//当前等级名称
        tvNextName.setText(memberLevel.getNext_level_name());//下一等级名称
        tvTips.setText(memberLevel.getNext_level_tip());//tips
        // Progress is measured from the current level's threshold, not from zero: with current
        // 100, next 300 and member 180 diamonds, the max is 200 and the count is 80.
        progressView.setMaxCount(memberLevel.getNext_level_diamonds() - memberLevel.getCurrent_level_diamonds());//最大值
        progressView.setCurrentCount(memberLevel.getMember_diamonds() - memberLevel.getCurrent_level_diamonds());//当前值

        //等级图标
        GlideHelper.getInstance().LoadContextBitmap(this, memberLevel.getCurrent_level_logo_path(), ivCurrentLevel, 0, 0, null);
        GlideHelper.getInstance().LoadContextBitmap(this, memberLevel.getNext_level_logo_path(), ivNextLevel, 0, 0, null);
        // The avatar goes into a CircleImageView through the circular loader, while the two level
        // icons use the plain bitmap loader.
        GlideHelper.getInstance().LoadContextCircleBitmap(this, memberLevel.getHead_image_path(), ivSecondHead, 0, 0);


    }

    /**
     * Reached only through the return arrow's click binding.
     */
    public void onViewClicked() {
        finish();
    }
}
