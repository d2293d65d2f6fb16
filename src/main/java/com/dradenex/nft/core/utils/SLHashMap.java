/*
 * Wraps a HashMap so it can go into a Bundle as Serializable; every value in the map must itself
 * be serializable.
 */
package com.dradenex.nft.core.utils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 可序列化的 map 包装，用于通过 Bundle 传递 cookie
 */
public class SLHashMap implements Serializable {

    private final HashMap<String, Object> map;

    public SLHashMap(HashMap<String, Object> map) {
        this.map = map;
    }

    public HashMap<String, Object> getMap() {
        return map;
    }
}
