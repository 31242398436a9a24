package processingError;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Abstract implementation of <code>ProcessingError</code> to make
 * life easier.
 * 
 * This class implements the <code>getLocation()</code> method
 * of <code>ProcessingError</code>, and provides the <code>toString()</code> method
 * according to the contract specified in <code>ProcessingError</code>.
 */
public abstract class AbstractProcessingError implements ProcessingError{

    /**
     * Replaced by the constructor argument, which may be null. toString handles a null location.
     */
    private Location location = NULL_LOCATION;

    private ErrorProcessor errorProcessor;
    private ProcessingError chainedError = null;
    private List applicationData = new ArrayList();
    private static final Location NULL_LOCATION =
	new SimpleLocation( 0, 0, "", null );

	/**
	 * Creates an error at the given location.
	 */
    public AbstractProcessingError(Location location){
	this.location = location;
    }

	/**
	 * Creates an error at the given location; the attributes are ignored.
	 * @param location
	 * @param attributes
	 */
    public AbstractProcessingError(Location location, Attributes attributes){
	// Attributes are not stored; the tag text comes from the location's own attributes.
	this( location );
    }


    /**
     * With a location, the result looks like ":12:5:Amount[type='x']:RuleName.SUB:[abc]". Without
     * one, it starts at the description. The value suffix is left off when getValueInError returns
     * null.
     */
    public String toString(){

	String errorOutput = "";

	if ( getLocation() != null )
        {
            errorOutput = ":"
		+ getLocation().getLineNumber()
		+ ":"
		+ getLocation().getColumnNumber()
		+ ":"
		+buildTagName()
		+":";
        }

	errorOutput += getDescription();

	if ( getValueInError() != null )
        {
            errorOutput += ":[" + getValueInError() + "]";
        }

	return errorOutput;
    }


    /**
     * Builds the tag name given the current location information.
     * This will return "tagname" if there are no attributes in
     * the current element, and "tagname[name='value',name2='value2']"
     * if there are attributes present. 
     * @return Current tag name.
     */
    protected String buildTagName()
    {
		// Assumes a non-null location. toString checks for null before calling this.
		String tagName = getLocation().getTagName();
		Attributes attributes = getLocation().getAttributes();
		// Null or empty attributes both give the bare tag name.
		if ( attributes != null && attributes.getLength() > 0 )
		{
			tagName += "[";
			for ( int i = 0 ; i < attributes.getLength() ; i++ )
            {
				if ( i > 0 ) tagName += ",";
				tagName += attributes.getQName(i) + "='";
				tagName += attributes.getValue(i) + "'";
            }
			tagName += "]";
		}

		return tagName;
    }

    public Location getLocation(){
	return location;
    }


    public List getApplicationData(){
	return applicationData;
    }

    public void addApplicationData(Object o){
	applicationData.add(o);
    }

    /**
     * Gives "ruleName.subCode", for example "IREnvelopeRule.No IR Envelope".
     */
    public String getDescription(){
	return getRuleName() + "." + getSubCode();
    }

    public void setLocation(Location location)
    {
	this.location = location;
    }

    /**
     * @see ProcessingError#getErrorProcessor
     * 
     * @return the ErrorProcessor used to process this error
     */
    public ErrorProcessor getErrorProcessor()
    {
	return errorProcessor;
    }

    /**
     * Set the ErrorProcessor used to process this error.
     * @param errorProcessor
     */
    public void setErrorProcessor(ErrorProcessor errorProcessor)
    {
	this.errorProcessor = errorProcessor;
    }

    /**
     * @return the chained error, or null if there is no chained error.
     */
    public ProcessingError getChainedError()
    {
	return chainedError;
    }

    /**
     * Set this error to be chained to another error.
     * @param error the error to chain
     */
    public void setChainedError(ProcessingError error){
	chainedError = error;
    }

    /**
     * Defaults to null; subclasses override this when they have a code.
     */
    public String getErrorCode()
    {
	return null;
    }

    public String getMessage()
    {
	return null;
    }
}
