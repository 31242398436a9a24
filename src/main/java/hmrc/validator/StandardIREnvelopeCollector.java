package hmrc.validator;

import solronia.AbstractElementProcessor;

import jalsaRia.output.IREnvelopeDetails;

/**
 * Collects the IRmark and test message flag from a HMRC IR Envelope header
 */

public class StandardIREnvelopeCollector extends AbstractElementProcessor 
		implements IREnvelopeDetails 
{

	/** Target NS */
	private final String targetNamespace;
	private String irMark;
	private boolean testMessage;

	/**
	 * New collector instance.
	 * 
	 * @param targetNamespace namespace
	 */
	public StandardIREnvelopeCollector(String targetNamespace) 
	{
		this.targetNamespace = targetNamespace;
	}

	/** {@inheritDoc} */
	protected String[] getApplicableNamespaces() 
	{
		return new String[]
		{targetNamespace};
	}

	/** {@inheritDoc} */
	protected void initializeValueBindings() 
	{
		getValueBinder().add("/IRenvelope/IRheader/IRmark", "irMark");
	    getValueBinder().add("/IRenvelope/IRheader/TestMessage", "testMessage");
	}

	/** {@inheritDoc} */
	protected void initializeEventBindings() 
	{

	}

	/** {@inheritDoc} */
	public String getIRmark() 
	{
		return irMark;
	}

	/**
	 * Setter for IRmark
	 * @param irMark irMark
	 */
	public void setIrMark(String irMark) 
	{
		this.irMark = irMark;
	}

	/** {@inheritDoc} */
	public boolean isTestMessage() 
	{
		// This is false when the TestMessage element is absent.
		return testMessage;
	}
	
	/**
	 * Setter for test message
	 * @param test
	 */
	public void setTestMessage(boolean test)
	{
	    this.testMessage = test;
	}

	/**
    * @param value value
    */
	public void setTestMessage(String value) 
	{
		// Only exactly "1" marks a test message, so "true" or " 1" give false; a null value throws
		// NullPointerException.
		testMessage = value.equals("1");
	}

}
