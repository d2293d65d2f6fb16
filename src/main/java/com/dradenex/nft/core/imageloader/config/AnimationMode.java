package com.dradenex.nft.core.imageloader.config;

/**
 * Animation Model
 * 动画模式
 */
public interface AnimationMode {

    /**Animation IDs*/
    int ANIMATIONID  = 1;

    /**Animation */
    int ANIMATION  = 2;

    /**ANIMATOR*/
    int ANIMATOR = 3;

}
