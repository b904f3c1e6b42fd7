// Stand-in for GalleryFinal 1.4.8.x (cn.finalteam.galleryfinal.CoreConfig), for GalleryFinal.init.
package cn.finalteam.galleryfinal;

import android.content.Context;

/**
 * What GalleryFinal.init is given. Of it only the default FunctionConfig is used here: there are no
 * gallery screens to show images (ImageLoader) or to style (ThemeConfig).
 */
public class CoreConfig {
    final FunctionConfig functionConfig;

    private CoreConfig(Builder builder) {
        functionConfig = builder.functionConfig;
    }

    public static class Builder {
        private FunctionConfig functionConfig;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
