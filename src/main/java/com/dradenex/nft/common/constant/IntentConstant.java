/*
 * Defines six distinct string keys, each starting with "key_", so code that stores a value and
 * code that reads it can use one shared name.
 */
package com.dradenex.nft.common.constant;

public class IntentConstant {
    public static final String KEY_URL = "key_url";
    public static final String KEY_OBJECT = "key_object";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_ID = "key_id";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_ORDER = "key_order";
}
