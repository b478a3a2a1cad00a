package com.facebook.share.model;

/**
 * Stand-in for the Facebook SDK's shared photo (sharing is not rebuilt here).
 */
public class SharePhoto {
}
