/*
 * Stores values under a pair of keys, using a HashMap from the first key to an inner HashMap keyed
 * by the second key. put creates the inner map the first time a first key is used. get and
 * containsKeys read the inner map without creating one, and return null or false when it is
 * absent.
 */
package com.jallevel.util.collections;

import java.util.HashMap;
import java.util.Map;

public class NestedHashMapTwoKeyMap implements TwoKeyMap {
    private Map primaryMap;
    
    public NestedHashMapTwoKeyMap() {
        primaryMap = new HashMap();
    }

    /**
     * @see com.jallevel.util.collections.TwoKeyMap#put(java.lang.Object, java.lang.Object, java.lang.Object)
     */
    public void put(Object key1, Object key2, Object value) {
        Map secondary = (Map)primaryMap.get(key1);
        if (secondary == null) {
            secondary = new HashMap();
            primaryMap.put(key1, secondary);
        }
        secondary.put(key2, value);
    }

    /**
     * @see com.jallevel.util.collections.TwoKeyMap#get(java.lang.Object, java.lang.Object)
     */
    public Object get(Object key1, Object key2) {
        Object value = null;
        Map secondary = (Map)primaryMap.get(key1);
        if (secondary != null) {
            // null here means either that the pair is absent or that null was stored for it;
            // containsKeys tells the two cases apart.
            value = secondary.get(key2);
        }            
        return value;
    }

    public boolean containsKeys(Object key1, Object key2) {
        boolean found = false;
        Map secondary = (Map)primaryMap.get(key1);
        if (secondary != null) {
            found = secondary.containsKey(key2);
        }
        return found;
    }
    
    public String toString() {
        return this.primaryMap.toString();
    }
    
    /* (non-Javadoc)
     * @see com.jallevel.util.collections.TwoKeyMap#clear()
     */
    public void clear() {
        // Dropping the outer map removes every inner map with it, so later puts start new inner
        // maps.
        this.primaryMap.clear();
    }
}
