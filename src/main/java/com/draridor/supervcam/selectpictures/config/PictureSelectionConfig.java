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
    private static final PictureSelectionConfig INSTANCE = new PictureSelectionConfig();

    public int selectionMode, maxSelectNum, minSelectNum, maxVideoNum;
    public long maxVideoDurationMs, minVideoDurationMs;
    public List<LocalMedia> selectedList = new ArrayList<>();

    public int themeStyle, themeRes, columnCount, spanCount, gridSpanCount, imageSpanCount, selectionType,
            compressQuality, maxVideoDuration, minVideoDuration, recordMaxSecond, videoMaxSecond, maxRecordSeconds,
            cropType, cropMode, rotateMode, cropRotation, aspectX, aspectY, aspectRatioX, aspectRatioY, cropWidth,
            cropHeight, requestCode;
    public boolean isCamera, showCamera, enableCamera, withVideo, freeStyleCrop, showCropGrid, enablePreview,
            enablePreviewVideo, previewEnabled, enableCrop, isCropping, cropCircle, compress, enableCompress,
            previewGif, isGif, enableGif, previewAudio, showHeader, openClickSound, checkNumMode, mCheckBox,
            isDragFrame, isMultiSelect, isMultiChoice, isSingleVideo, isWeChat, isOriginal, enableMaxRecord,
            isAndroidQTransform, hasCameraFront, previewInFull, hideBottomBar, autoRotate, useAlbum, isPreviewDialog,
            needTrim, showSoftKeyboard, isDarkTheme, isEditable;
    public String outputPath, cameraPath, suffixType, outputSuffix;
    public float scale, scaleRatio;

    public static PictureSelectionConfig getInstance() {
        return INSTANCE;
    }
}
