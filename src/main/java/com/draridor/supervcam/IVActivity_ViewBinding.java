/*
 * Wires IVActivity to its layout: the constructor looks up each view by id in source, casts it to
 * the field's type and stores it on target. The four buttons get click listeners that all call the
 * single onViewClicked method, which tells them apart by view id. The lookups use ButterKnife's
 * Utils, which throw with the quoted field description when an id is missing or has the wrong
 * type.
 */
package com.draridor.supervcam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.camera.view.CameraView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IVActivity_ViewBinding implements Unbinder {
  @UiThread
  public IVActivity_ViewBinding(IVActivity target, View source) {
    target.videoCameraView = Utils.findRequiredViewAsType(source, R.id.videoCameraView, "field 'videoCameraView'", CameraView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    View view;
    // For views that are both fields and click targets, lookup and cast are separate steps so the
    // same view object can also receive the listener.
    view = Utils.findRequiredView(source, R.id.imageFlash, "field 'imageFlash' and method 'onViewClicked'");
    target.imageFlash = Utils.castView(view, R.id.imageFlash, "field 'imageFlash'", ImageView.class);
    // Each clickable view gets its own DebouncingOnClickListener that forwards to onViewClicked, so
    // rapid repeat taps, such as start and stop on the record button, are filtered before they
    // reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageFace, "field 'imageFace' and method 'onViewClicked'");
    target.imageFace = Utils.castView(view, R.id.imageFace, "field 'imageFace'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoTape, "field 'videoTape' and method 'onViewClicked'");
    target.videoTape = Utils.castView(view, R.id.videoTape, "field 'videoTape'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoTape, "field 'photoTape' and method 'onViewClicked'");
    target.photoTape = Utils.castView(view, R.id.photoTape, "field 'photoTape'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a click handler use the single lookup-and-cast helper.
    target.videoSeek = Utils.findRequiredViewAsType(source, R.id.videoSeek, "field 'videoSeek'", CircleProgressView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", LinearLayout.class);
    target.hintText1 = Utils.findRequiredViewAsType(source, R.id.hint_text_1, "field 'hintText1'", LinearLayout.class);
  }

  /**
   * Does nothing: the listeners and the target's field references stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
