/*
 * Turns processing errors whose sub-code DocumentErrorBean accepts into 5012 error details, taking
 * the message text from the underlying parse exception and the locator from the inherited location
 * logic.
 */
package cis.mappers.generic;

import jalsaRia.output.error.ERErrorDetail;

import org.xml.sax.SAXParseException;

import processingError.ProcessingError;

import xmldoc.DocumentErrorBean;

/**
 * Mapper class for generic 5012 errors.
 *
 */
public class Generic5012Mapper extends AbstractGenericErrorDetailMapper {

    public boolean isApplicable(ProcessingError pe) {
        return DocumentErrorBean.isDocumentErrorCode(pe.getSubCode());
    }

    public ERErrorDetail mapProcessingError(ProcessingError pe) {
        
        ERErrorDetail detail = new ERErrorDetail();
        // Assumes the original error is a SAXParseException; any other type fails this cast.
        detail.setMessageText(((SAXParseException)pe.getOriginalError()).getMessage());
        detail.setLocator(getLocationString(pe));
        detail.setCode("5012");
        
        return detail;
    }

}
