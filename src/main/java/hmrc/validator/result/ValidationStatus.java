/*
 * Two constants, PASSED and FAILED, made through a private constructor, form a closed set of
 * statuses; equality and hash code both go by the name that toString returns.
 */
package hmrc.validator.result;

import java.io.Serializable;

/**
 * Enumerated status of a validation check: passed or failed.
 */
public class ValidationStatus implements Serializable {

    private ValidationStatus( String name ) {
        this.name = name;
    }

    public String toString() {
        return this.name;
    }

    /**
     * Comparing names keeps a deserialized copy equal to PASSED or FAILED.
     */
    public boolean equals( Object object ) {
        return ( object != null ) && ( object instanceof ValidationStatus ) && ( object.toString().equals( this.name ) );
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    private final String name;

    public final static ValidationStatus PASSED = new ValidationStatus( "PASSED" );

    public final static ValidationStatus FAILED = new ValidationStatus( "FAILED" );
}
