/*
 * Contract for a map whose values are addressed by two keys together.
 */
package com.jallevel.util.collections;

public interface TwoKeyMap {

    public void put(Object key1, Object key2, Object value);

    public Object get(Object key1, Object key2);

    public boolean containsKeys(Object key1, Object key2);

    public void clear();

}
