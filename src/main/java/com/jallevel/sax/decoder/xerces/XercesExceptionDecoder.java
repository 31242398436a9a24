/*
 * Turns a SAXParseException into a DocumentError by asking an ordered list of decoders in turn and
 * using the first one whose canDecode accepts the exception. If none matches, the error gets the
 * sub-code "unknown". One ErrorDecoderState instance is created per decoder object and handed to
 * several decoders. After decoding, it records the latest meaningful error so those decoders can
 * read it when handling later exceptions.
 */
package com.jallevel.sax.decoder.xerces;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.SAXParseException;

import xmldoc.DocumentError;
import xmldoc.ElementReference;
import xmldoc.sax.AbstractSAXExceptionDecoder;

public class XercesExceptionDecoder extends AbstractSAXExceptionDecoder {

    private List decoders;

    private ErrorDecoderState state;

    public XercesExceptionDecoder() {
        super();
        this.state = new ErrorDecoderState();
        initializeDecoders();
    }

    /**
     * Stops at the first matching decoder, so a later decoder that could also match is never
     * consulted for that exception.
     */
    public DocumentError decodeException(ElementReference ref, SAXParseException exception) {
        DocumentError error = null;
        Iterator it = this.decoders.iterator();
        while (it.hasNext()) {
            XercesErrorDecoder decoder = (XercesErrorDecoder) it.next();
            if (decoder.canDecode(exception)) {
                error = decoder.decodeError(exception, ref);
                break;
            }
        }
        if (error == null) {
            error = makeDocumentError(exception, ref, "unknown", null);
        }
        String subCode = error.getSubCode();
        // Errors with the sub-code "suppress" or "unknown" leave the recorded state untouched, so
        // the state keeps the last meaningful error.
        if (!(subCode.equals("suppress") || subCode.equals("unknown"))) {
            getState().setMostRecentError(error);
        }
        error.setSAXErrorMessage(exception.getMessage());
        return error;
    }

    private ErrorDecoderState getState() {
        return this.state;
    }

    /**
     * List order is the matching priority, because decodeException breaks on the first match. Four
     * decoders receive the shared state.
     */
    private void initializeDecoders() {
        this.decoders = new ArrayList(20);
        this.decoders.add(new CVCType313Decoder(getState()));
        this.decoders.add(new CVCType311Decoder());
        this.decoders.add(new CVCPatternValidDecoder());
        this.decoders.add(new CVCBadFormatDecoder());
        this.decoders.add(new CVCEnumerationValidDecoder());
        this.decoders.add(new CVCComplexType24aDecoder(getState()));
        this.decoders.add(new CVCComplexType24bDecoder());
        this.decoders.add(new CVCComplexType22Decoder(getState()));
        this.decoders.add(new CVCMinInclusiveDecoder());
        this.decoders.add(new CVCMaxInclusiveDecoder());
        this.decoders.add(new CVCDataTypeValidDecoder());
        this.decoders.add(new CVCAttributeDecoder(getState()));
        this.decoders.add(new CVCComplexType322Decoder());
        this.decoders.add(new CVCMinLengthDecoder());
        this.decoders.add(new WellFormedTextOrMarkupDecoder());
        this.decoders.add(new BadEntityReferenceDecoder());
    }
}
