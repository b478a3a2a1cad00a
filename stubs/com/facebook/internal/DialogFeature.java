package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's dialog feature type (sharing is not rebuilt here).
 */
public interface DialogFeature {
    int getMinVersion();

    String getAction();
}
