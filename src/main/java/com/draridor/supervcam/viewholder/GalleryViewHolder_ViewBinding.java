/*
 * Finds the gallery item's image view for GalleryViewHolder. On unbind, it clears both the
 * holder's field and its own target.
 */
package com.draridor.supervcam.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draridor.supervcam.R;

public class GalleryViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the holder.
   */
  public GalleryViewHolder target;

  @UiThread
  public GalleryViewHolder_ViewBinding(GalleryViewHolder target, View source) {
    this.target = target;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    target.imageView = null;
    target = null;
  }
}
