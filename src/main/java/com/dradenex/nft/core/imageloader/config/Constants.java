/*
 * String prefixes and separators for building image paths to assets and Android raw resources.
 */
package com.dradenex.nft.core.imageloader.config;

/**
 * Image path constants
 */
public interface Constants {

    /**assets*/
    String ASSETS_PATH = "file:///android_asset/";

    String ANDROID_RESOURCE = "android.resource://";

    String RAW = "/raw/";

    String FORWARD_SLASH = "/";
}
