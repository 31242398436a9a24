package cis.mappers.monthly;

import cis.mappers.AbstractCISErrorMapper;

/**
 * Mapper class for the <code>VerificationRule</code> business rule.
 * This maps the business rule error to an ER 7931 message with an
 * appropriately worded error message describing the failure.
 */
public class VerificationMapper extends AbstractCISErrorMapper {

    /**
     * Non-final statics returned as is, so every caller shares the same arrays.
     */
    private static String[] RULE_NAMES = new String[] {
            "VerificationRule"
    };
    
    private static String[][] ERROR_MAP_DATA = new String[][] {
            new String[] {"must be completed", "7931", "Verification.must.be.completed"}
    };
    
    private static String LOCATOR = "Subcontractor Verification Declaration";
    
    public String[] getRuleNames() {
        return RULE_NAMES;
    }

    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }

    /**
     * The rule name is ignored; all errors point at the verification declaration.
     */
    protected String getLocator(String ruleName) {
        return LOCATOR;
    }
}
