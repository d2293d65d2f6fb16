/*
 * Contract for a named action that runs on a string payload and can call page JavaScript.
 */
package com.dradenex.nft.core.web.event;

public interface IEvent {
    String execute(String result);
    String eventType();
    void callJS(String functionName, String param);
    void callJSNoParams(String functionName);
    void free();
}
