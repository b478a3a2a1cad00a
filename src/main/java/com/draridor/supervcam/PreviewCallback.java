/*
 * Holds the PhotoPreviewActivity that is passed to the preview adapter as its AdapterCallback, and
 * declares no methods beyond the constructor.
 */
package com.draridor.supervcam;

import com.draridor.supervcam.modular.ProcessedFile;

import unnamed.AdapterCallback;

public class PreviewCallback implements AdapterCallback<ProcessedFile> {
    public final PhotoPreviewActivity activity;

    public PreviewCallback(PhotoPreviewActivity activity) {
        this.activity = activity;
    }
}
