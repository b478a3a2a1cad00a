/*
 * Sets the holder's image and tick views from the item layout when BaseViewHolder binds it. A
 * missing view fails, and unbind leaves both fields set.
 */
package com.draridor.supervcam.selectpictures;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draridor.supervcam.R;

public class PictureViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public PictureViewHolder_ViewBinding(PictureViewHolder target, View source) {
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.pictureCheck = Utils.findRequiredViewAsType(source, R.id.picture_check, "field 'pictureCheck'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
