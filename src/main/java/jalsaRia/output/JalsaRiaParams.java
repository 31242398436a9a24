package jalsaRia.output;

import java.util.HashMap;
import java.util.Map;

/**
 * Several parameters used by the IR and other <code>ErrorXML</code> implementations.
 */
public class JalsaRiaParams {
    
	/** 
	 * A constant used to define that no error limit is set.
	 */
	public static final int NO_ERROR_LIMIT = -1;

	/** The attributes. */
	private Map attributes;

	/** Whether message keys are included. */
	private boolean includeKeys = false;
    
    /** 
     * A limit which can be used when generating error XML responses.
     */
    private int maxErrorsToReport = NO_ERROR_LIMIT;
    
    /**
     * The Failure Message.
     */
    private String failureMessage = "Your submission failed due to business validation errors. Please see below for details.";
    
    /**
     * The 'RaisedBy' value.
     */
    private String raisedBy = "IR-ERSS";

    /**
     * Constant used by BravaVia to define the 'RaisedBy' value.
     */
    private String bravaViaRaisedBy = "Department";
    
    /**
     * Does the <code>ErrorXML</code> use <code>LocatedUserMessage</code> and 
     * <code>UserMessage</code> <code>Extra</code> elements if provided?
     * This defaults to true.
     */
    private boolean outputExtraDetails = true;
    
    /**
     * The target namespace of the error feedback document.
     */
    private String namespaceURL;

	/** Whether BravaVia errors are required. */
	private boolean areBravaViaErrorsRequired = true;

    /** Whether the error count is output. */
    private boolean outputErrorCount = true;
    
	/**
	 * Whether dynamic class collection is forced.
	 */
	private boolean forceDynamicClassCollection = false;

	/**
	 * Should the BravaVia envelope be generated around the error response document
	 */
	private boolean generateBravaViaEnvelope = true;
	
    /** Sort errors before passing them into the error generators  */
    private boolean sortErrorsEnabled = false;
    
    /** Allow the gateway envelope version number to be overidden, only 1.0 and 2.0 are valid options */
    private String overrideGatewayEnvelopeVersion = null;
    
    /**
     * No default; stays null until set.
     */
    private String overrideMessageClass;
    
    /**
     * Settings read by the mapper, the generators and the error writers. Setters do no checking,
     * except the envelope version setter.
     */
    public JalsaRiaParams() {
    }
    
	public boolean areBravaViaErrorsRequired(){
		return this.areBravaViaErrorsRequired;
	}
	
	public void setAreBravaViaErrorsRequired(boolean areBravaViaErrorsRequired) {
		this.areBravaViaErrorsRequired = areBravaViaErrorsRequired;
	}
	
	/**
	 * @return Returns the maximum number of errors to report.
	 */
	public int getMaxErrorsToReport() {
	   return this.maxErrorsToReport;
	}
	
	/**
	 * @param limit the maximum number of errors to report.
	 */
	public void setMaxErrorsToReport(final int limit) {
	   // There is no range check. EricErrorXMLImpl treats zero or any negative value as no limit,
	   // not only NO_ERROR_LIMIT. A value of n writes at most n errors after the count.
	   this.maxErrorsToReport = limit;
	}
	
    public boolean getOutputExtraDetails() {
        return this.outputExtraDetails;
    }
    
    public void setOutputExtraDetails(final boolean outputExtraDetails) {
        this.outputExtraDetails = outputExtraDetails;
    }
    public String getFailureMessage() {
        return this.failureMessage;
    }
    public void setFailureMessage(final String message) {
        this.failureMessage = message;
    }
    public String getRaisedBy() {
        return this.raisedBy;
    }
    public void setRaisedBy(final String raisedBy) {
        this.raisedBy = raisedBy;
    }
    public String getNamespaceURL() {
        return this.namespaceURL;
    }
	public void setNamespaceURL(final String namespace) {
        this.namespaceURL = namespace;
	}

	public boolean includeKeys(){
    	return this.includeKeys;
    }
	
	public void setIncludeKeys(final boolean includeKeys ){
    	this.includeKeys = includeKeys;
	}
	
	/**
	 * @param theOverrideGatewayEnvelopeVersion the overrideGatewayEnvelopeVersion to set
	 */
	public void setOverrideGatewayEnvelopeVersion(final String theOverrideGatewayEnvelopeVersion) {
		// Null and every value except "1.0" and "2.0" throw. Once an override is set, this setter
		// cannot clear it back to null.
		if(!"1.0".equals(theOverrideGatewayEnvelopeVersion) 
			&& !"2.0".equals(theOverrideGatewayEnvelopeVersion)){
			throw new IllegalArgumentException("Only envelope versions of 1.0 or 2.0 are acceptable");
		} else {
			this.overrideGatewayEnvelopeVersion = theOverrideGatewayEnvelopeVersion;
		}
	}
	/**
	 * @return the overrideGatewayEnvelopeVersion
	 */
	public String getOverrideGatewayEnvelopeVersion() {
		return this.overrideGatewayEnvelopeVersion;
	}

	public String getOverrideMessageClass() {
		return overrideMessageClass;
	}

	public void setOverrideMessageClass(String overrideMessageClass) {
		this.overrideMessageClass = overrideMessageClass;
	}

	/**
	 * @return the sortErrorsEnabled
	 */
	public boolean isSortErrorsEnabled() {
		// Read by EricErrorResponseGenerator before writing; off by default.
		return sortErrorsEnabled;
	}

	/**
	 * @param sortErrorsEnabled the sortErrorsEnabled to set
	 */
	public void setSortErrorsEnabled(boolean sortErrorsEnabled) {
		this.sortErrorsEnabled = sortErrorsEnabled;
	} 
	
    public String getBravaViaRaisedBy() {
		return bravaViaRaisedBy;
	}
    
	public void setBravaViaRaisedBy(final String bravaViaRaisedBy ) {
		this.bravaViaRaisedBy = bravaViaRaisedBy;
	}
	
    public Object getAttribute(final String key) {
    	// The map is created on the first setAttribute. Reads before that return null, the same as
    	// a missing key.
    	return (this.attributes == null)? null: this.attributes.get(key);
    }
    
    public void setAttribute (final String key, final Object objectValue) {
    	if(this.attributes==null) {
    		this.attributes = new HashMap();
    	}
    	// A repeated key replaces the earlier value.
    	this.attributes.put(key, objectValue);
    }

	public boolean outputErrorCount() {
		// True by default. EricErrorXMLImpl then writes the count inside an Application element.
		return outputErrorCount;
	}

	public void setOutputErrorCount(final boolean outputErrorCount) {
		this.outputErrorCount = outputErrorCount;
	}

	public boolean getForceDynamicClassCollection() {
		return forceDynamicClassCollection;
	}

	public void setForceDynamicClassCollection(final boolean forceDynamicClassCollection) {
		this.forceDynamicClassCollection = forceDynamicClassCollection;
	}
	
	public boolean getGenerateBravaViaEnvelope() {
		return generateBravaViaEnvelope;
	}

	public void setGenerateBravaViaEnvelope(final boolean generateBravaViaEnvelope) {
		this.generateBravaViaEnvelope = generateBravaViaEnvelope;
	}
}
