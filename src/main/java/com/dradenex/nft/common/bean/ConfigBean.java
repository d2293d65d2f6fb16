/*
 * Holds agreement and privacy strings plus a nested UpdateBean for update details.
 */
package com.dradenex.nft.common.bean;

/**
 * 配置Bean
 */
public class ConfigBean {
    public String agreement;
    public String privacy;
    public UpdateBean update;
}
