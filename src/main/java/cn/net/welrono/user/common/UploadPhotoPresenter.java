/*
 * Lets the user pick one image from the camera or the gallery, uploads it through OssFileHelper,
 * and reports the result through OnUpLoadListener. The constructor runs onCreate, which builds the
 * permission presenter, the progress dialog and the gallery config, so showPopWidow can be called
 * right after construction. A choice in the popup checks storage and camera permissions, then
 * opens the picker. The picker's result callback passes the first photo's path to upLoadToOss,
 * which shows the dialog while the upload runs.
 */
package cn.net.welrono.user.common;

import activity.BaseActivity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import api.StringCallback;
import api.ToastCallback;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import constant.Constant;

import java.util.List;

import library.OssFileHelper;
import library.PermissionsHelper;
import library.ToastHelper;

import presenter.IPresenter;
import presenter.PermissionPresenter;

import view.PopupPhotoSelectView;

public class UploadPhotoPresenter implements IPresenter{
    private BaseActivity baseActivity;
    private View rootView;

    private OnUpLoadListener onUpLoadListener;
    private IPresenter[] myPresenters;

    private PopupPhotoSelectView popupWindowView;

    /**
     * Public, and built again each time a picker opens, so a caller can change these options after
     * construction and before showPopWidow.
     */
    public FunctionConfig.Builder functionConfigBuilder;

    private static final int REQUEST_CODE_GALLERY = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    private int method;
    private int camera =1, photo =2;
    private ProgressDialog dialog;

    public UploadPhotoPresenter(BaseActivity baseActivity, View rootView, OnUpLoadListener onUpLoadListener) {
        this.baseActivity = baseActivity;
        this.rootView = rootView;
        this.onUpLoadListener = onUpLoadListener;
        onCreate();
    }

    @Override
    public void onCreate() {
        // Index 0 must stay the PermissionPresenter, since checkpermisstion casts myPresenters[0]
        // to request permissions.
        myPresenters = new IPresenter[]{
            new PermissionPresenter(baseActivity, new int[]{
                    4,
                    3,
            }, true),
        };
        dialog = new ProgressDialog(baseActivity);
        dialog.setTitle("提示");
        dialog.setMessage("正在上传，请稍等··");
        dialog.setCanceledOnTouchOutside(false);
        initGallery();
    }

    /**
     * Limits selection to one image and allows editing, rotating and optional cropping; edited
     * results don't overwrite the source file, and the camera inside the gallery is turned off.
     */
    private void initGallery() {
        functionConfigBuilder = new FunctionConfig.Builder();
        functionConfigBuilder.setMutiSelectMaxSize(1);
        functionConfigBuilder.setEnableEdit(true);
        functionConfigBuilder.setEnableRotate(true);
        functionConfigBuilder.setRotateReplaceSource(false);
        functionConfigBuilder.setEnableCrop(true);
        functionConfigBuilder.setCropSquare(false);
        functionConfigBuilder.setCropReplaceSource(false);
        functionConfigBuilder.setForceCrop(false);
        functionConfigBuilder.setEnableCamera(false);
        functionConfigBuilder.setEnablePreview(true);
    }

    public void showPopWidow() {
        popupWindowView = new PopupPhotoSelectView(baseActivity, new PopupPhotoSelectView.OnSelectListener() {

            @Override
            public void selectCamera() {
                popupWindowView.dismiss();
                method = camera;
                if (checkpermisstion())
                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfigBuilder.build(), mOnHanlderResultCallback);
            }

            @Override
            public void selectPhoto() {
                popupWindowView.dismiss();
                method = photo;
                if (checkpermisstion())
                    GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfigBuilder.build(), mOnHanlderResultCallback);
            }
        });
        popupWindowView.show();
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first photo is used; a null or empty list does nothing and shows no dialog.
            if(resultList != null && resultList.size() > 0 ){
                String path = resultList.get(0).getPhotoPath();
                upLoadToOss(path);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastHelper.failed(baseActivity, errorMsg);
        }
    };


    /**
     * The camera and the gallery path both need storage and camera permission. When either is
     * missing, a warning toast is shown, permissions are requested once it completes, and
     * returning false keeps the picker closed for this tap.
     */
    private boolean checkpermisstion() {
        if (PermissionsHelper.hasPermissions(baseActivity, Constant.Permission.StoragePERMISSIONS) &&
                PermissionsHelper.hasPermissions(baseActivity, Constant.Permission.CameraPERMISSIONS)) {
            return true;
        }
        ToastHelper.warning(baseActivity, "请打开相关权限", new ToastCallback() {
            @Override
            public void onComplete() {
                ((PermissionPresenter) myPresenters[0]).requestPermissions();
            }
        });
        return false;
    }

    //上传到oss，完毕--》回调监听
    private void upLoadToOss(String path) {
        dialog.show();
        OssFileHelper.uploadOssFile(baseActivity.getApplicationContext(), path, 1, new StringCallback() {
            @Override
            public void onSuccess(String s) {
                // An empty key counts as failure here: the dialog is dismissed and a warning is
                // shown, but onUploadFail is not called.
                if (TextUtils.isEmpty(s)) {
                    ToastHelper.warning(baseActivity, "上传失败");
                    dialog.dismiss();
                } else {
                    // The key gets a leading slash, so "img/a.jpg" arrives as "/img/a.jpg"; the
                    // dialog stays open and is handed to the listener to dismiss.
                    onUpLoadListener.onUploadSuccess("/" + s, dialog);
                }
            }

            @Override
            public void onFail() {
                ToastHelper.failed(baseActivity, "上传失败");
                dialog.dismiss();
                onUpLoadListener.onUploadFail();
            }
        });

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    //回调
    public interface OnUpLoadListener {
        void onUploadSuccess(String url, ProgressDialog dialog);

        /**
         * Called after the dialog has been dismissed and a failure toast shown.
         */
        void onUploadFail();
    }
}
