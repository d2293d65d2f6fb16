package com.dradenex.nft.core.imageloader.config;

/**
 * Priority Model
 * 优先级模式
 */
public interface PriorityMode {

    /** Priority Low */
    int PRIORITY_LOW  = 1;

    /** Average Priority */
    int PRIORITY_NORMAL  = 2;

    /** Higher Priority*/
    int PRIORITY_HIGH  = 3;

    /** Highest Priority */
    int PRIORITY_IMMEDIATE  = 4;




}
