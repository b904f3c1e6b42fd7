/*
 * Shows a live camera preview on a SurfaceView and toggles a close icon to match. Whether the
 * preview runs depends on a stored openCamera flag, which controlCamera writes and startPreview
 * reads. The camera is opened in onResume, and released in onPause, in surfaceDestroyed or when it
 * is turned off. The surface callbacks restart the preview when the surface appears or changes.
 * mCamera is the shared handle: null means no camera is held, and releasing it also shows ivClose
 * again.
 */
package cn.net.welrono.user.common;

import activity.BaseActivity;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.util.List;

import library.SharedPreferencesHelper;

import presenter.IPresenter;

/**
 *  相机预览 Presenter
 */

public class OpenCameraPresenter implements IPresenter, SurfaceHolder.Callback{

    private SurfaceView surfaceView;
    private BaseActivity baseActivity;
    private ImageView ivClose;

    private int mCameraId = 1;
    private SurfaceHolder mHolder;
    private Camera mCamera;

    public OpenCameraPresenter(BaseActivity baseActivity, SurfaceView surfaceView, ImageView ivClose){

        this.baseActivity = baseActivity;
        this.surfaceView = surfaceView;
        this.ivClose = ivClose;
        onCreate();
    }

    @Override
    public void onCreate() {

        mHolder = surfaceView.getHolder();
        // Registers this class for surface events so the preview follows the surface lifecycle.
        mHolder.addCallback(this);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {
        openCamera();
    }

    @Override
    public void onPause() {
        releaseCamera();
    }

    @Override
    public void onDestroy() {

    }

    private Camera getCamera(int id) {
        Camera camera = null;
        try {
            // Any exception while opening leaves null, and startPreview then does nothing.
            camera = Camera.open(id);
        } catch (Exception e) {
        }
        return camera;
    }

    private void startPreview(Camera camera, SurfaceHolder holder) {
        if (camera == null) {
            return;
        }

        try {

            // With the flag off, the camera stays open but no preview starts, and ivClose keeps
            // its current visibility.
            boolean openCamera = SharedPreferencesHelper.getBoolean(baseActivity, "openCamera");
            if (openCamera) {
                Camera.Parameters params = camera.getParameters();
                Camera.Size size = getOptimalPreviewSize(params.getSupportedPreviewSizes(),
                        surfaceView.getWidth(), surfaceView.getHeight());
                params.setPreviewSize(size.width, size.height);
                camera.setParameters(params);
                // Rotates the displayed preview by 90 degrees.
                camera.setDisplayOrientation(90);
                // The display surface is set before the preview starts, so the preview shows on it.
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                ivClose.setVisibility(View.GONE);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取相机预览的最佳size
     * @param sizeMap 选择支持的尺寸
     * @param width 预览空间的宽
     * @param height 预览空间的高
     * @return 最佳预览尺寸
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizeMap,
                                                 int width, int height) {
        if (sizeMap == null)

            return null;

        Camera.Size optimalSize = null;

        double minDiff = Double.MAX_VALUE;
        int targetHeight = height;
        final double ASPECT_TOLERANCE = 0.1;

        // Example: a 1080 by 1920 view gives a target ratio of 0.5625. A 1920 by 1080 size has a
        // ratio of about 1.78 and is skipped, while 720 by 1280 (0.5625) is kept.
        double targetRatio = (double) width / height;

        for (Camera.Size size : sizeMap) {
            double ratio = (double) size.width / size.height;
            // Sizes whose ratio differs by more than 0.1 are skipped. Among the rest, the size
            // whose height is nearest the view height wins.
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            // Example of the fallback: if only 1280 by 720 and 1920 by 1080 are offered for a
            // 1920-high view, the height gaps are 1200 and 840, so 1920 by 1080 is chosen.
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizeMap) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }


    private void openCamera() {
        // Opens a camera only when none is held, so repeated onResume or controlCamera calls reuse
        // the same handle. The preview is then attempted in both branches.
        if (mCamera == null) {
            mCamera = getCamera(mCameraId);
            if (mHolder != null) {
                startPreview(mCamera, mHolder);
            }
        } else {
            if (mHolder != null) {
                startPreview(mCamera, mHolder);
            }
        }

    }

    private void releaseCamera() {

        if (mCamera != null) {

            // The preview callback is cleared and the preview stopped before release. mCamera is
            // then set to null so that openCamera opens a new one next time.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            ivClose.setVisibility(View.VISIBLE);
        }

    }

    public void controlCamera(boolean openCamera){

        // The flag is stored before acting, so a later onResume or surface event follows the same
        // choice.
        SharedPreferencesHelper.setBoolean(baseActivity, "openCamera", openCamera);

        if (openCamera) {
            openCamera();
        } else {
            releaseCamera();
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // mCamera may still be null here if onResume has not run or opening failed, and
        // startPreview then returns.
        startPreview(mCamera, surfaceHolder);

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (mCamera != null) {
            // The preview is stopped and restarted so that startPreview picks the size again from
            // the surface view's current width and height.
            mCamera.stopPreview();
            startPreview(mCamera, surfaceHolder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The camera is released along with the surface. It is reopened on the next onResume or
        // controlCamera(true).
        releaseCamera();
    }
}
