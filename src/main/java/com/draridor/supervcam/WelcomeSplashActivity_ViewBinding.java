/*
 * Assigns WelcomeSplashActivity's tip text and progress bar from the layout, with Utils throwing
 * if either id is missing; unbind clears nothing.
 */
package com.draridor.supervcam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelcomeSplashActivity_ViewBinding implements Unbinder {
  @UiThread
  public WelcomeSplashActivity_ViewBinding(WelcomeSplashActivity target, View source) {
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
    target.rogress_bar = Utils.findRequiredViewAsType(source, R.id.rogress_bar, "field 'rogress_bar'", ContentLoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
