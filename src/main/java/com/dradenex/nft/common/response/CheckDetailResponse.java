/*
 * Holds list as a single String field, not as a collection type.
 */
package com.dradenex.nft.common.response;

public class CheckDetailResponse {

    public String list;

}
