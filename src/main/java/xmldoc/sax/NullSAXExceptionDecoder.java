/*
 * Decoder that reports every parse exception with one fixed sub-code and no offending value.
 */
package xmldoc.sax;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

public class NullSAXExceptionDecoder extends AbstractSAXExceptionDecoder {

    private final String error;

    public NullSAXExceptionDecoder ( ) {
        // Default sub-code is "unknown"; passing "suppress" keeps DocumentHandler from collecting
        // errors its receiver declines.
        this("unknown");
    }

    public NullSAXExceptionDecoder ( String error) {
        this.error = error;
    }

    public DocumentError decodeException(ElementReference reference, SAXParseException e) {
        return makeDocumentError(e, reference, this.error, null);
    }


}
