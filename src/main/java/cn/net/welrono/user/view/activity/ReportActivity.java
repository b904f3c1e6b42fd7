/*
 * Lets the user report an actor by choosing one category from a fixed list, typing a reason and
 * adding up to nine gallery pictures. Chosen pictures accumulate in picturList, which
 * pictureAdapter shows and onDelete trims. On submit each picture is scaled down, written to a
 * file and uploaded. The success callback that finds imageIndex at the last slot calls
 * reportActor, which posts the category, joined image paths, reason, actor_id and optional
 * order_id through MemberLogic. The screen closes after the success toast. actor_id and order_id
 * come from the starting intent.
 */
package cn.net.welrono.user.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import api.BaseResponseCallback;
import api.StringCallback;
import api.ToastCallback;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.ReportAdapter;
import cn.net.welrono.user.adapter.ReportPictureAdapter;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.view.NoScrollGridView;
import cn.net.welrono.user.view.NoScrollListview;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.ImageHelper;
import library.OssFileHelper;
import library.ToastHelper;

import models.BaseResponse;

import presenter.IPresenter;
import presenter.PermissionPresenter;

public class ReportActivity extends UserBaseActivity implements ReportAdapter.ChooseListener, ReportPictureAdapter.DeletePhotoListener {

    TextView itplusTopText;
    EditText etContent;
    ImageView ivAddPic;
    NoScrollListview listView;
    NoScrollGridView gridView;
    private static final int REQUEST_CODE_GALLERY = 1;
    private ReportAdapter reportAdapter;
    /**
     * Empty means no category is chosen, and submit is refused while it is empty.
     */
    private String report_type = "";
    /**
     * Report categories; positions passed to onChoose index into this list.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Local paths of chosen pictures, shared with pictureAdapter; onViewClicked caps it at nine.
     */
    private ArrayList<String> picturList = new ArrayList<>();
    /**
     * One slot per picture, filled with uploaded relative paths in the order their success
     * callbacks arrive.
     */
    private String[] reportImage;
    private long actor_id;
    private ReportPictureAdapter pictureAdapter;
    //当前上传的图片index
    private int imageIndex = 0;
    private FunctionConfig.Builder functionConfigBuilder;
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Chosen photos are appended, so repeated gallery visits add to earlier picks; a null
            // or empty result changes nothing.
            if (resultList != null && resultList.size() > 0) {
                for (int j = 0; j < resultList.size(); j++) {
                    picturList.add(resultList.get(j).getPhotoPath());
                }
                pictureAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ReportActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * 0 means no order, and reportActor then leaves order_id out of the request.
     */
    private int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jubao);
        ButterKnife.inject(this);
        itplusTopText.setText("举报");
        initGallery();
        presenters = new IPresenter[]{
                new PermissionPresenter(this, new int[]{3}, true)
        };
        setData();
        pictureAdapter = new ReportPictureAdapter(this, picturList, this);
        gridView.setAdapter(pictureAdapter);
        // Missing extras leave both ids at 0.
        if (getIntent() != null) {
            actor_id = getIntent().getLongExtra("actor_id", 0);
            order_id = getIntent().getIntExtra("order_id", 0);
        }
    }

    private void initGallery() {
        // The builder is kept and rebuilt on each gallery open, where the max-select size is reset
        // to the room left below nine.
        functionConfigBuilder = new FunctionConfig.Builder();
        //最大数量
        functionConfigBuilder.setMutiSelectMaxSize(9);
        //是否可以编辑图片
        functionConfigBuilder.setEnableEdit(false);
        //是否可以旋转图片
        functionConfigBuilder.setEnableRotate(false);
        //旋转后是否替换原路径
        functionConfigBuilder.setRotateReplaceSource(false);
        //布尔选择，是否开启裁剪功能
        functionConfigBuilder.setEnableCrop(true);
        //是否使用正方形图片裁剪
        functionConfigBuilder.setCropSquare(false);
        //裁剪后是否替换原路径
        functionConfigBuilder.setCropReplaceSource(false);
        //是否强制裁剪
        functionConfigBuilder.setForceCrop(false);
        //布尔选择，是否开启和使用相机
        functionConfigBuilder.setEnableCamera(false);
        //布尔选择：是否开启预览功能
        functionConfigBuilder.setEnablePreview(true);

    }

    /**
     * 初始化要选择的内容
     */
    private void setData() {
        list.add("色情");
        list.add("广告");
        list.add("欺诈");
        list.add("政治敏感");
        list.add("侵权");
        list.add("恐吓");
        list.add("违禁品 ");
        // The adapter reports row choices back through onChoose.
        reportAdapter = new ReportAdapter(this, list, this);
        reportAdapter.setSelectedList(list.size());
        listView.setAdapter(reportAdapter);
    }

    @Override
    public void onChoose(int position, boolean isChoose) {
        // Only one category is held; deselecting any row clears report_type, whichever row it came
        // from.
        if (isChoose) {
            report_type = list.get(position);
        } else {
            report_type = "";
        }
    }

    /**
     * 删除选择的图片
     */
    @Override
    public void onDelete(int position) {
        // position must be a valid index into picturList; the grid redraws from the same list.
        picturList.remove(position);
        pictureAdapter.notifyDataSetChanged();
    }

    /**
     * 提交举报
     */
    private void reportActor(String[] reportImage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("report_type", report_type);
        // Paths are joined with commas: for "/a.jpg" and "/b.jpg" the loop builds "/a.jpg,/b.jpg,"
        // and the substring drops the trailing comma. Without images, image_paths is sent blank.
        if (reportImage != null && reportImage.length > 0) {

            String reportImages = "";
            for (String imagePath : reportImage) {
                reportImages += imagePath + ",";
            }

            int index = reportImages.length();
            if (index > 0) {
                reportImages = reportImages.substring(0, index - 1);
            }
            params.put("image_paths", reportImages);
        } else {
            params.put("image_paths", "");
        }
        params.put("reason", etContent.getText().toString());
        if (order_id != 0)
            params.put("order_id", order_id);
        params.put("actor_id", actor_id);
        MemberLogic.member_report_actor(this, params, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse result) {
                // The screen closes only after the success toast completes; on failure it stays
                // open with its input.
                ToastHelper.success(ReportActivity.this, "举报成功", new ToastCallback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                });

            }

            @Override
            public void onFail(BaseResponse response) {
                ToastHelper.failed(ReportActivity.this, "举报失败");
            }
        });
    }

    @SuppressWarnings("unused")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            case R.id.ivAddPic:
                // With 9 pictures already chosen the gallery is not opened. Otherwise the
                // selection limit is the room left, so 3 chosen allows 6 more.
                if (picturList.size() >= 9) {
                    ToastHelper.warning(this, "最多上传9张");
                    return;
                }
                functionConfigBuilder.setMutiSelectMaxSize(9 - picturList.size());
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfigBuilder.build(), mOnHanlderResultCallback);
                break;
            case R.id.tvSubmit:
                // A category is required; the reason text and pictures are optional.
                if (TextUtils.isEmpty(report_type)) {
                    ToastHelper.warning(this, "请选择举报内容");
                    return;
                }
                if (picturList.size() > 0) {
                    // A fresh array and a zeroed index on each submit, so paths from an earlier
                    // attempt are not reused.
                    reportImage = new String[picturList.size()];
                    imageIndex = 0;
                    for (int i = 0; i < picturList.size(); i++) {
                        //获取压缩后文件
                        Bitmap bitmap = ImageHelper.decodeScaleImage(picturList.get(i), 200, 200);
                        // Each picture is decoded scaled toward 200x200 and saved under the
                        // current time plus its loop index, so files from one submit get distinct
                        // names.
                        File filename = ImageHelper.getBitmapToFile(bitmap, System.currentTimeMillis() + "_" + i);
                        loadProgressHUD.setLabel("正在上传...").show();
                        // All uploads are started in the loop without waiting; their results
                        // return only through this callback.
                        OssFileHelper.uploadOssFile(getApplicationContext(), filename.toString(), 1, new StringCallback() {
                            @Override
                            public void onSuccess(String relativePath) {
                                // An empty path returns before storing anything or advancing
                                // imageIndex.
                                if (TextUtils.isEmpty(relativePath)) {
                                    ToastHelper.warning(ReportActivity.this, "上传失败");
                                    return;
                                }
                                reportImage[imageIndex] = "/" + relativePath;
                                // The report is sent only when every upload succeeds, because the
                                // n-th successful callback is the one that finds imageIndex at
                                // n-1. With 3 pictures, callbacks fill slots 0, 1 and 2, and the
                                // third one sends the report.
                                if (imageIndex == picturList.size() - 1) {
                                    reportActor(reportImage);
                                }
                                imageIndex++;
                            }

                            @Override
                            public void onFail() {
                                // A failed upload only shows a toast; it neither advances
                                // imageIndex nor sends the report.
                                ToastHelper.failed(ReportActivity.this, "上传失败");

                            }
                        });

                    }
                } else {
                    // Without pictures the report is sent at once with no images.
                    reportActor(null);
                }
                break;
        }
    }
}
