package cis.mappers.monthly;

import cis.mappers.AbstractCISErrorMapper;

/**
 * Mapper class for the <code>NilReturnIndicatorRule</code> business rule.
 * This maps the business rule error to an ER 7921 message reporting that
 * the Nil Return Indicator must not be completed.
 *
 */
public class NilReturnIndicatorMapper extends AbstractCISErrorMapper {

    /**
     * The statics are not final and are returned without copying, so a change made by any caller
     * is seen by all.
     */
    private static String[] RULE_NAMES = new String[] {
            "NilReturnIndicatorRule"
    };
    
    private static String[][] ERROR_MAP_DATA = new String[][] {
            new String[] {"must not be completed", "7921", "NilReturnIndicator.must.not.be.completed"}
    };
    
    private static String LOCATOR = "Nil Return Indicator";
    
    public String[] getRuleNames() {
        return RULE_NAMES;
    }

    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }

    /**
     * The rule name is ignored; every error points at the Nil Return Indicator.
     */
    protected String getLocator(String ruleName) {
        return LOCATOR;
    }

}
