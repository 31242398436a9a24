package com.jallevel.docValidator;

import solronia.params.SolroniaParams;

import com.jallevel.logging.LoggingParams;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import xmldoc.ParserParams;

public abstract class ValidationParams {
  
  /**
   * Stays null until a feature is added or a map is set, so getParserFeatures() may return null.
   */
  private Map parserFeatures = null;
  private Map attributes = null;
  private LoggingParams loggingParams = new LoggingParams();
  private Date currentDate;
  private ParserParams parserParams = new ParserParams();
  private SolroniaParams bizruleParams = new SolroniaParams();
  private boolean includePrefixesInXPaths = true;

  /**
   * Default limit handed to the error collector.
   */
  private int maxErrors = 100000;
  
  /**
   * Handed to XercesParserMaker as the parser variant. It defaults to the concrete subclass's
   * class name.
   */
  protected Object getVariant() {
    return getClass().getName();
  }
  
	public Map getParserFeatures() {
		return parserFeatures;
	}

	public void addParserFeature(Object key, Object value) {
		// Creates the map on first use. After setParserFeatures(), additions go into the map that
		// was given.
		if (parserFeatures == null) parserFeatures = new HashMap();
		parserFeatures.put(key, value);
	}

	public void setParserFeatures(Map parserFeatures) {
		this.parserFeatures = parserFeatures;
	}

  public Object getAttribute(String name) {
    // With no attributes set, every name reads as null, the same as an absent one.
    if (attributes == null) return null;
    return attributes.get(name);
  }
  
  public void setAttribute(String name, Object value) {
    if (attributes == null) attributes = new HashMap();
    attributes.put(name, value);
  }
  
  public LoggingParams getLoggingParams() {
    return loggingParams;
  }
  
  public void setLoggingParams(LoggingParams loggingParams) {
    this.loggingParams = loggingParams;
  }

  /**
   * Allows the current date to be defined for this validation request.  Some
   * business rules may use this date in their checks, such as flagging
   * impossible dates.  
   * 
   * <p>If this attribute is not set, the system will set the date automatically
   * when the validation process begins.
   * 
   * <p>Programmers should set this value ONLY when writing tests to do date
   * based testing. 
   * 
   * @param currentDate 
   */
  public void setCurrentDate(Date currentDate) {
    this.currentDate = currentDate;
  }
  
  /**
   * Package-private and read by the implementation's validate(). Null means CurrentDate uses the
   * time validation starts.
   */
  Date getCurrentDate() {
    return currentDate;
  }

  public SolroniaParams getBizruleParams() {
    return bizruleParams;
  }

  public void setBizruleParams(SolroniaParams bizruleParams) {
    this.bizruleParams = bizruleParams;
  }

  public int getMaxErrors() {
    return maxErrors;
  }

  public void setMaxErrors(int maxErrors) {
    this.maxErrors = maxErrors;
  }

  public ParserParams getParserParams() {
    return parserParams;
  }

  public void setParserParams(ParserParams parserParams) {
    this.parserParams = parserParams;
  }
  
  /**
   * Controls whether XPaths in processing error objects include namespace
   * prefixes or not.  According to the XPath spec, Namespaces and their prefixes
   * cannot be defined within a document, but are instead determined by context. 
   * Thus, one could make a case for excluding prefixes altogether, since it's
   * the namespaces that actually identify elements (at least if the Namespace
   * has a URI to uniquely identify it).
   * 
   * <p>The default value of this flag is <code>true</code>.
   * 
   * <p>Note that even if this flag is set to <code>true</code>, the system does not
   * guarantee which prefix will be used in the case where there are two or 
   * more identical prefixes that point to the same Namespace.  The system may 
   * use a different prefix for the same Namespace after it has already been 
   * assigned a prefix.  For example, given this input document:
   * 
   * <pre>
   * &lt;foo xmlns:xx="http://some-namespace">
   *   &lt;bar xmlns:yy="http://some-namespace">
   *     &lt;!-- will this prefix be 'xx' or 'yy' or some other prefix -->
   *     &lt;yy:element/>
   * &lt;/foo>
   * </pre>
   * 
   * the prefix used for the Namespace in XPaths will be 'xx', 'yy' 
   * or some other prefix, depending on the internal hash maps and arrays
   * used by the JVM.
   * 
   * <p>To get deterministic behavior (i.e., get out of the lottery) set 
   * this flag to <code>false</code>, or make sure that you
   * do not assign multiple prefixes to the same Namespace in one document.
   */
  public boolean getIncludePrefixesInXPaths() {
    return includePrefixesInXPaths;
  }
  
  public void setIncludePrefixesInXPaths(boolean b) {
    includePrefixesInXPaths = b;
  }
}
