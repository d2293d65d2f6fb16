/*
 * One day entry: check flag, day number, info text and points.
 */
package com.dradenex.nft.common.bean;

public class SignDataBean {
    public boolean check;
    public int day;
    public String info;
    public int point;
}
