package cis.mappers.generic;

import solronia.BusinessRuleError;

import jalsaRia.output.translator.genericerror.GenericErrorMapper;

import processingError.ProcessingError;

/**
 * Abstract superclass for generic <code>ProcessingError</code> mappers.
 * This class provides only a single useful method that determines the
 * error location string to be used in the ER error detail message.
 */
public abstract class AbstractGenericErrorDetailMapper implements GenericErrorMapper {

    /**
     * This method is responsible for calculating the error location
     * that will be returned with the generic translation of a processing
     * error.<p>
     * If the processing error has a location, a business rule error
     * reports the location's tag name; otherwise (or if that tag name is
     * <code>null</code>) the line number and column number are returned
     * as "line:column".  If the error has no location, its rule name is
     * returned instead.
     */
    protected String getLocationString(ProcessingError pe) {
        
        String locationString = null;
        
        if (pe.getLocation() != null) {
            
            String elemName = pe.getLocation().getTagName();
            
            // Only business rule errors use the tag name; any other error always falls through to
            // line and column.
            if (pe instanceof BusinessRuleError) {
                locationString = elemName;
            }
            
            if (locationString == null) {
                locationString = "" + pe.getLocation().getLineNumber() +
                                  ":" + pe.getLocation().getColumnNumber();
            }
            
        } else {
            
            // With no location there is no line or column, so the rule name identifies the error
            // instead.
            locationString = pe.getRuleName();
            
        }
        
        return locationString;
    }
}
