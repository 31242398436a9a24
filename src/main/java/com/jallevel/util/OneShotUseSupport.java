package com.jallevel.util;

/**
 * Base class for objects that may be used only once.  The first call to
 * <code>checkOneShotUse()</code> marks the instance as used; any later call
 * throws a <code>OneShotUseException</code>.
 */
public abstract class OneShotUseSupport {
    private boolean used = false;

    /**
     * @throws OneShotUseException if this instance has been used previously
     */
    public synchronized void checkOneShotUse() throws OneShotUseException {
        if (used) {
            throw new OneShotUseException(getOneShotUseExceptionMessage());
        }
        used = true;
    }

    /**
     * @return the message of the exception thrown on a second use
     */
    protected String getOneShotUseExceptionMessage() {
        return "This instance can only be used once.";
    }
}
