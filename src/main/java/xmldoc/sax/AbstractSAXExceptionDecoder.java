/*
 * Base for exception decoders: makeDocumentError copies a parse exception's message, cause and
 * position, plus the given element reference, sub-code and offending value, into one
 * DocumentErrorBean.
 */
package xmldoc.sax;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentErrorBean;
import xmldoc.DocumentLocation;
import xmldoc.ElementReference;

public abstract class AbstractSAXExceptionDecoder implements SAXExceptionDecoder {

    /**
     * valueInError may be null, as the default decoder passes it.
     */
    protected DocumentErrorBean makeDocumentError(SAXParseException e, ElementReference reference, String subCode, String valueInError) {
        DocumentLocation location = new DocumentLocation(e, reference);
        DocumentErrorBean bean = new DocumentErrorBean(location);
        bean.setSAXErrorMessage(e.getMessage());
        bean.setElementReference(reference);
        bean.setUnderlyingError(e);
        bean.setSubCode(subCode);
        bean.setValueInError(valueInError);
        return bean;
    }

}
