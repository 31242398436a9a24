package hmrc.validator;

import solronia.binding.ValueBinder;

import bravavia.header.BravaViaHeaderDetails;

import java.util.Date;

/**
 * Processor which collects relevant pieces of information from the gov talk
 * header
 *
 */

public class BravaViaHeaderCollector extends KeyCollector implements 
		BravaViaHeaderDetails 
{

	/** Msg Class */
	private String messageClass;

	/** Correlation Id */
	private String correlationId;

	/** Date Stamp */
	private Date dateStamp;

	/** Email Addr */
	private String emailAddress;

	/** Msg Type */
	private String messageType;

	/** Sender ID */
	private String senderId;

	/** Gateway Envelope Version */
	private String gatewayEnvelopeVersion;

	/** Gateway Test */
	private String gatewayTest = "0";

	/** {@inheritDoc} */
	protected String[] getApplicableNamespaces() 
	{
		// Only elements in the envelope namespace reach the bindings below.
		return new String[]
		{"http://www.bravavia.gov.uk/CM/envelope"};
	}

	/** {@inheritDoc} */
	protected void initializeValueBindings() 
	{

		// Date stamp, email address and message type have no binding here, so they stay null
		// unless a setter is called directly.
		ValueBinder binder = getValueBinder();

		binder.add("/BravaViaMessage/Header/MessageDetails/CorrelationID", "correlationId");
		binder.add("/BravaViaMessage/Header/MessageDetails/GatewayTest", "gatewayTest");
		binder.add("/BravaViaMessage/Header/MessageDetails/Class", "messageClass");
		binder.add("/BravaViaMessage/EnvelopeVersion", "gatewayEnvelopeVersion");
		binder.add("/BravaViaMessage/Header/SenderDetails/IDAuthentication/SenderID", "senderId");
		// Key elements are served by the setKey methods in KeyCollector, which keep only
		// TaxOfficeReference and TaxOfficeNumber.
		binder.add("/BravaViaMessage/BravaViaDetails/Keys/Key", "key");

	}

	/** {@inheritDoc} */
	protected void initializeEventBindings() 
	{

	}

	/** {@inheritDoc} */
	public String getMessageClass() 
	{
		return messageClass;
	}

	/**
	 * Setter for message class
	 * @param messageClass messageClass
	 */
	public void setMessageClass(String messageClass) 
	{
		this.messageClass = messageClass;
	}

	/** {@inheritDoc} */
	public String getCorrelationId() 
	{
		return correlationId;
	}

	/**
	 * Setter method for correlation id
	 * @param correlationId correlationId
	 */
	public void setCorrelationId(String correlationId) 
	{
		this.correlationId = correlationId;
	}

	/** {@inheritDoc} */
	public Date getDateStamp() 
	{
		// A copy is returned so callers cannot change the stored date.
		return dateStamp == null ? null : (Date) dateStamp.clone();
	}

	/**
	 * Setter method for date stamp
	 * @param dateStamp dateStamp
	 */
	public void setDateStamp(Date dateStamp) 
	{
		// The date is copied on the way in; a null argument throws NullPointerException, while the
		// getter allows null.
		this.dateStamp = (Date) dateStamp.clone();
	}

	/** {@inheritDoc} */
	public String getEmailAddress() 
	{
		return emailAddress;
	}

	/**
	 * Setter method for email address
	 * @param emailAddress emailAddress
	 */
	public void setEmailAddress(String emailAddress) 
	{
		this.emailAddress = emailAddress;
	}

	/** {@inheritDoc} */
	public String getMessageType() 
	{
		return messageType;
	}

	/**
	 * Setter method for message type
	 * @param messageType messageType
	 */
	public void setMessageType(String messageType) 
	{
		this.messageType = messageType;
	}

	/** {@inheritDoc} */
	public String getSenderId() 
	{
		return senderId;
	}

	/**
	 * Setter method for sender Id
	 * @param senderId senderId
	 */
	public void setSenderId(String senderId) 
	{
		this.senderId = senderId;
	}

	/** {@inheritDoc} */
	public void setGatewayEnvelopeVersion(String gatewayEnvelopeVersion) 
	{
		this.gatewayEnvelopeVersion = gatewayEnvelopeVersion;
	}

	/** {@inheritDoc} */
	public String getGatewayEnvelopeVersion() 
	{
		return gatewayEnvelopeVersion;
	}

	/** Getter method for gateway test 
	 * @return gatewayTest gatewayTest
	 */
	public String getGatewayTest() 
	{
		// This is "0" when the header has no GatewayTest element.
		return gatewayTest;
	}

	/** Setter method for gateway test 
	 * @param gatewayTest gatewayTest
	 */
	public void setGatewayTest(String gatewayTest) 
	{
		this.gatewayTest = gatewayTest;
	}
}
