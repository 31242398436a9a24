package com.jallevel.sax.xerces;

import com.jallevel.logging.LoggerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.apache.xerces.util.XMLGrammarPoolImpl;
import org.apache.xerces.xni.grammars.XMLGrammarPool;

/**
 * This implementation returns the same XMLGrammarPool for a given key object for the lifetime
 * of the JVM. It also allows for the map to be flushed when necessary.
 *
 *
 * @see org.apache.xerces.xni.grammars.XMLGrammarPool
 * @see XMLGrammarPoolMap
 *
 */
class XMLGrammarPoolMapImpl implements XMLGrammarPoolMap {

    private static final Logger logger = LoggerFactory.getLogger(XMLGrammarPoolMapImpl.class.getName());

    /**
     * Static, so every instance shares the pools. A null key is allowed, because HashMap accepts
     * it.
     */
    private static final Map MAP = Collections.synchronizedMap(new HashMap());

    public XMLGrammarPool getXMLGrammarPool(Object grammarKey) {

        // Unlocked fast path. The synchronizedMap locks on itself, so synchronized(MAP) below
        // excludes all map calls.
        Object pool = MAP.get(grammarKey);

        if (pool == null) {
            synchronized (MAP) {
                // Checked again under the lock so that two threads never create two pools for one
                // key.
                pool = MAP.get(grammarKey);
                if (pool == null) {
                    pool = new XMLGrammarPoolImpl();
                    MAP.put(grammarKey, pool);
                }
            }
        }
        return (XMLGrammarPool)pool;
    }

    public void flush(Object grammarKey) {
        synchronized (MAP) {
            if (MAP.containsKey(grammarKey)) {
                logger.fine("Flushing XMLGrammarPool for key = " + grammarKey);
                // The key is stored with a null value rather than removed. getXMLGrammarPool
                // treats that null as absent and makes a fresh pool.
                MAP.put(grammarKey, null);
            }
        }
    }

}
