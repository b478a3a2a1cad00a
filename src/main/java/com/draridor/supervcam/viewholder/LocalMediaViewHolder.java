/*
 * Shows one entry of a media grid, where the last position always shows a fixed add-image drawable
 * and every other position loads its item's path through Glide. A tap on the last position asks
 * callback to open the picture selector, and a tap elsewhere shows a notice. A long press, wired
 * only when the context is ImageAc or VideoAc, removes the pressed item from adapter.list and
 * refreshes the adapter.
 */
package com.draridor.supervcam.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.draridor.supervcam.ImageAc;
import com.draridor.supervcam.R;
import com.draridor.supervcam.RecyclerViewLayout;
import com.draridor.supervcam.VideoAc;
import com.draridor.supervcam.selectpictures.entity.LocalMedia;

import unnamed.AddPicClickListener;
import unnamed.BaseViewHolder;
import unnamed.GifUtils;
import unnamed.MediaAdapter;

@RecyclerViewLayout(R.layout.item_local_media)
public class LocalMediaViewHolder extends BaseViewHolder<LocalMedia> implements View.OnClickListener, View.OnLongClickListener {
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.frameLine)
    public FrameLayout frameLine;

    public LocalMediaViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        // Without this registration onLongClick never runs, so items cannot be removed when the
        // holder sits in any other context.
        if (context instanceof ImageAc || context instanceof VideoAc)
            itemView.setOnLongClickListener(this);
    }


    @Override
    public void refresh() {
        // The last item of the list is the "add picture" entry
        RequestBuilder<Drawable> drawableRequestBuilder;
        if (position == adapter.list.size() - 1) {
            drawableRequestBuilder = Glide.with(context).load(R.drawable.ic_add_image).dontAnimate()
                    .placeholder(R.drawable.ic_add_image);
        } else {
            // The default image shows while the path loads and also replaces it if the load fails.
            drawableRequestBuilder = Glide.with(context).load(data.getPath()).dontAnimate()
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image);
        }
        drawableRequestBuilder.into(imageView);
    }

    @Override
    public void onClick(View v) {
        // With a list of 4 items, position 3 opens the selector and positions 0 to 2 only show the
        // notice.
        if (position == adapter.list.size() - 1) {
            if (callback != null)
                try {
                    // Any exception from the selector is printed and swallowed, so the tap then
                    // has no other effect.
                    callback.openPictureSelector(position, adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        } else
            GifUtils.showToast(context, context.getResources().getString(R.string.delete_img_notice));
    }

    @Override
    public boolean onLongClick(View v) {
        if (position != adapter.list.size() - 1) {
            // The trailing add entry can never be removed, because the check above excludes it.
            adapter.list.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyDataSetChanged();
            GifUtils.showToast(context, context.getResources().getString(R.string.select_img_notice));
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
