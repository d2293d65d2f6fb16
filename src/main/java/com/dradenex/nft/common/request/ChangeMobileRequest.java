/*
 * Plain data holder with public String fields ctxId, phoneNumber and areaCode, and no logic.
 */
package com.dradenex.nft.common.request;

public class ChangeMobileRequest {
    public String ctxId;

    public String phoneNumber;

    public String areaCode;

}
