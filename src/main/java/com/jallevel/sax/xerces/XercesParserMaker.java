package com.jallevel.sax.xerces;

import com.jallevel.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.apache.xerces.xni.grammars.XMLGrammarPool;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

import xmldoc.ParserParams;

/**
 * Builds pooled Xerces SAX readers and attaches per-key grammar pools and schema locations.
 */
public class XercesParserMaker implements DefaultXercesFeatureset {

    private static final Logger log = LoggerFactory.getLogger(XercesParserMaker.class.getName());

    private static XMLReaderPool readerPool = new XMLReaderPool();

    public static final String NAMESPACE_PREFIXES_PROPERTY = "namespacePrefixes";
    private static final String VALIDATION_PROPERTY = "validation";
    private static final String SCHEMA_VALIDATION_PROPERTY = "schemaValidation";



    /**
     * This is the central place to maintain the grammar pools for the Apache parser
     */
    private static final XMLGrammarPoolMap GRAMMAR_POOL_MAP = new XMLGrammarPoolMapImpl();

    /**
     * Create a SAX parser.
     *
     * @param parserParams the list of params to customize the parser
     *
     * @return an XMLReader to handle SAX parse events
     *
     * @throws SAXException a problem getting the parser
     * @throws NullPointerException if params is null
     *
     */
    public static XMLReader makeParser(ParserParams parserParams) throws SAXException {
        // An empty schema location and a null grammar key, so every caller of this overload shares
        // the pool stored under the null key.
        return makeParser(parserParams, "", null);
    }

    /**
     * schemaLocations must not be null, and each row must have at least one element.
     */
    public static XMLReader makeParser(ParserParams parserParams, String[][] schemaLocations, Object grammarKey) throws SAXException {
        return makeParser(parserParams, prepareSchemaLocations(schemaLocations), grammarKey);
    }

    /**
     * This will cause the {@link XMLGrammarPool} instance to be removed from the {@link XMLGrammarPoolMap}
     * @param grammarKey identifier used to locate the {@link XMLGrammarPool} instance
     */
    public static void flushGrammarPool(Object grammarKey) {
        // Only readers configured after this call get the new pool.
        GRAMMAR_POOL_MAP.flush(grammarKey);
    }

    /**
     * Create a SAX parser.
     *
     * @param parserParams the list of params to customize the parser
     * @param schemaLocation - a string containing a list of namespace/schemaUrl pairs separated by whitespace
     * @param grammarKey key used by the {@link XMLGrammarPoolMap} to locate the {@link XMLGrammarPool}
     * @return an XMLReader to handle SAX parse events
     * @throws SAXException a problem getting the parser
     * @throws NullPointerException if params is null
     */
    public static XMLReader makeParser(ParserParams parserParams, String schemaLocation, Object grammarKey) throws SAXException {
        // A pooled reader may carry settings from an earlier caller, so every property and feature
        // below is set again on each call.
        XMLReader reader = readerPool.get();

        // Disable validation when schema validation is turned off.
        Map params = null;
        // The map holds only the two validation keys, so namespace prefixes always keep their
        // default here.
        if (!parserParams.getDoSchemaValidation()) {
            params = new HashMap();
            params.put(VALIDATION_PROPERTY, Boolean.FALSE);
            params.put(SCHEMA_VALIDATION_PROPERTY, Boolean.FALSE);
        }

        boolean doNamespaces = DEFAULT_NAMESPACES;
        boolean doNamespacePrefixes = DEFAULT_NAMESPACE_PREFIXES;
        boolean doValidation = DEFAULT_VALIDATION;
        boolean doSchemaValidation = DEFAULT_SCHEMA_VALIDATION;
        boolean doSchemaFullChecking = DEFAULT_SCHEMA_FULL_CHECKING;
        boolean doDynamicValidation = DEFAULT_DYNAMIC_VALIDATION;

        // Get the feature settings
        if (params != null) {
            Boolean prefsetting = (Boolean)params.get(NAMESPACE_PREFIXES_PROPERTY);
            if (prefsetting != null) {
                doNamespacePrefixes = prefsetting.booleanValue();
            }

            prefsetting = (Boolean)params.get(VALIDATION_PROPERTY);
            if (prefsetting != null) {
                doValidation = prefsetting.booleanValue();
            }

            prefsetting = (Boolean)params.get(SCHEMA_VALIDATION_PROPERTY);
            if (prefsetting != null) {
                doSchemaValidation = prefsetting.booleanValue();
            }
        }

        // Setting or lookup failures below are logged and ignored, and the reader is still
        // returned partly configured.
        try {
            // Always set, even to "", so a reused reader loses any locations left by an earlier
            // caller.
            reader.setProperty(EXTERNAL_SCHEMALOCATION_PROPERTY_ID, schemaLocation);
        } catch (SAXException se) {
            log.warning("Parser does not support property (" + EXTERNAL_SCHEMALOCATION_PROPERTY_ID + ")");
        }

        try {
            // Readers made with the same key share cached grammars until flushGrammarPool is
            // called.
            XMLGrammarPool pool = GRAMMAR_POOL_MAP.getXMLGrammarPool(grammarKey);
            reader.setProperty(GRAMMAR_POOL_PROPERTY_ID, pool);
        } catch (SAXException se) {
            log.warning("Parser does not support property (" + GRAMMAR_POOL_PROPERTY_ID + ")");
        }

        try {
            reader.setFeature(NAMESPACES_FEATURE_ID, doNamespaces);
        } catch (SAXException se) {
            log.warning("Parser does not support feature (" + NAMESPACES_FEATURE_ID + ")");
        }

        try {
            reader.setFeature(NAMESPACE_PREFIXES_FEATURE_ID, doNamespacePrefixes);
        } catch (SAXException se) {
            log.warning("Parser does not support feature (" + NAMESPACE_PREFIXES_FEATURE_ID + ")");
        }

        try {
            reader.setFeature(VALIDATION_FEATURE_ID, doValidation);
        } catch (SAXException se) {
            log.warning("Parser does not support feature (" + VALIDATION_FEATURE_ID + ")");
        }

        try {
            reader.setFeature(SCHEMA_VALIDATION_FEATURE_ID, doSchemaValidation);
        } catch (SAXNotRecognizedException e) {
            log.warning("Parser does not support feature (" + SCHEMA_VALIDATION_FEATURE_ID + ")");
        } catch (SAXNotSupportedException e) {
            log.warning("Parser does not support feature (" + SCHEMA_VALIDATION_FEATURE_ID + ")");
        }

        try {
            reader.setFeature(SCHEMA_FULL_CHECKING_FEATURE_ID, doSchemaFullChecking);
        } catch (SAXNotRecognizedException e) {
            log.warning("Parser does not support feature (" + SCHEMA_FULL_CHECKING_FEATURE_ID + ")");
        } catch (SAXNotSupportedException e) {
            log.warning("Parser does not support feature (" + SCHEMA_FULL_CHECKING_FEATURE_ID + ")");
        }

        try {
            reader.setFeature(DYNAMIC_VALIDATION_FEATURE_ID, doDynamicValidation);
        } catch (SAXNotRecognizedException e) {
            log.warning("Parser does not support feature (" + DYNAMIC_VALIDATION_FEATURE_ID + ")");
        } catch (SAXNotSupportedException e) {
            log.warning("Parser does not support feature (" + DYNAMIC_VALIDATION_FEATURE_ID + ")");
        }

        return reader;
    }

    /**
     * Callers must release each reader from makeParser once parsing ends. A null reader is ignored
     * with a warning.
     */
    public static void release(XMLReader xmlReader) {
        readerPool.release(xmlReader);
    }

    private static String prepareSchemaLocations(String[][] schemaLocations) {
        String result;
        String[] nsArray = new String[schemaLocations.length];
        for (int i = 0; i < schemaLocations.length; i++) {
            nsArray[i] = schemaLocations[i][0];
        }
        result = "";
        for (int i = 0; i < nsArray.length; i++) {
            result = result + nsArray[i] + " " + nsArray[i] + " ";
        }
        return result;
    }
}
