// Stand-in for GalleryFinal 1.4.8.x (cn.finalteam.galleryfinal.ThemeConfig), for GalleryFinal.init.
package cn.finalteam.galleryfinal;

/** The look of the gallery screens; this stand-in shows none, so only the default exists. */
public class ThemeConfig {
    public static final ThemeConfig DEFAULT = new ThemeConfig();
}
