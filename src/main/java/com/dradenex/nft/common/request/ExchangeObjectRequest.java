/*
 * Holds the strings certificationID and toUser plus an int id that defaults to zero.
 */
package com.dradenex.nft.common.request;

public class ExchangeObjectRequest {

    public String certificationID;
    public int id;
    public String toUser;

}
