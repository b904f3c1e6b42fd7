/*
 * Lets the user rate a finished live call. It loads the call summary for the liveStreamId from the
 * intent, shows the actor, minutes, spending and gift totals, and offers impression tags. Star
 * changes reach rating through the rating bar listener, and tag choices reach selecedIds through
 * onSelected. Submit checks both and posts them with the stream id. Picking tags and opening a
 * report both read liveStreamEnd, so they rely on the summary having loaded.
 */
package cn.net.welrono.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.BaseResponseCallback;
import api.GenericCallback;
import api.ToastCallback;

import butterknife.ButterKnife;

import cn.net.welrono.businesslogic.LiveStreamLogic;
import cn.net.welrono.models.user.LiveStreamEnd;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.CommentTagAdapter;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.view.CoustomRatingBar;
import cn.net.welrono.user.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import library.GlideHelper;
import library.ToastHelper;

import models.BaseResponse;

public class CommentActivity extends UserBaseActivity implements TagFlowLayout.OnSelectListener {

    TextView itplusLeftTextview;
    ImageView itplusLeftImageview;
    TextView itplusTopText;
    ImageView itplusRightImageview;
    ImageView ivRight;
    TextView itplusRightTextview;
    ImageView itplusRightImage;
    TextView itplusLine;
    RelativeLayout itplusHeadBar;
    ImageView itplusReturn;
    CircleImageView ivHead;
    CoustomRatingBar ratingbar;
    TagFlowLayout tagFlowLayout;
    TextView tvSubmit;
    TextView tvName;
    TextView tvSign;
    TextView tvMobile;
    TextView tvMobileCount;
    TextView tvGift;
    TextView tvGitCount;
    TextView tvLoading;
    //评价星星数量
    private float rating = 0;
    /**
     * Null until live_stream_end succeeds; report clicks are ignored while it is null.
     */
    private LiveStreamEnd liveStreamEnd;
    /**
     * 0 means the intent gave no id, and then no summary is fetched.
     */
    private int liveStreamId = 0;
    /**
     * Shared by reference with commentTagAdapter; setData appends the loaded tags to it and then
     * notifies the adapter.
     */
    private List<LiveStreamEnd.ImpressionListBean> impressionListBeans = new ArrayList<>();
    private CommentTagAdapter commentTagAdapter;
    /**
     * Comma-separated impression ids of the picked tags, rebuilt on each selection change; empty
     * until a tag is chosen.
     */
    private String selecedIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_layout);
        ButterKnife.inject(this);
        itplusTopText.setText("评价");
        ratingbar.setStar(rating);
        if (getIntent() != null) {
            liveStreamId = getIntent().getIntExtra("liveStreamId", 0);
        }
        // Without an id no tags are loaded, so submit cannot pass the tag check.
        if (liveStreamId != 0) {
            getCommentData();
        }
        commentTagAdapter = new CommentTagAdapter(this, impressionListBeans, tagFlowLayout);
        tagFlowLayout.setAdapter(commentTagAdapter);
        tagFlowLayout.setOnSelectListener(this);
        // Three is both the most tags that can be picked and the exact count submit requires.
        tagFlowLayout.setMaxSelectCount(3);
        ratingbar.setOnRatingChangeListener(new CoustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                rating = ratingCount;
            }
        });
    }

    /**
     * 获取评价数据
     */
    private void getCommentData() {
        // Shows a progress label, then fetches the summary for liveStreamId. Success stores it and
        // fills the page; failure only shows the error text.
        loadProgressHUD
                .setLabel("正在加载...")
                .show();
        LiveStreamLogic.live_stream_end(this, liveStreamId, LiveStreamEnd.class, new GenericCallback<LiveStreamEnd>() {
            @Override
            public void onSuccess(LiveStreamEnd response) {
                liveStreamEnd = response;
                setData();
            }

            @Override
            public void onFail(int statusCode, String errorString) {
                ToastHelper.failed(CommentActivity.this, errorString);
            }
        });
    }

    /**
     * 设置页面数据
     */
    private void setData() {
        tvLoading.setVisibility(View.GONE);
        GlideHelper.getInstance().LoadContextCircleBitmap(CommentActivity.this, liveStreamEnd.getActor_head_image_path(), ivHead, R.drawable.default_head_girl, R.drawable.default_head_girl);
        tvName.setText(liveStreamEnd.getActor_name());
        tvSign.setText(liveStreamEnd.getActor_signature());
        tvMobile.setText("通话:" + liveStreamEnd.getMinutes() + "分钟");
        tvMobileCount.setText("花费:" + liveStreamEnd.getLive_cost_diamonds() + "钻");
        tvGift.setText("发出礼物:" + liveStreamEnd.getGift_give_quantity() + "个");
        tvGitCount.setText("花费:" + liveStreamEnd.getGift_cost_diamonds() + "钻");
        // The response must carry an impression list, which may be empty; only a non-empty one is
        // appended and redrawn.
        if (liveStreamEnd.getImpression_list().size() > 0) {
            impressionListBeans.addAll(liveStreamEnd.getImpression_list());
            commentTagAdapter.notifyDataChanged();
        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            case R.id.llReport:
                // Before the summary loads there is no actor or order id to report, so the click
                // does nothing.
                if (liveStreamEnd == null) {
                    break;
                }
                Intent intent = new Intent(this, ReportActivity.class);
                intent.putExtra("actor_id", liveStreamEnd.getActor_id());
                intent.putExtra("order_id", liveStreamEnd.getOrder_id());
                startActivity(intent);
                break;
            case R.id.tvSubmit:
                if (rating == 0) {
                    ToastHelper.warning(this, "请为异性打星");
                    return;
                }
                // An selecedIds of "4, 7, 9" splits into three parts and passes; one or two tags
                // fail, and an empty string is caught by isEmpty first.
                if (TextUtils.isEmpty(selecedIds) || selecedIds.split(",").length != 3) {
                    ToastHelper.warning(this, "请选择三个标签");
                    return;
                }
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("impressionsids", selecedIds);
                // The star count is sent as the float last reported by the rating bar.
                hashMap.put("star", rating);
                hashMap.put("live_stream_id", liveStreamId);
                LiveStreamLogic.live_stream_comment(this, hashMap, new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The page closes only once the success toast completes; on failure it
                        // stays open with the server's message shown.
                        ToastHelper.success(CommentActivity.this, "评价成功", new ToastCallback() {
                            @Override
                            public void onComplete() {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        ToastHelper.failed(CommentActivity.this, response.getMessage());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Positions in selectPosSet index the loaded impression list, in the order the adapter shows
     * it, so liveStreamEnd must already be set.
     */
    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        List<Integer> ids = new ArrayList<>();
        for (Integer i : selectPosSet) {
            ids.add(liveStreamEnd.getImpression_list().get(i).getImpression_id());
        }
        // List.toString gives "[4, 7, 9]". Cutting off the brackets leaves "4, 7, 9", with a space
        // after each comma, and an empty set gives "".
        selecedIds = ids.toString().substring(1, ids.toString().length() - 1);
    }
}
