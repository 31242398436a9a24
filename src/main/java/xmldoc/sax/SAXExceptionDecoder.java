/*
 * Turns a SAX parse exception, with the element open when it occurred, into a DocumentError.
 */
package xmldoc.sax;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public interface SAXExceptionDecoder {

    public DocumentError decodeException ( ElementReference reference, SAXParseException e);

}
