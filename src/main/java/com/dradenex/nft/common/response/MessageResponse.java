/*
 * Wraps an ArrayList of MessageBean in the messages field, which is initially null.
 */
package com.dradenex.nft.common.response;

import com.dradenex.nft.common.bean.MessageBean;

import java.util.ArrayList;

public class MessageResponse {


    public ArrayList<MessageBean> messages;

}
