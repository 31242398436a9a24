package cis.mappers.monthly;

import cis.mappers.AbstractCISErrorMapper;

/**
 * Mapper class for the <code>EmploymentStatusRule</code> business rule.
 * This maps the business rule error to an ER 7930 message with an
 * appropriately worded error message describing the failure.
 */
public class EmploymentStatusMapper extends AbstractCISErrorMapper {

    /**
     * These statics are not final, and the getters below return the arrays without copying, so
     * every caller shares them.
     */
    private static String[] RULE_NAMES = new String[] {
            "EmploymentStatusRule"
    };
    
    private static String[][] ERROR_MAP_DATA = new String[][] {
            new String[] {"must be completed", "7930", "EmploymentStatus.must.be.completed"}
    };
    
    private static String LOCATOR = "Employment Status Declaration";
    
    public String[] getRuleNames() {
        return RULE_NAMES;
    }

    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }

    /**
     * One locator for every error, whatever the rule name.
     */
    protected String getLocator(String ruleName) {
        return LOCATOR;
    }
}
