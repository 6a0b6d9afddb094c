/*
 * Connects GalleryFinal's scroll pause hooks to the shared Universal-Image-Loader instance.
 */
package com.norvelio.zszt.util.gallerfinal;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Pauses Universal-Image-Loader while GalleryFinal's list scrolls or flings (as chosen in the
 * constructor) and resumes it when the list stops.
 */
public class UILPauseOnScrollListener extends PauseOnScrollListener {

    /**
     * The flags go to GalleryFinal's base class, which decides for each scroll state when to call
     * pause and resume.
     */
    public UILPauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
    }

    @Override
    public void resume() {
        ImageLoader.getInstance().resume();
    }

    @Override
    public void pause() {
        ImageLoader.getInstance().pause();
    }
}
