package com.jallevel.sax.xerces;

import org.apache.xerces.xni.grammars.XMLGrammarPool;

/**
 * An XMLGrammarPoolMap is a map of notional grammars to the actual
 * Xerces objects that hold internal structures that help speed up
 * the documents.
 *
 *
 * @see     XMLGrammarPoolMapImpl
 * @see     XMLGrammarPool
 * @see     org.apache.xerces.util.XMLGrammarPoolImpl
 */
public interface XMLGrammarPoolMap {

    /**
     * Returns the pool for the key, creating one on first use.
     */
    XMLGrammarPool getXMLGrammarPool(Object grammarKey);

    /**
     * Discards the pool for the key, so the next lookup builds a new one.
     */
    void flush(Object grammarKey);

}
