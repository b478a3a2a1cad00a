/*
 * Loads a ProcessedFile's path into the item image with Glide, showing the default image until
 * loading finishes. Its view comes from GalleryViewHolder_ViewBinding when BaseViewHolder's
 * constructor binds.
 */
package com.draridor.supervcam.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.draridor.supervcam.R;
import com.draridor.supervcam.RecyclerViewLayout;
import com.draridor.supervcam.modular.ProcessedFile;

import unnamed.BaseViewHolder;

/**
 * One saved GIF in Home's gallery strip.
 */
@RecyclerViewLayout(R.layout.item_gallery)
public class GalleryViewHolder extends BaseViewHolder<ProcessedFile> {
    @BindView(R.id.imageView)
    public ImageView imageView;

    public GalleryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void refresh() {
        // bind sets data before refresh runs.
        Glide.with(context).load(data.path).placeholder(R.drawable.default_image).into(imageView);
    }
}
