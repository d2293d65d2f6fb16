package com.dradenex.nft.core.imageloader.config;

/**
 * adaptive mode
 * 自适应模式
 */
public interface ScaleMode {

    /**center crop*/
    int CENTER_CROP  = 1;

    /** Fit to center */
    int FIT_CENTER  = 2;
}
