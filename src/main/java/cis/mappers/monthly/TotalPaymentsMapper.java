/*
 * Maps TotalPaymentsRule to a single error-map row with code 7950, and reports every such error at
 * the fixed locator "Total Payments" whatever rule name is passed in.
 */
package cis.mappers.monthly;

import cis.mappers.AbstractCISErrorMapper;

/**
 * Mapper class for the <code>TotalPaymentsRule</code> business rule.
 *
 */
public class TotalPaymentsMapper extends AbstractCISErrorMapper {

    private static final String[] RULE_NAMES = new String[] {
            "TotalPaymentsRule"
    };
    
    private static final String[][] ERROR_MAP_DATA = new String[][] {
            new String[] { "must be completed", "7950", "TotalPayments.mustBeCompleted" }
    };
    
    private static final String LOCATOR = "Total Payments";
    
    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }

    /**
     * The rule name is ignored because this mapper handles only one rule.
     */
    protected String getLocator(String ruleName) {
        return LOCATOR;
    }

    public String[] getRuleNames() {
        return RULE_NAMES;
    }

}
