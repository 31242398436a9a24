/*
 * Turns a detail from an ErrorMapper into a JalsaRiaError. It asks the mapper for a detail by rule
 * name and sub-code, and puts in the XML parser message when the detail carries the "<xmlerror>"
 * placeholder. It copies the quality stage from HMRC rule errors, records the mapper on the
 * detail, and builds the error through the injected factory. A DO_NOT_MAP_DETAIL result becomes
 * the shared DO_NOT_MAP sentinel, which is returned but not dumped.
 */
package jalsaRia.output.translator.mapper;

import solronia.BusinessRuleError;

import com.jallevel.logging.LoggerFactory;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.error.JalsaRiaErrors;
import jalsaRia.output.translator.AbstractErrorTranslator;
import jalsaRia.output.translator.TranslationContext;

import hmrc.solronia.HMRCBusinessRuleError;

import java.util.logging.Logger;

import org.xml.sax.SAXParseException;

import processingError.ProcessingError;

import xmldoc.DocumentError;

public abstract class AbstractMapperErrorTranslator extends AbstractErrorTranslator 
{
	private static final Logger logger = LoggerFactory.getLogger("jalsaria.translation.mapper");

	private static final String XMLERROR = "<xmlerror>";
	
    private final JalsaRiaErrorFactory ereFactory;
	
    protected AbstractMapperErrorTranslator(JalsaRiaErrorFactory ereFactory)
    {
    	this.ereFactory = ereFactory;
    }

	protected Logger getLogger()
	{
		return logger;
	}
	
    protected JalsaRiaError mapError(ErrorMapper errorMapper, ProcessingError error, TranslationContext translationContext)
    {
        JalsaRiaError ere = null; 

        ERErrorDetail	errorDetail = errorMapper.mapError(translationContext, error.getRuleName(), error.getSubCode());
        
        if (errorDetail != null)
        {
            // getMessageText must be non-null here, and this holds for DO_NOT_MAP_DETAIL as well.
            if (errorDetail.getMessageText().equals(XMLERROR))
            {
            	ProcessingError	errorToProcess = error;
            	
                // Walks down nested business-rule errors to the underlying error; if the chain
                // ends in null, the instanceof tests fail and the placeholder text stays.
                while (errorToProcess instanceof BusinessRuleError)
                {
                    errorToProcess = errorToProcess.getChainedError();
                }

                if (errorToProcess instanceof DocumentError)
                {
                    Object originalError = ((DocumentError)errorToProcess).getOriginalError();
                    // Only a SAXParseException supplies replacement text; any other original error
                    // leaves "<xmlerror>" as the message.
                    if (originalError instanceof SAXParseException)
                    {
                        SAXParseException exception = (SAXParseException)originalError; 
                        // This edits the detail object in place; for AbstractErrorMapper
                        // subclasses that object is the entry held in their map.
                        errorDetail.setMessageText(exception.getMessage());
                    }
                }
            }

            if (error instanceof HMRCBusinessRuleError)
            {
                errorDetail.setStage(((HMRCBusinessRuleError)error).getQualityStage());
            }
            
            errorDetail.setErrorProcessor(errorMapper);
            ere = createERE(errorDetail, error, translationContext, errorMapper);
            
            // Identity comparison, so only the shared sentinel skips the dump.
            if (ere != DO_NOT_MAP)
            {
            	dumpErrorChain(ere);
            }
        }
        
        
        return ere;
    }

    private JalsaRiaError createERE(ERErrorDetail errorDetail, ProcessingError error, TranslationContext translationContext, ErrorMapper errorMapper)
    {
    	JalsaRiaError ere;
    	// Identity comparison against the shared detail; only real details reach the factory.
    	if (errorDetail != JalsaRiaErrors.DO_NOT_MAP_DETAIL)
    	{
              ere = ereFactory.createJalsaRiaError(errorDetail, error, translationContext, errorMapper);
    	}
    	else
    	{
    		ere = DO_NOT_MAP;
    	}
    	return ere;
    }

}
