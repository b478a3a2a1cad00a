/*
 * Connects PhotoPreviewActivity's layout to the activity's public fields: the pager, bar, title
 * and back image, each found by id. Debounced clicks on the back image go to onViewClicked, which
 * finishes the activity.
 */
package com.draridor.supervcam;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
    @UiThread
    public PhotoPreviewActivity_ViewBinding(final PhotoPreviewActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // The back image is found once and serves both as the field and as the click source, so
        // castView only checks its type.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_Bar, "field 'baseBar'", RelativeLayout.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    }

    /**
     * Empty, so nothing is released on unbinding.
     */
    @Override
    public void unbind() {
    }
}
