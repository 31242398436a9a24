package com.jallevel.sax.xerces;

import com.jallevel.logging.LoggerFactory;

import java.util.LinkedList;
import java.util.logging.Logger;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * <p>
 * This class implements an very simple XMLReader/parser pools.
 * </p>
 */

public class XMLReaderPool {

    /**
     * Readers are reused, and external entity resolution is switched off only once, when a reader
     * is created.
     */
    private static final Logger logger = LoggerFactory.getLogger(XMLReaderPool.class.getName());

    private static final String EXTERNAL_GENERAL_ENTITIES_FEATURE_ID =
        "http://xml.org/sax/features/external-general-entities";

    private static final String EXTERNAL_PARAMETER_ENTITIES_FEATURE_ID =
        "http://xml.org/sax/features/external-parameter-entities";

    /**
     * Idle readers. There is no size limit; it holds every reader released and not yet taken.
     */
    private LinkedList pool = new LinkedList();

    /**
     * <p>
     * Get an {@link XMLReader} from the pool or create one.
     * </p>
     *
     * @return an XMLReader object
     * @exception SAXException a failure to create an XMLReader
     *
     */
    public XMLReader get() throws SAXException {
        synchronized (pool) {
            // The reader is created while the lock is held, so concurrent callers wait on the
            // creation.
            if (pool.isEmpty()) {
                return createReader(null);
            }
            else {
                // Release adds at the front and get takes from the back, so the reader released
                // longest ago is reused first.
                return (XMLReader) pool.removeLast();
            }
        }
    }

    /**
     * <p>
     * Release an {@link XMLReader} back into the pool if not null,
     * otherwise just ignore the request.
     * </p>
     *
     * @param parser an {@link XMLReader}
     *
     */
    public void release(XMLReader parser) {
        if (parser != null) {
            synchronized (pool) {
                pool.addFirst(parser);
            }
        }
        else {
            logger.warning("attempt to release null parser, ignoring");
        }
    }

    private XMLReader createReader(XMLReader reader) throws SAXException {
        try {
            reader = XMLReaderFactory.createXMLReader(DefaultXercesFeatureset.DEFAULT_PARSER_NAME);
            // Pooled readers keep this setting, because makeParser never resets these two
            // features.
            disableFeature(reader, EXTERNAL_GENERAL_ENTITIES_FEATURE_ID);
            disableFeature(reader, EXTERNAL_PARAMETER_ENTITIES_FEATURE_ID);
            return reader;
        }
        catch (SAXException rex) {
            logger.severe(
                "error: Unable to instantiate parser (" + DefaultXercesFeatureset.DEFAULT_PARSER_NAME
                + ")");
            rex.printStackTrace();
            throw rex;
        }
    }

    /**
     * A feature the parser rejects is only logged. The reader is still used.
     */
    private static void disableFeature(XMLReader reader, String featureId) {
        try {
            reader.setFeature(featureId, false);
        }
        catch (SAXException se) {
            logger.warning("Parser does not support feature (" + featureId + ")");
        }
    }
}
