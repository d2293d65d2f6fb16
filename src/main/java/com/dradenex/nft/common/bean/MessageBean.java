/*
 * One message record: user id, title, body, time as long, url, message id and target.
 */
package com.dradenex.nft.common.bean;

public class MessageBean {
    public int UserID;
    public String messageTitle;
    public String messageBody;
    public long messageTime;
    public String url;
    public int messageId;
    public int target;
}
