/*
 * Holds os and ver as public strings; both start null until assigned.
 */
package com.dradenex.nft.common.request;

public class ConfigAppRequest {

    public String os;
    public String ver;

}
