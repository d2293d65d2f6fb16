package com.dradenex.nft.core.imageloader.config;

/**
 * Shape Mode
 * 图形模式
 */
public interface ShapeMode {

    /**Rectangle*/
    int RECT  = 0;

    /**Rounded Square*/
    int RECT_ROUND  = 1;

    /**Ellipse*/
    int OVAL  = 2;

    /**Square*/
    int SQUARE  = 3;
}
