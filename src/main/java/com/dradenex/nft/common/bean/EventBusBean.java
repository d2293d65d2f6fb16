/*
 * EventBus payload; eventBusType is matched by string, as MeFragment does for "login" and
 * "logout".
 */
package com.dradenex.nft.common.bean;

/**
 * EventBus Bean
 */
public class EventBusBean {
    public boolean result;
    public Object obj;
    public String eventBusType;
}
