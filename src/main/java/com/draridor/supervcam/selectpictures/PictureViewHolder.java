/*
 * refresh reads the tick state from the activity's shared config and shows its 1-based order. A
 * tap goes back to the activity's toggle, whose notifyDataSetChanged makes every holder refresh
 * again. The holder assumes its context is a PictureSelectorActivity.
 */
package com.draridor.supervcam.selectpictures;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.draridor.supervcam.R;
import com.draridor.supervcam.RecyclerViewLayout;
import com.draridor.supervcam.selectpictures.entity.LocalMedia;

import unnamed.BaseViewHolder;

/**
 * One picture or video in the selector's grid, with its tick number when ticked; a tap ticks it.
 */
@RecyclerViewLayout(R.layout.item_picture)
public class PictureViewHolder extends BaseViewHolder<LocalMedia> implements View.OnClickListener {
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.picture_check)
    public TextView pictureCheck;

    public PictureViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void refresh() {
        Glide.with(context).load(data.getPath()).placeholder(R.drawable.default_image).into(imageView);
        // indexOf gives the tick order: the first ticked item has index 0 and shows 1, while -1
        // means not ticked.
        int index = ((PictureSelectorActivity) context).config.selectedList.indexOf(data);
        pictureCheck.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
        // The text is set even when the label is hidden, so an unticked item holds 0.
        pictureCheck.setText(String.valueOf(index + 1));
    }

    @Override
    public void onClick(View v) {
        ((PictureSelectorActivity) context).toggle(data);
    }
}
