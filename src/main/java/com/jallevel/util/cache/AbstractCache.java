package com.jallevel.util.cache;

/**
 * Base class for caches, keeping count of cache hits and misses.
 */
public abstract class AbstractCache {
    private long hits;
    private long misses;

    /**
     * Records a lookup that was answered from the cache.
     */
    protected synchronized void hit() {
        hits++;
    }

    /**
     * Records a lookup that was not in the cache.
     */
    protected synchronized void miss() {
        misses++;
    }

}
