package hmrc.validator;

import solronia.AbstractElementProcessor;

import jalsaRia.output.PAYESubmissionDetails;

/**
 * Collector of PAYE specific information
 *
 */
public class PAYEDetailCollector extends AbstractElementProcessor implements 
		PAYESubmissionDetails 
{

	/** Target NS */
	private final String targetNamespace;
	
	/** Submission Type */
	private String submissionType;

	/**
	 * New instance of collector
	 * 
	 * @param ns ns
	 */
	public PAYEDetailCollector(String ns) 
	{
		this.targetNamespace = ns;
	}

	/** {@inheritDoc} */
	protected String[] getApplicableNamespaces() 
	{
		// Only elements in the namespace given to the constructor are processed.
		return new String[]
		{targetNamespace};
	}

	/** {@inheritDoc} */
	protected void initializeValueBindings() 
	{
		// This is the only bound path; submissionType stays null when the element is absent.
		getValueBinder().add("/IRenvelope/EndOfYearReturn/SubmissionType", "submissionType");
	}

	/** {@inheritDoc} */
	protected void initializeEventBindings() 
	{
		
	}

	/** {@inheritDoc} */
	public String getSubmissionType() 
	{
		return submissionType;
	}

	/**
    * @param submissionType submissionType
    */
	public void setSubmissionType(String submissionType) 
	{
		this.submissionType = submissionType;
	}

}
