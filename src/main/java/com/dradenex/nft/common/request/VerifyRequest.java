/*
 * Carries name and idCard strings; nothing here validates either of them.
 */
package com.dradenex.nft.common.request;

public class VerifyRequest {
    public String name;
    public String idCard;
}
