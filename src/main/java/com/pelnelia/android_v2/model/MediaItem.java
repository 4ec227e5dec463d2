package com.pelnelia.android_v2.model;

/**
 * An entry of a product's media gallery: an Image or a VideoInfo.
 */
public interface MediaItem {
}
