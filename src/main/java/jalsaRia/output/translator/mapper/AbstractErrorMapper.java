/*
 * Base for ErrorMappers that look up an error detail by sub-code in a map chosen per translation
 * context. Subclasses decide whether the mapper is active for a context, and supply the map and a
 * raw table whose first column lists the declared sub-codes. The mapper's name is its simple class
 * name, set at construction.
 */
package jalsaRia.output.translator.mapper;

import com.jallevel.logging.LoggerFactory;
import com.jallevel.util.classlookup.ClassHelper;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.JalsaRiaErrors;
import jalsaRia.output.translator.TranslationContext;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractErrorMapper implements ErrorMapper
{
	private static final Logger LOGGER = LoggerFactory.getLogger("jalsaria.mapping");
	private String name;
    
	public AbstractErrorMapper()
	{
		// Called from the constructor, so an overriding setupName runs before the subclass's own
		// fields are initialised.
		setupName();
	}
	
	public String getName()
	{
		return name;
	}
	
	protected void setupName()
    {
        name = ClassHelper.getSimpleName(this.getClass());
    }

    public ERErrorDetail mapError(TranslationContext translationContext, String ruleName, String subCode)
    {
        ERErrorDetail errorDetail = null;
    	// When the mapper is inactive or the map is null, the result is null, which callers treat
    	// as not handled.
    	if (isActive(translationContext))
    	{
            Map map = getErrorDetailMap(translationContext);
            if (map != null)
            {
                // The lookup uses only the sub-code; matching on rule name is left to the
                // translators that route errors to this mapper.
                errorDetail = (ERErrorDetail)map.get(subCode);
                // DO_NOT_MAP_DETAIL is returned untouched so the caller can recognise it by
                // identity.
                if (errorDetail != null  && errorDetail != JalsaRiaErrors.DO_NOT_MAP_DETAIL)
                {
                    // A detail with empty message text is logged as severe but still returned;
                    // getMessageText must be non-null.
                    if (errorDetail.getMessageText().length() == 0)
                    {
                    	LOGGER.log(Level.SEVERE, "Eric response message not found: " + errorDetail);
                    }
                }
            }
    	}
        return errorDetail;
    }
    

	protected abstract boolean isActive(TranslationContext translationContext);
	protected abstract Map getErrorDetailMap(TranslationContext translationContext);
	
	
    public Set getDeclaredSubcodes()
	{
		Set subCodes = new HashSet();
		
		// Each row contributes its first element, and duplicates collapse. For example, rows
		// starting "01", "01", "02" give {"01","02"}.
		String[][] errorMapData = getErrorMapData();
		for (int i = 0; i < errorMapData.length; i++)
		{
			subCodes.add(errorMapData[i][0]);
		}
		
		return subCodes;
	}


	protected abstract String[][] getErrorMapData();
	protected abstract String getLocator(String errorKey);
    
}
