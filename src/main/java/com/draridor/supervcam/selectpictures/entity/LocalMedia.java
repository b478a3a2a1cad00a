package com.draridor.supervcam.selectpictures.entity;

import java.io.Serializable;

/**
 * A picture or video from the device, or a frame taken from a video. mimeType is 1 for a
 * picture and 2 for a video, as the selector's selectionMode.
 */
public class LocalMedia implements Serializable {
    /**
     * Every field must stay serializable, since ticked media travel as a list in the selector's
     * result intent.
     */
    private String path;
    private String pictureType;
    /**
     * Duration in ms from the media store; set only for videos, otherwise 0.
     */
    private long duration;
    private boolean checked;
    private boolean compressed;
    private int position;
    private int num;
    /**
     * The selector mode, not a MIME string; the MIME string goes into pictureType.
     */
    private int mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }
}
