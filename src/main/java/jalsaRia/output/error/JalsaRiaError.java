/*
 * Describes one reported error: the code, locator and message text used for output, plus its type,
 * business-rule code, quality stage, processor, underlying error and extra detail lines.
 */
package jalsaRia.output.error;

import hmrc.solronia.QualityStage;

import java.util.List;

import processingError.ErrorProcessor;

public interface JalsaRiaError {
	
	public String getCode();
	
	public String getLocator();
	
	public String getMessageText();
	
	public EricErrorType getErrorType();
	
	public Object getExtraInfo();
	
	public Object getUnderlyingError();
	
	public String getBRCode();

    public QualityStage getStage();

    public ErrorProcessor getErrorProcessor();

	public List generateExtraDetailMessages();
	
}
