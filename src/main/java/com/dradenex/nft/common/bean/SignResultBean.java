/*
 * Holds a status string and a rewards string for a check-in.
 */
package com.dradenex.nft.common.bean;

public class SignResultBean {
    public String status;
    public String rewards;
}
