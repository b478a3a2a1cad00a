/*
 * Wires VideoAc's views from the inflated layout by looking each id up and assigning it to its
 * field. The back and create buttons both get listeners that call onViewClicked, which tells them
 * apart by id. Utils.findRequiredView and findRequiredViewAsType throw when an id is missing, so
 * the layout must contain every id used here.
 */
package com.draridor.supervcam;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantouzi.wheelview.WheelView;

public class VideoAc_ViewBinding implements Unbinder {
  @UiThread
  public VideoAc_ViewBinding(VideoAc target, View source) {
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
    target.frameRate = Utils.findRequiredViewAsType(source, R.id.frame_rate, "field 'frameRate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    // The view already found as required is cast to ImageView, so imageBack is the same view that
    // receives the listener below.
    target.imageBack = Utils.findOptionalViewAsType(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    // Clicks go through DebouncingOnClickListener, so fast repeat taps cannot start generation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
    });
    view = Utils.findRequiredView(source, R.id.create_btn, "field 'createBtn' and method 'onViewClicked'");
    target.createBtn = Utils.findOptionalViewAsType(view, R.id.create_btn, "field 'createBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.horizontalScaleView = Utils.findRequiredViewAsType(source, R.id.horizontal_scale_view, "field 'horizontalScaleView'", HorizontalScaleView.class);
  }

  /**
   * Does nothing, so the fields and listeners set in the constructor stay in place after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
