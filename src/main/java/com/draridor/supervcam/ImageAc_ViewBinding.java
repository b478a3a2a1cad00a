package com.draridor.supervcam;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lantouzi.wheelview.WheelView;

import unnamed.ViewBindingUtils;
import unnamed.DebouncedClickListener;

/**
 * Binds ImageAc's views and routes both button clicks to onViewClicked.
 */
public class ImageAc_ViewBinding implements Unbinder {
  @UiThread
  public ImageAc_ViewBinding(ImageAc target, View source) {
    // Optional lookup. Only image_back and create_btn are required, because click handlers are
    // attached to them.
    target.wheelView = ViewBindingUtils.findViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
    target.frameRate = ViewBindingUtils.findViewAsType(source, R.id.frame_rate, "field 'frameRate'", TextView.class);
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = ViewBindingUtils.findRequiredViewAsType(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    // Debounced so rapid repeated taps don't trigger back or create more than once.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.create_btn, "field 'createBtn' and method 'onViewClicked'");
    target.createBtn = ViewBindingUtils.findRequiredViewAsType(view, R.id.create_btn, "field 'createBtn'", Button.class);
    // The same handler serves create_btn; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = ViewBindingUtils.findViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textTitle = ViewBindingUtils.findViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.horizontalScaleView = ViewBindingUtils.findViewAsType(source, R.id.horizontal_scale_view, "field 'horizontalScaleView'", HorizontalScaleView.class);
  }

  /**
   * Nothing is released here; the listeners stay attached to the views.
   */
  @Override
  public void unbind() {
  }
}
