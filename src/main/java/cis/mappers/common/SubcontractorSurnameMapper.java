package cis.mappers.common;

import cis.mappers.AbstractCISErrorMapper;

/**
 * Handles errors produced by the <code>SubcontractorSurnameRule</code>.
 * This may report a 5012 error when the surname has a bad first character.
 *
 * For example:
 *
 * <pre>
 * Error Code: 5012<br>
 * Error Location: Subcontractor Surname</pre>
 */
public class SubcontractorSurnameMapper extends AbstractCISErrorMapper {

    private static final String[] RULE_NAMES = new String[] {
            "SubcontractorSurnameRule"
    };
    
    /**
     * The only mapped error; 5012 is also the code IREnvelopeMapper and Generic5012Mapper report.
     */
    private static final String[][] ERROR_MAP_DATA = new String[][] {
            new String[] {"bad first character", "5012", "SubcontractorSurname.badFirstCharacter"}
    };
    
    protected String[][] getErrorMapData() {
        return ERROR_MAP_DATA;
    }

    /**
     * Ignores ruleName because this class serves a single rule.
     */
    protected String getLocator(String ruleName) {
        return "Subcontractor Surname";
    }
    
    public String[] getRuleNames() {
        return RULE_NAMES;
    }

}
