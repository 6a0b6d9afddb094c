/*
 * Stand-in for GalleryFinal's CoreConfig (photo picker, not served by any registry here):
 * the picker's app-wide setup. The stand-in shows its picker dialog on the context given here
 * (the app passes its Activity) and sets the pause-on-scroll listener on the dialog's list.
 * The image loader, theme and animation switch are kept but unused (the list shows file names).
 */
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {
    private Context context;
    private ImageLoader imageLoader;
    private ThemeConfig themeConfig;
    private FunctionConfig functionConfig;
    private PauseOnScrollListener pauseOnScrollListener;
    private boolean noAnimcation;

    Context getContext() {
        return context;
    }

    FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    PauseOnScrollListener getPauseOnScrollListener() {
        return pauseOnScrollListener;
    }

    public static class Builder {
        private final CoreConfig config = new CoreConfig();

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            config.context = context;
            config.imageLoader = imageLoader;
            config.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            config.functionConfig = functionConfig;
            return this;
        }

        public Builder setPauseOnScrollListener(PauseOnScrollListener pauseOnScrollListener) {
            config.pauseOnScrollListener = pauseOnScrollListener;
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimcation) {
            config.noAnimcation = noAnimcation;
            return this;
        }

        public CoreConfig build() {
            return config;
        }
    }
}
