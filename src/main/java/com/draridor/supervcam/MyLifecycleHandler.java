/*
 * The constructor registers the handler with the owner's lifecycle. onStateChanged undoes both the
 * queue and that registration when ON_DESTROY arrives.
 */
package com.draridor.supervcam;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Main-thread handler that runs its callback and drops every pending message when its owner is
 * destroyed.
 */
public class MyLifecycleHandler extends Handler implements LifecycleEventObserver {

    public MyLifecycleHandler(Handler.Callback callback, LifecycleOwner owner) {
        super(Looper.getMainLooper(), callback);
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A null token matches everything, so all posted runnables and messages are removed.
            removeCallbacksAndMessages(null);
            // Unregistering drops the lifecycle's reference to this handler.
            source.getLifecycle().removeObserver(this);
        }
    }
}
