/*
 * Connects HomeActivity's layout to its fields and click handler. The constructor finds the back
 * image and gallery views and assigns them to the activity's public fields. It then gives each of
 * the three buttons a debouncing click listener that forwards to onViewClicked. The required
 * lookups make Butter Knife throw when an id is absent from the layout, instead of leaving a field
 * null.
 */
package com.draridor.supervcam;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ryan.rv_gallery.GalleryRecyclerView;

public class HomeActivity_ViewBinding implements Unbinder {
    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", GalleryRecyclerView.class);
        // One local is reused for each button, and the clicked view is forwarded so onViewClicked
        // can read its id.
        View view;
        view = Utils.findRequiredView(source, R.id.image_button, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivcd, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_button, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Empty, so fields and listeners stay attached after unbinding.
     */
    @Override
    public void unbind() {
    }
}
