/*
 * Wires PictureSelectorActivity the way ButterKnife.bind in BaseActivity looks it up. It finds the
 * three bound views, failing if any is missing, and routes clicks on back and done to
 * onViewClicked.
 */
package com.draridor.supervcam.selectpictures;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draridor.supervcam.R;

public class PictureSelectorActivity_ViewBinding implements Unbinder {
  @UiThread
  public PictureSelectorActivity_ViewBinding(final PictureSelectorActivity target, View source) {
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    // One debouncing listener serves both buttons, so rapid repeat taps are dropped. onViewClicked
    // tells the buttons apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    view.setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.picture_done, "method 'onViewClicked'").setOnClickListener(listener);
  }

  /**
   * Nothing is cleared here, so the activity keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
