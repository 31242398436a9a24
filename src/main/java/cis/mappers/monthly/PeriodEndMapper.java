package cis.mappers.monthly;

import cis.mappers.AbstractCISErrorMapper;

/**
 * Mapper class for the <code>PeriodEndRule</code> business rule.  This maps
 * the business rule error to an ER 7920 message with an appropriately worded
 * error message describing the failure.
 *
 */
public class PeriodEndMapper extends AbstractCISErrorMapper {

    private static final String[] RULE_NAMES = new String[] {
            "PeriodEndRule"
    };
    
    /**
     * All three failures share code 7920; only the message key in the third entry tells them
     * apart.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
            new String[] {"must not be before", "7920", "PeriodEnd.must.not.be.before"},
            new String[] {"invalid period end", "7920", "PeriodEnd.invalid"},
            new String[] {"invalid future dated period", "7920", "PeriodEnd.invalid.future.dated" },
    };
    
    private static final String LOCATOR = "Month Ending";
    
    public String[] getRuleNames() {
        return RULE_NAMES;
    }

    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }

    /**
     * One locator for all three failures.
     */
    protected String getLocator(String ruleName) {
        return LOCATOR;
    }

}
