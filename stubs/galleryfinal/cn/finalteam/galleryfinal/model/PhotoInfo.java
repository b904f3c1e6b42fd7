// Stand-in for GalleryFinal 1.4.8.x (cn.finalteam.galleryfinal.model.PhotoInfo), written from its callers.
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

/** One chosen photo: its file path. */
public class PhotoInfo implements Serializable {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
