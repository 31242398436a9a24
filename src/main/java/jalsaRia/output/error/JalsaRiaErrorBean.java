/*
 * Pairs a fixed ERErrorDetail with the ProcessingError that raised it. The detail supplies the
 * code, locator, message template, type, business-rule code, stage and processor. The locator
 * gains the error's extra info, and the message template has its placeholders filled from the
 * error's value in error. Equality and hashing use those derived strings. The translation context
 * and mapper are only stored here.
 */
package jalsaRia.output.error;

import solronia.errors.MonetaryDiscrepancy;

import jalsaRia.output.translator.TranslationContext;
import jalsaRia.output.translator.mapper.ErrorMapper;

import hmrc.solronia.QualityStage;

import java.util.ArrayList;
import java.util.List;

import processingError.ErrorProcessor;
import processingError.ProcessingError;

public class JalsaRiaErrorBean implements JalsaRiaError{
	
	protected ProcessingError underlyingError;
	protected ERErrorDetail detail;
	protected Object extraInfo;
    protected TranslationContext translationContext;
    protected ErrorMapper mapper;
	
	/**
	 * The shorter constructors pass null for the missing context and mapper.
	 */
	public JalsaRiaErrorBean(ERErrorDetail detail, ProcessingError e){
		this( detail, e, null, null );
	}
	
	public JalsaRiaErrorBean( ERErrorDetail detail, ProcessingError e, TranslationContext translationContext ) {
		this( detail, e, translationContext, null );
	}
		
	/**
	 * Extra info is copied from underlyingError only when that error is non-null; otherwise it
	 * stays null until setExtraInfo is called.
	 */
	public JalsaRiaErrorBean( ERErrorDetail detail, ProcessingError underlyingError, TranslationContext translationContext, ErrorMapper mapper ) {
		this.detail = detail;
		this.underlyingError = underlyingError;
		this.translationContext = translationContext;
		this.mapper = mapper;
		//The underlying error might contain extra info that we should use:
		if( underlyingError != null ) this.setExtraInfo( underlyingError.getExtraInfo() );
	}
	
	public String getCode(){
		return detail.getCode();
	}
	
	public String getLocator(){
		//If there's extra information, use it to elaborate the locator:
		String locator = detail.getLocator();
		// An empty string counts as no extra info. For example, locator "/a/b" with extra info 3
		// gives "/a/b:3". detail must be non-null here and in the other getters that read it.
		if( this.getExtraInfo() != null && !this.getExtraInfo().toString().equals( "" ) ) 
			locator = locator + ":" + this.getExtraInfo();
		return locator;
	}
	
	public String getMessageText(){
		String messageText = detail.getMessageText();

		// Without an underlying error, the template is returned with its placeholders left in
		// place.
		if( underlyingError != null ) {
			//substitute in any stuff from the underlying error
			messageText = replaceVariables( detail.getMessageText(), underlyingError.getValueInError() );
		}
		return messageText;
	}
	
	
	public boolean equals( Object other ){
		boolean result = false;
		// The exact same class is required, so a subclass instance never equals a base bean. code
		// may be null, but locator and message text are compared with equals and so must be
		// non-null.
		if( other != null && other.getClass() == this.getClass() ){
			JalsaRiaErrorBean theOther = ( JalsaRiaErrorBean )other;
			result = ( this.getCode() == null ? theOther.getCode() == null : this.getCode().equals( theOther.getCode() ) ) && 
					 this.getLocator().equals( theOther.getLocator() ) &&
					 this.getMessageText().equals( theOther.getMessageText() );
		}
		return result;
	}
	
	public int hashCode(){
		// Concatenation turns a null code into the text "null", which matches equals treating two
		// null codes as equal.
		return ( this.getCode() + this.getLocator() + this.getMessageText() ).hashCode();
	}
	
	public String toString(){
		StringBuffer buf = new StringBuffer();
		buf.append( "EricReponseError [" + "BRCode =  '" + this.getBRCode() +
						"', mappingCode = '" +
						"', element = '" + 
						"', locator = '" + this.getLocator() + 
						"', code = " + this.getCode() + 
						", message text = '" + this.getMessageText() + 
						"]" );
										
		return buf.toString();
	}
	
	/**
	 * @return Returns the extraInfo.
	 */
	public Object getExtraInfo() {
		return extraInfo;
	}
	/**
	 * @param extraInfo The extraInfo to set.
	 */
	public void setExtraInfo(Object extraInfo) {
		this.extraInfo = extraInfo;
	}
	
	public EricErrorType getErrorType() {
		return this.detail.getErrorType();
	}
	
	/**
	 * Needs a Map or similar to do this nicely. We see whether the object relates to a specific type we understand
	 * and impose some parameterisation on the message text.
	 */
	private static String replaceVariables( String messageText, Object valueInError ) {
		String result = messageText;
		if( valueInError == null ) return result;
		// A MonetaryDiscrepancy fills <supplied_value> and <calculated_value>; any other value
		// fills <value> with its toString. For example, "Got <value>" with value 5 gives "Got 5".
		// Placeholders the chosen branch does not handle are left as they are.
		if( valueInError instanceof MonetaryDiscrepancy )  {
			MonetaryDiscrepancy discrepancy = ( MonetaryDiscrepancy )valueInError;
			result = result.replace( "<supplied_value>", discrepancy.getSuppliedValue().toString() );
			result = result.replace( "<calculated_value>", discrepancy.getCalculatedValue().toString() );
		} else {
			result = result.replace( "<value>", valueInError.toString() );
		}
		return result;
	}

	public Object getUnderlyingError() {
		return this.underlyingError;
	}

	public String getBRCode() {
		return this.detail.getBRCode();
	}

	public QualityStage getStage() {
		return this.detail.getStage();
	}

	public ErrorProcessor getErrorProcessor() {
		return this.detail.getErrorProcessor();
	}

	/**
	 * Builds readable detail lines in a fixed order: the underlying error if present, then type,
	 * then business-rule code, then any monetary lines, with quality stage last.
	 */
	public List generateExtraDetailMessages() {
		List result = new ArrayList();
		if( this.getUnderlyingError() != null )
			result.add( " underlying error: " + this.getUnderlyingError() );
        result.add( " error type: '" + this.getErrorType() + "'. " );
		result.add( " business rule code: '" + this.getBRCode() + "'. " );
        //Is the underlying value a monetary discrepancy?
        if( this.getUnderlyingError() instanceof ProcessingError ) {
            Object valueInError = (( ProcessingError )this.getUnderlyingError()).getValueInError();
            // The three monetary lines appear only when the value in error is a
            // MonetaryDiscrepancy.
            if( valueInError instanceof MonetaryDiscrepancy ) {
                MonetaryDiscrepancy discrepancy = (MonetaryDiscrepancy)valueInError;
                result.add( " monetary discrepancy: '" + discrepancy.getDiscrepancy() + "'. " );
                result.add( " monetary calculated value: '" + discrepancy.getCalculatedValue() + "'. " );
                result.add( " monetary supplied value: '" + discrepancy.getSuppliedValue() + "'. " );
            }
        }
		result.add( " quality stage: " + this.getStage() + "." );
		return result;
	}
	
}
