/*
 * Holds newVer, a force flag, android and ios strings, and sdk_desc.
 */
package com.dradenex.nft.common.bean;

/**
 * 更新配置Bean
 */
public class UpdateBean {
    public String newVer;
    public boolean force;
    public String android;
    public String ios;
    public String sdk_desc;
}
