package com.jallevel.util;

/**
 * Thrown when an object designed to be used only once is used again.
 * 
 * @see OneShotUseSupport
 */
public class OneShotUseException extends RuntimeException {

    /**
     * @param message the reason, as given by the object that was reused
     */
    public OneShotUseException(String message) {
        super(message);
    }
}
