package com.draridor.supervcam.viewholder;

import android.view.View;

import com.draridor.supervcam.R;
import com.draridor.supervcam.RecyclerViewLayout;

/**
 * One GIF shown full screen in the preview; it binds and loads as a gallery item does.
 */
@RecyclerViewLayout(R.layout.item_preview)
public class PreviewViewHolder extends GalleryViewHolder {
    /**
     * Only the layout differs, so item_preview must also hold the imageView that gets bound.
     */
    public PreviewViewHolder(View itemView) {
        super(itemView);
    }
}
