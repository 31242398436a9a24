package cis.mappers.verification;

import cis.mappers.AbstractCISErrorMapper;

/**
 * Handles errors produced by the <code>SubcontractorCompanyRegNumberRule</code>
 * business rule.  This may report a 7904 error when the CRN must be
 * completed.<p>
 * <pre>
 * Error Code:        7904<br>
 * Error Location:    Subcontractor CRN</pre>
 */
public class SubcontractorCRNMapper extends AbstractCISErrorMapper {
    
    /**
     * The rule name differs from this class name, so search by this string when tracing the rule.
     */
    private static final String[] RULE_NAMES = new String[] {
            "SubcontractorCompanyRegNumberRule"
    };
    
    private static final String[][] ERROR_MAP_DATA = new String[][] {
            new String[] {"crn must be completed", "7904", "SubcontractorCRN.mustBeCompleted"}
    };
    
    private static final String LOCATOR = "Subcontractor CRN";
    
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
