/*
 * Fallback event that EventManager.createEvent returns for unregistered names; it logs the payload
 * as an error and returns null.
 */
package com.dradenex.nft.core.web.event;

import com.dradenex.nft.core.utils.LogUtil;

public class UndefineEvent extends Event {
    @Override
    public String execute(String result) {
        LogUtil.e("UndefineEvent" + result);
        return null;
    }

    @Override
    public String eventType() {
        return "UndefineEvent";
    }

}
