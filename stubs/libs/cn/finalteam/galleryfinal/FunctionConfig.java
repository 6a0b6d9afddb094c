/*
 * Stand-in for GalleryFinal's FunctionConfig (photo picker, not served by any registry here):
 * the options of one pick. The stand-in picker uses the maximum count and the preselected
 * photos; edit, crop, camera and preview switches are kept but have no effect (it neither edits,
 * crops nor previews).
 */
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class FunctionConfig {
    private int mutiSelectMaxSize;
    private boolean enableEdit;
    private boolean enableCrop;
    private boolean forceCrop;
    private boolean cropSquare;
    private boolean enableCamera;
    private boolean enablePreview;
    private List<PhotoInfo> selected;

    int getMutiSelectMaxSize() {
        return mutiSelectMaxSize;
    }

    List<PhotoInfo> getSelected() {
        return selected;
    }

    public static class Builder {
        private final FunctionConfig config = new FunctionConfig();

        public Builder() {
            config.mutiSelectMaxSize = 1;
            config.selected = new ArrayList<>();
        }

        public Builder setMutiSelectMaxSize(int mutiSelectMaxSize) {
            config.mutiSelectMaxSize = mutiSelectMaxSize;
            return this;
        }

        public Builder setEnableEdit(boolean enableEdit) {
            config.enableEdit = enableEdit;
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            config.enableCrop = enableCrop;
            return this;
        }

        public Builder setForceCrop(boolean forceCrop) {
            config.forceCrop = forceCrop;
            return this;
        }

        public Builder setCropSquare(boolean cropSquare) {
            config.cropSquare = cropSquare;
            return this;
        }

        public Builder setEnableCamera(boolean enableCamera) {
            config.enableCamera = enableCamera;
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            config.enablePreview = enablePreview;
            return this;
        }

        /** The photos shown as already checked when the picker opens (matched by path). */
        public Builder setSelected(List<PhotoInfo> selected) {
            config.selected = new ArrayList<>(selected);
            return this;
        }

        public FunctionConfig build() {
            return config;
        }
    }
}
