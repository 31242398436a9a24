/*
 * Models the ERIC error categories as three shared instances, each named by a string. fromString
 * turns a name back into its instance, and equality and hashing go by that name alone.
 */
package jalsaRia.output.error;

/**
 * enumerated error type. Generally represents extra info about an ERIC error
 * how SHOULD help resolve the error
 */
public class EricErrorType {

    private EricErrorType( String name ) {
        this.name = name;
    }

    public String toString() {
        return this.name;
    }

    /**
     * Any EricErrorType with the same name is equal, even if it is not the same instance, so
     * compare with equals rather than ==.
     */
    public boolean equals( Object object ) {
        return ( object != null ) && ( object instanceof EricErrorType ) && ( object.toString().equals( this.name ) );
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    /**
     * Matching is exact and case-sensitive. null or any other text, such as "Fatal", reaches the
     * throw, so callers must pass one of the three *_STRING values.
     */
    public final static EricErrorType fromString( String in ) {     
        if ( FATAL_STRING.equals( in ) )
            return FATAL;
        else if ( BUSINESS_RULE_STRING.equals( in ) ) 
            return BUSINESS_RULE;
        else if ( SCHEMA_VALIDATION_STRING.equals( in ) )
            return SCHEMA_VALIDATION;
        throw new IllegalArgumentException("unknown eric error type: '" + in + "'" );
    }

    private final String name;

    public final static String FATAL_STRING = "fatal";
    public final static EricErrorType FATAL = new EricErrorType( FATAL_STRING );

    public final static String BUSINESS_RULE_STRING = "business-rule";
    public final static EricErrorType BUSINESS_RULE = new EricErrorType( BUSINESS_RULE_STRING );

    public final static String SCHEMA_VALIDATION_STRING = "schema-validation";
    public final static EricErrorType SCHEMA_VALIDATION = new EricErrorType( SCHEMA_VALIDATION_STRING );

}
