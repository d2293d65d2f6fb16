/*
 * Holds a single bizId string and nothing else; it has no methods.
 */
package com.dradenex.nft.common.bean;

public class CodeBean {
    public String bizId;
}
