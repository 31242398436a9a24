/*
 * Two constants, QS2 and QS3, made through a private constructor; equality and hash code both go
 * by the name that toString returns.
 */
package hmrc.solronia;

import java.io.Serializable;

/**
 * Enumerated HMRC quality stage of an error: QS2 or QS3.
 */
public class QualityStage implements Serializable {

    private QualityStage( String name ) {
        this.name = name;
    }

    public String toString() {
        return this.name;
    }

    /**
     * Names are compared, not identity, so a deserialized copy still equals its constant.
     */
    public boolean equals( Object object ) {
        return ( object != null ) && ( object instanceof QualityStage ) && ( object.toString().equals( this.name ) );
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    private final String name;

    public final static QualityStage QS2 = new QualityStage( "QS2" );

    public final static QualityStage QS3 = new QualityStage( "QS3" );
}
