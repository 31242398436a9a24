package cis.mappers.verification;

import cis.mappers.AbstractCISErrorMapper;

/**
 *
 * Handles errors produced by the <code>PartnershipUTRRule</code>
 * business rule.  This may report a 7911 error when the partnership
 * UTR must be completed, or a 7910 error when it must not be
 * completed.<p>
 * <pre>
 * Error Code:        7911 or 7910<br>
 * Error Location:    Partnership UTR</pre>
 */
public class PartnershipUTRMapper extends AbstractCISErrorMapper {

    private static final String[] RULE_NAMES = new String[] {
            "PartnershipUTRRule"
    };
    
    private static final String[][] ERROR_MAP_DATA = new String[][] {
            new String[] {"utr must be completed",     "7911", "PartnershipUTR.mustBeCompleted"},
            new String[] {"utr must not be completed", "7910", "PartnershipUTR.mustNotBeCompleted"}
    };
    
    /**
     * Only this locator separates these errors from PartnershipNameMapper's, which use the same
     * 7911 and 7910 codes.
     */
    private static final String LOCATOR = "Partnership UTR";
    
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
