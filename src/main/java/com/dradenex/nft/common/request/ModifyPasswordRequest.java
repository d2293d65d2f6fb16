/*
 * Holds four string fields and an int step; step starts at zero unless set.
 */
package com.dradenex.nft.common.request;

public class ModifyPasswordRequest {

    public String idCard;
    public String newPassword;
    public String oldPassword;
    public String sessionId;
    public int step;

}
