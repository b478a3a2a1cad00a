/*
 * Connects LocalMediaViewHolder's imageView and frameLine fields to the views with matching ids
 * inside source, and unbind sets both back to null.
 */
package com.draridor.supervcam.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draridor.supervcam.R;

public class LocalMediaViewHolder_ViewBinding implements Unbinder {
  public LocalMediaViewHolder target;

  @UiThread
  public LocalMediaViewHolder_ViewBinding(LocalMediaViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has the wrong type, and the quoted
    // string names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.frameLine = Utils.findRequiredViewAsType(source, R.id.frameLine, "field 'frameLine'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalMediaViewHolder target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.frameLine = null;
  }
}
