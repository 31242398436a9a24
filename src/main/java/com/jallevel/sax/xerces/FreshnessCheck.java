package com.jallevel.sax.xerces;

/**
 * Implement this class if you cache some rule or other information that gets built
 * up every time
 */
public interface FreshnessCheck {

    /**
     * True when the given cached object may still be used as it is.
     */
    boolean isFresh(Object cachedImage);

}
