/*
 * Holds only a status string for a verification result.
 */
package com.dradenex.nft.common.bean;

public class VerifyResultBean {
    public String status;
}
