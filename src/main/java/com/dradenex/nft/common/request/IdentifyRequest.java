package com.dradenex.nft.common.request;

/**
 * Holds name and idCard as given, the same fields as VerifyRequest.
 */
public class IdentifyRequest {
    public String name;
    public String idCard;
}
