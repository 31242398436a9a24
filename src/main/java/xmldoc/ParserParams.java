package xmldoc;

/**
 * This class is designed to encapsulate properties that can be used with the
 * XML parsing engine that reads schemas.
 */
public class ParserParams {
    
    // default values for the parameters
    private boolean doSchemaValidation = true;

    /**
     * Schema validation is on by default; setDoSchemaValidation(false) turns it off.
     */
    public ParserParams() {
    }
    
    /**
     * Indicates whether schema validation should be performed
     */
    public boolean getDoSchemaValidation() {
        return doSchemaValidation;
    }
    
    /**
     * Sets whether the schema should be validated or not
     * 
     * @param doSchemaValidation the flag indicating whether the schema should be validated against a schema or not
     */
    public void setDoSchemaValidation(boolean doSchemaValidation) {
        this.doSchemaValidation = doSchemaValidation;
    }

}
