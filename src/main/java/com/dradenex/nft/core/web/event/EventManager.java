/*
 * Process-wide registry that maps action names to Event instances. The map is static and shared by
 * every caller, and the lazily created singleton only gives access to it. Callers register events
 * with addEvent, look them up with createEvent, and release them together with free.
 */
package com.dradenex.nft.core.web.event;

import java.util.HashMap;
import java.util.Map;

public class EventManager {
    private static final HashMap<String, Event> EVENTS = new HashMap<>();

    private EventManager() {
    }

    private static class Holder {
        private static final EventManager INSTANCE = new EventManager();
    }

    public static EventManager getInstance() {
        return Holder.INSTANCE;
    }


    public EventManager addEvent(String name, Event event){
        // Registering a name a second time replaces the earlier event. Returning this lets several
        // registrations be chained.
        EVENTS.put(name, event);
        return this;
    }

    public Event createEvent(String action) {
        final Event event = EVENTS.get(action);
        // The registered instance itself is returned, so repeated lookups of one name share state.
        // An unknown name gets a fresh UndefineEvent instead of null.
        return event != null ? event : new UndefineEvent();
    }

    public  void free(){
        // Entries stay in the map after free, so a later createEvent still returns the freed
        // instances.
        for(Map.Entry<String, Event>  entry: EVENTS.entrySet()){
            entry.getValue().free();
        }
    }
}
