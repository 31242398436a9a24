package cis.mappers.common;

import cis.mappers.AbstractCISErrorMapper;

/**
 * Handles errors produced by the <code>IRMarkRule</code> business rule.
 * If the IRMark is missing, this class produces the error:<p>
 * <pre>
 *     Error Code:        2022<br>
 *     Error Location:    /IRenvelope/IRheader/IRmark
 * </pre>
 */
public class IRMarkMapper extends AbstractCISErrorMapper {

    private static final String[] RULE_NAMES = new String[] {"IRMarkRule"};
    
    /**
     * Shared array returned as is by getErrorMapData; its one row carries the 2022 code.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
            new String[] {"IRMark Mandatory", "2022", "IRmark.mandatory"}
    };
    
    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }

    /**
     * Fixed path for any rule name, matching the location given in the class comment.
     */
    protected String getLocator(String ruleName) {
        return "/IRenvelope/IRheader/IRmark";
    }

    public String[] getRuleNames() {
        return RULE_NAMES;
    }
}
