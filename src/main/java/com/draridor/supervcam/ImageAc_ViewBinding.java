/*
 * Binds ImageAc's views from the inflated layout: the back and create views are required lookups
 * whose clicks both go to onViewClicked, while the other five fields are optional lookups. unbind
 * is empty, so the fields stay assigned after it.
 */
package com.draridor.supervcam;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantouzi.wheelview.WheelView;

public class ImageAc_ViewBinding implements Unbinder {
  @UiThread
  public ImageAc_ViewBinding(ImageAc target, View source) {
    // Optional lookups assign null instead of throwing when the layout lacks the id.
    target.wheelView = Utils.findOptionalViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
    target.frameRate = Utils.findOptionalViewAsType(source, R.id.frame_rate, "field 'frameRate'", TextView.class);
    View view;
    // A required lookup throws if the id is missing; the debouncing listener then passes the click
    // to onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.findRequiredViewAsType(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_btn, "field 'createBtn' and method 'onViewClicked'");
    target.createBtn = Utils.findRequiredViewAsType(view, R.id.create_btn, "field 'createBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textTitle = Utils.findOptionalViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.horizontalScaleView = Utils.findOptionalViewAsType(source, R.id.horizontal_scale_view, "field 'horizontalScaleView'", HorizontalScaleView.class);
  }

  @Override
  public void unbind() {
  }
}
