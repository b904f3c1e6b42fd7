// Stand-in for the GalleryFinal 1.4.8.x fork's ImageLoader (cn.finalteam.galleryfinal.ImageLoader), written from its implementer.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

import java.io.Serializable;

/** How the gallery shows local files and network images. */
public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable);

    void displayNetWorkImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void displayNetWorkImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable);

    void clearMemoryCache();
}
