/*
 * Holds one public int id, which is zero unless the caller sets it.
 */
package com.dradenex.nft.common.request;

public class MyObjectDetailRequest {

    public int id;

}
