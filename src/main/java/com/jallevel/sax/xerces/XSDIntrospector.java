/*
 * Reads the targetNamespace attribute from the first element whose local name is "schema", using a
 * pooled reader with schema validation switched off. The handler throws a SAXException as soon as
 * it sees that element, which ends the parse early. The constructor swallows that exception. If no
 * such element appears, the input is not well-formed, or the attribute is absent, targetNamespace
 * stays null.
 */
package com.jallevel.sax.xerces;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import xmldoc.ParserParams;

public class XSDIntrospector {

    /**
     * Built once in the static block with schema validation disabled, so the schema document
     * itself is not validated.
     */
    private static final ParserParams parserParams;

    private String targetNamespace;

    /**
     * Used to introspect the supplied InputStream
     * @param in the InputStream that holds the XML to be parsed
     */
    public XSDIntrospector(InputStream in) {
        try {
            XMLReader reader = XercesParserMaker.makeParser(parserParams);
            try {
                SAXHandler handler = new SAXHandler();
                reader.setContentHandler(handler);
                reader.setErrorHandler(handler);
                reader.setEntityResolver(handler);
                reader.parse(new InputSource(in));
            } finally {
                XercesParserMaker.release(reader);
            }
        } catch (SAXException e) {
            // done.
        } catch (RuntimeException e) {
            // Runtime exceptions pass through unchanged; other checked exceptions, such as
            // IOException, are wrapped.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getTargetNamespace() {
        return this.targetNamespace;
    }

    static {
        parserParams = new ParserParams();
        parserParams.setDoSchemaValidation(false);
    }

    /**
     * Used to introspect the specified file
     * @param f the File that holds the XML to be parsed
     */
    public XSDIntrospector(File f) {
        // A missing or unreadable file surfaces as a RuntimeException before any parsing starts.
        this(createFileInputStream(f));
    }

    private static FileInputStream createFileInputStream(File f) {
        try {
            return new FileInputStream(f);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private class SAXHandler extends DefaultHandler {

        public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
                throws SAXException {
            // Matches on local name, which makeParser's namespace setting supplies, so any prefix
            // such as xs:schema also matches.
            if ("schema".equals(localName)) {
                XSDIntrospector.this.targetNamespace = atts.getValue("targetNamespace");
                throw new SAXException("done");
            }
        }
    }

}
