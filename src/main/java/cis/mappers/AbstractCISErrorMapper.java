package cis.mappers;

import cis.response.CISMessageProperties;

import com.jallevel.logging.LoggerFactory;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.EricErrorType;
import jalsaRia.output.error.JalsaRiaErrors;
import jalsaRia.output.translator.TranslationContext;
import jalsaRia.output.translator.mapper.AbstractErrorMapper;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Subclass of AbstractErrorMapper that provides CIS specific logic, such as 
 * load message text from the Properties file.
 */
public abstract class AbstractCISErrorMapper
    extends AbstractErrorMapper
{
    private static final Logger LOGGER = LoggerFactory.getLogger ("cis.mappers");

    /**
     * Built on first use and reused for the life of this mapper.
     */
    protected Map errorDetailMap = null;

    /**
     * Field containing the top-level mappings for the generic errors.
     */
    private String[][] genericErrorMapData = {
         {  "format",          "5012",  "generic.5012" }
        ,{  "blank",           "5012",  "generic.5016" }
        ,{  "mandatory",       "5012",  "generic.5012" }
        ,{  "invalid",         "5012",  "generic.5012" }
        ,{  "value",           "5012",  "generic.5012" }
    };

    // always active.
    protected boolean isActive (TranslationContext context)
    {
        return true;
    }


    protected Map getErrorDetailMap (TranslationContext context)
    {
        String subCode;
        ERErrorDetail errorDetail;

        // Later calls return the cached map and ignore the context.
        if (errorDetailMap == null) {
            Map map = new HashMap();
            final String[][] mapData = getErrorMapData();
            final Properties properties = CISMessageProperties.getInstance();

            // go through each row of the array; the first column contains the
            // sub-code that is the prime key in the eric mappings table.
            for (int i=0; i < mapData.length; i++) {
                String[] row = mapData[i];
                subCode = row[0];

                errorDetail = buildDetail (row, properties);

                // A duplicate sub-code is logged, but the later row still replaces the earlier
                // one.
                if (map.containsKey (subCode)) {
                    LOGGER.log (Level.SEVERE, "Duplicate sub-code in eric error mapper: " + getClass().getName());
                }
                map.put (subCode, errorDetail);
           }
           errorDetailMap = map;
        }
        return errorDetailMap;
    }


    /**
     * Adds the generic mappings to the supplied map.
     * An existing key is never overwritten.
     */
    protected void mergeInGenericMappings (Map map, Properties properties)
    {
        String[] row;
        String subCode;
        ERErrorDetail errorDetail;

        // For the blank row the BR code "generic.5016" is the properties key, while the error code
        // stays "5012".
        for (int i=0; i < genericErrorMapData.length; i++) {
            row = genericErrorMapData[i];
            subCode = row[0];
            if (! map.containsKey (subCode)) {
                errorDetail = buildDetail (row, properties);
                map.put (subCode, errorDetail);
            }
        }
    }



    /**
     * Row layout is [0] sub-code passed to getLocator, [1] error code or "DO-NOT-MAP", [2] BR
     * code, also the message key, and [3] an optional EricErrorType string. For
     * {"format","5012","generic.5012"} the code is 5012 and the text comes from property
     * generic.5012.
     */
    private ERErrorDetail buildDetail (String[] row, Properties properties)
    {
        ERErrorDetail errorDetail = null;
        String subCode;
        int index;
        final int ERROR_NUM_OFFSET = 1;

        try {
            // Such rows get the shared DO_NOT_MAP_DETAIL, and columns after [1] are ignored.
            if (row[ERROR_NUM_OFFSET].equals ("DO-NOT-MAP")) {
                errorDetail = JalsaRiaErrors.DO_NOT_MAP_DETAIL;
            } else {
                index = ERROR_NUM_OFFSET;
                subCode = row[0];
                errorDetail = new ERErrorDetail();
                errorDetail.setLocator (getLocator (subCode));
                errorDetail.setCode (row[index++]);

                String brCode = row[index++];
                errorDetail.setBRCode (brCode);

                // if we have an eric error type then build it from the string.

                if (index < row.length)
                {
                    EricErrorType errorType = EricErrorType.fromString (row[index++]);
                    errorDetail.setErrorType (errorType);
                }

                // look up the message text in the supplied properties and use it if present.
                if (properties != null) {
                    final String messageText = properties.getProperty (brCode);
                    // Blank or whitespace-only text is skipped, so the detail keeps its previous
                    // message.
                    if (messageText != null && messageText.trim().length() > 0) {
                        errorDetail.setMessageText (messageText);
                    }
                }
            }
        }
        catch (IndexOutOfBoundsException e) {
            // A row without column 1 yields null, while a row without column 2 yields a detail
            // with no BR code. Either result is still put in the map.
            LOGGER.log (Level.SEVERE, "Malformed data in eric error mapper: " + getClass().getName());
        }
        return errorDetail;
    }
}
