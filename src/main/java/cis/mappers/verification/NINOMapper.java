package cis.mappers.verification;

import cis.mappers.AbstractCISErrorMapper;

/**
 * Handles errors produced by the <code>NINORule</code> business rule.
 * This may report a 7905 error when the NINO must be completed.<p>
 * <pre>
 * Error Code:        7905<br>
 * Error Location:    NINO</pre>
 */
public class NINOMapper extends AbstractCISErrorMapper {

    private static final String[] RULE_NAMES = new String[] {
            "NINORule"
    };
    
    /**
     * Single row with code 7905; its message key is under SubcontractorNINO, though the locator is
     * plain NINO.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
            new String[] {"nino must be completed", "7905", "SubcontractorNINO.mustBeCompleted"}
    };
    
    private static final String LOCATOR = "NINO";
    
    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }

    protected String getLocator(String ruleName) {
        return LOCATOR;
    }

    public String[] getRuleNames() {
        return RULE_NAMES;
    }

}
