/*
 * Holds list and rewards as strings and check_in as an int.
 */
package com.dradenex.nft.common.bean;

/**
 * 签到Bean
 */
public class SignBean {
    public String list;
    public String rewards;
    public int check_in;
}
