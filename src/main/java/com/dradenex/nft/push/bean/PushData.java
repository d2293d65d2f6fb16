package com.dradenex.nft.push.bean;

/**
 * 推送消息接收实体
 */

public class PushData {

}
