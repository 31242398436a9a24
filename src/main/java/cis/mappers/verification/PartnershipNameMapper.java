package cis.mappers.verification;

import cis.mappers.AbstractCISErrorMapper;

/**
 * Handles errors produced by the <code>PartnershipNameRule</code>
 * business rule.  This may report a 7911 error when the partnership
 * name must be completed, or a 7910 error when it must not be
 * completed.<p>
 * <pre>
 * Error Code:        7911 or 7910<br>
 * Error Location:    Partnership Name</pre>
 */
public class PartnershipNameMapper extends AbstractCISErrorMapper {

    private static final String[] RULE_NAMES = new String[] {
            "PartnershipNameRule"
    };
    
    /**
     * Code 7911 means the name is required, 7910 that it is forbidden; the same pair is used by
     * PartnershipUTRMapper.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
            new String[] {"name must be completed",     "7911", "PartnershipName.mustBeCompleted"},
            new String[] {"name must not be completed", "7910", "PartnershipName.mustNotBeCompleted"}
    };
    
    private static final String LOCATOR = "Partnership Name";
    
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
