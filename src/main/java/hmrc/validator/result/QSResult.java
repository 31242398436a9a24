/*
 * Serializable holder that pairs an error count with a status for one QS check. Callers fill it
 * through the setters, and toString shows both values.
 */
package hmrc.validator.result;

import java.io.Serializable;

/**
 * Holds information on the result of a QS validation check
 */

public class QSResult implements Serializable
{
	private int errorCount;
	private ValidationStatus validationStatus;

	public int getErrorCount()
	{
		return errorCount;
	}

	public void setErrorCount(int errorCount)
	{
		this.errorCount = errorCount;
	}

	public ValidationStatus getValidationStatus() {
		return validationStatus;
	}

	public void setValidationStatus(ValidationStatus status)
	{
		this.validationStatus = status;
	}

	/**
	 * An unset result renders as QSResult[errorCount=0, status='null'], because
	 * StringBuffer.append writes a null object as the text null.
	 */
	public String toString()
	{
		return new StringBuffer()
			.append( "QSResult[" )
			.append( "errorCount=" ).append( errorCount )
			.append( ", status=" ).append( "'" ).append( validationStatus ).append( "'" )
			.append( "]" )
			.toString();
	}
}
