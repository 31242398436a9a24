package processingError;

import org.xml.sax.Attributes;

/**
 * <p>Interface to define the location an error in xml document</p>
 *
 * <p>Interface defines an object which records the location an error
 * within the document being processed.</p>
 */
public interface Location{

	/**
	 * Position in the source document; AbstractProcessingError prints line then column.
	 */
	public int getColumnNumber();

	public int getLineNumber();

	/**
	 * Combined with getAttributes to render tag[name='value'] in error text.
	 */
	public String getTagName();

	/**
	 * Get the attributes for the location.
	 * @return The {@link Attributes} object containing information on
	 * the attributes creating the current element in error.
	 */
	public Attributes getAttributes();
}
