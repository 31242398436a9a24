package jalsaRia.output.error;

import hmrc.solronia.QualityStage;

import processingError.ErrorProcessor;

/**
 * The data of one error in the response: its number (code), location
 * (locator), message text, business rule code, error type, quality stage
 * and the processor that mapped it.
 */
public class ERErrorDetail {

	private String code;
	private String locator;
	private String messageText = "";
	private String brCode;
	private EricErrorType errorType;
	private QualityStage stage = QualityStage.QS2;
	private ErrorProcessor errorProcessor;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLocator() {
		return locator;
	}

	public void setLocator(String locator) {
		this.locator = locator;
	}

	/**
	 * @return the message text, never null
	 */
	public String getMessageText() {
		return messageText;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText == null ? "" : messageText;
	}

	public String getBRCode() {
		return brCode;
	}

	public void setBRCode(String brCode) {
		this.brCode = brCode;
	}

	/**
	 * @return the error type set, or, when none was set, the type that the
	 *         current code implies: schema validation for 5012, 5016 and 6010,
	 *         business rule for any other
	 */
	public EricErrorType getErrorType() {
		if( errorType != null ) return errorType;
		if( "5012".equals( code ) || "5016".equals( code ) || "6010".equals( code ) )
			return EricErrorType.SCHEMA_VALIDATION;
		return EricErrorType.BUSINESS_RULE;
	}

	public void setErrorType(EricErrorType errorType) {
		this.errorType = errorType;
	}

	public QualityStage getStage() {
		return stage;
	}

	public void setStage(QualityStage stage) {
		this.stage = stage;
	}

	public ErrorProcessor getErrorProcessor() {
		return errorProcessor;
	}

	public void setErrorProcessor(ErrorProcessor errorProcessor) {
		this.errorProcessor = errorProcessor;
	}

	public String toString() {
		return "ERErrorDetail[code=" + code + ", locator=" + locator + ", BRCode=" + brCode + ", messageText='" + messageText + "']";
	}
}
