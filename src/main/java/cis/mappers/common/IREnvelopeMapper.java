package cis.mappers.common;

import cis.mappers.AbstractCISErrorMapper;

/**
 * Mapper class for the <code>IREnvelopeRule</code> business rule.
 * This maps the business rule error to an ER 5012 message with an
 * appropriately worded error message describing the failure.
 */
public class IREnvelopeMapper extends AbstractCISErrorMapper {

    /**
     * Just returns the name of this mapper's associated rule.
     */
    public String[] getRuleNames() {
        // A new array is built on every call, so a caller may change it without affecting later
        // calls.
        return new String[] {"IREnvelopeRule"};
    }

    /**
     * Returns an array of error message tokens.  In this case, there is only
     * one error that this mapper can potentially report.
     * @return An array of error message tokens
     */
    protected String[][] getErrorMapData() {
        return new String[][] {
            new String[] {"No IR Envelope", "5012", "IRenvelope.missing"}
        };
    }
    
    /**
     * Same locator for any rule name; it is a bare element name, not a path like the one in
     * IRMarkMapper.
     */
    protected String getLocator(String ruleName) {
        return "IRenvelope";
    }
}
