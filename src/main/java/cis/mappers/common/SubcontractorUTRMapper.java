package cis.mappers.common;

import cis.mappers.AbstractCISErrorMapper;

/**
 *
 * Handles errors produced by the <code>SubcontractorUTRRule</code> and
 * <code>MonthlyReturnSubcontractorUTRRule</code> business rules.
 * This may report a 7903 or 7945 error when the UTR must be completed.<p>
 * <pre>
 * Error Code:        7903 or 7945<br>
 * Error Location:    Subcontractor UTR</pre>
 */
public class SubcontractorUTRMapper extends AbstractCISErrorMapper {

    /**
     * Both rules share this mapper, so they share one locator and one error table.
     */
    private static final String[] RULE_NAMES = new String[] {
            "SubcontractorUTRRule",
            "MonthlyReturnSubcontractorUTRRule"
    };
    
    /**
     * Two rows with different codes, 7903 and 7945; nothing here ties a row to either rule name.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
            new String[] {"utr must be completed",     "7903", "SubcontractorUTR.must.be.completed"},
            new String[] {"must be completed",         "7945", "SubcontractorUTR.mustBeCompleted"}
    };

    private static final String LOCATOR = "Subcontractor UTR";
    
    public String[] getRuleNames() {
        return RULE_NAMES;
    }

    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }
    
    protected String getLocator(String ruleName) {
        return LOCATOR;
    }
}
