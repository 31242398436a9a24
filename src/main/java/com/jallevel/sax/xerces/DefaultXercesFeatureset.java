/*
 * Names the SAX and Xerces feature and property identifiers, and the default values applied when
 * building a Xerces SAX parser. XercesParserMaker implements this interface so it can use the
 * constants by their bare names.
 */
package com.jallevel.sax.xerces;

public interface DefaultXercesFeatureset {


    /**
     * JAXP property that selects the schema language; W3C_XML_SCHEMA below is its value for XML
     * Schema.
     */
    public static final String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";


    public static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";

    /** the name of the XML parser implementation class */
    public static final String DEFAULT_PARSER_NAME =
        "org.apache.xerces.parsers.SAXParser";

    public static final int DEFAULT_REPETITION = 1;

    public static final boolean DEFAULT_NAMESPACES = true;

    public static final boolean DEFAULT_NAMESPACE_PREFIXES = true;

    /**
     * Validation and schema validation default on, while full schema checking and dynamic
     * validation default off.
     */
    public static final boolean DEFAULT_VALIDATION = true;

    public static final boolean DEFAULT_SCHEMA_VALIDATION = true;

    public static final boolean DEFAULT_SCHEMA_FULL_CHECKING = false;

    public static final boolean DEFAULT_DYNAMIC_VALIDATION = false;



    public static final boolean DEFAULT_MEMORY_USAGE = false;

    public static final boolean DEFAULT_TAGGINESS = false;

    public static final String NAMESPACES_FEATURE_ID = "http://xml.org/sax/features/namespaces";

    public static final String NAMESPACE_PREFIXES_FEATURE_ID = "http://xml.org/sax/features/namespace-prefixes";

    public static final String VALIDATION_FEATURE_ID = "http://xml.org/sax/features/validation";

    public static final String SCHEMA_VALIDATION_FEATURE_ID =
        "http://apache.org/xml/features/validation/schema";

    public static final String SCHEMA_FULL_CHECKING_FEATURE_ID =
        "http://apache.org/xml/features/validation/schema-full-checking";

    public static final String DYNAMIC_VALIDATION_FEATURE_ID =
        "http://apache.org/xml/features/validation/dynamic";

    /**
     * The value is a whitespace-separated list of namespace and schema location pairs.
     */
    public static final String EXTERNAL_SCHEMALOCATION_PROPERTY_ID =
        "http://apache.org/xml/properties/schema/external-schemaLocation";

    /**
     * Setting one XMLGrammarPool here lets readers sharing that pool reuse grammars already
     * parsed.
     */
    public static final String GRAMMAR_POOL_PROPERTY_ID =
        "http://apache.org/xml/properties/internal/grammar-pool";

}
