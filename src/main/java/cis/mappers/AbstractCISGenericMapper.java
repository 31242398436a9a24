package cis.mappers;

/**
 * Abstract base for generic error mappers; generic mappers use a
 * single fixed locator and carry no specific error mappings.
 */

public abstract class AbstractCISGenericMapper
    extends AbstractCISErrorMapper
{
    private String[] ruleNames;
    private String locator;

    // generic mappers have no specific error data.

    private String[][] EMPTY_MAP_DATA = new String[0][];

    public AbstractCISGenericMapper (String[] ruleNames, String locator)
    {
        this.ruleNames = ruleNames;
        this.locator = locator;
    }

    protected String[][] getErrorMapData()
    {
        // With an empty table getErrorDetailMap builds an empty map.
        return EMPTY_MAP_DATA;
    }


    protected String getLocator (String subCode)
    {
        // Every sub-code gets the single locator passed to the constructor.
        return this.locator;
    }

    public String[] getRuleNames()
    {
        return ruleNames;
    }
}
