package com.draridor.supervcam.selectpictures.config;

import com.draridor.supervcam.selectpictures.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The one selector configuration that a screen fills before it opens PictureSelectorActivity.
 * The selector reads selectionMode (1 pictures, 2 videos), maxSelectNum, the video bounds
 * minVideoDurationMs and maxVideoDurationMs, and selectedList; the other fields are kept as set.
 */
public final class PictureSelectionConfig {
    /**
     * Created with the class, so getInstance needs no lock and always returns the same object.
     */
    private static final PictureSelectionConfig INSTANCE = new PictureSelectionConfig();

    public int selectionMode, maxSelectNum, minSelectNum;
    public long maxVideoDurationMs, minVideoDurationMs;
    /**
     * The selector changes this list in place rather than replacing it, so ticks from one opening
     * remain for the next.
     */
    public List<LocalMedia> selectedList = new ArrayList<>();

    public int themeStyle, columnCount, gridSpanCount, selectionType, compressQuality, recordMaxSecond,
            videoMaxSecond, cropType, rotateMode, aspectX, aspectY, cropWidth, cropHeight;
    public boolean isCamera, withVideo, freeStyleCrop, showCropGrid, enablePreview, enablePreviewVideo, enableCrop,
            cropCircle, compress, previewGif, isGif, previewAudio, showHeader, openClickSound, checkNumMode,
            isDragFrame, isMultiSelect, isWeChat, isOriginal, enableMaxRecord, isAndroidQTransform;
    public String outputPath, cameraPath, suffixType;
    public float scale;

    public static PictureSelectionConfig getInstance() {
        return INSTANCE;
    }
}
