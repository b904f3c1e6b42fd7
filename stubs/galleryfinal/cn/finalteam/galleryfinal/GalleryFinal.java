// Stand-in for GalleryFinal 1.4.8.x (cn.finalteam.galleryfinal.GalleryFinal), written from its callers.
package cn.finalteam.galleryfinal;

import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the camera or the gallery and hands the chosen photos to the callback. There are no
 * gallery or camera screens here: the photos come from setPickedPhotos (what the user would have
 * picked or shot), at most one for the camera and single pick and at most the config's limit for a
 * multiple pick (the config given, else the one given to init). With none given it is as if the user closed the gallery: no callback.
 */
public class GalleryFinal {
    private static CoreConfig sCoreConfig;
    private static final List<String> sPickedPhotos = new ArrayList<>();

    private GalleryFinal() {
    }

    public static void init(CoreConfig coreConfig) {
        sCoreConfig = coreConfig;
    }

    /** Test hook: the photo files the next openCamera / openGallery* hands back. */
    public static void setPickedPhotos(List<String> paths) {
        sPickedPhotos.clear();
        sPickedPhotos.addAll(paths);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        deliver(requestCode, 1, callback);
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        deliver(requestCode, 1, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        FunctionConfig limits = config != null || sCoreConfig == null ? config : sCoreConfig.functionConfig;
        deliver(requestCode, limits != null ? limits.getMaxSize() : 1, callback);
    }

    private static void deliver(final int requestCode, int maxSize, final OnHanlderResultCallback callback) {
        if (callback == null || sPickedPhotos.isEmpty()) {
            return;
        }
        final List<PhotoInfo> photos = new ArrayList<>();
        for (String path : sPickedPhotos.subList(0, Math.min(maxSize, sPickedPhotos.size()))) {
            PhotoInfo photo = new PhotoInfo();
            photo.setPhotoPath(path);
            photos.add(photo);
        }
        sPickedPhotos.clear();
        new Handler(Looper.getMainLooper()).post(() -> callback.onHanlderSuccess(requestCode, photos));
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
