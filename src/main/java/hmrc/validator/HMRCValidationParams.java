package hmrc.validator;

import com.jallevel.docValidator.ValidationParams;

import jalsaRia.output.JalsaRiaParams;

import bravavia.header.GatewayEnvelopeVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Specific set of configuration parameters extending
 * <code>ValidationParams</code> for HMRC use
 *
 */
public abstract class HMRCValidationParams extends ValidationParams 
{

	/** Internal member field used to pass through to eric response API */
	private JalsaRiaParams responseParams = new JalsaRiaParams();

	/**
	 * Version of the gateway envelope used in the input stream. Defaults to V2.
	 * This field is used to select different xsd's and table configurations in
	 * the same way as the validator itself
	 */
	private GatewayEnvelopeVersion envelopeVersion = GatewayEnvelopeVersion.V2;

	/**
	 * Whether to explicitly suppress errors which are reported against the gateway
	 * envelope. Defaults to true.
	 */
	private boolean suppressGatewayEnvelopeErrors = true;

	/**
	 * Map used to hold configured hmrc-specific rule packages for each
	 * namespace.
	 */
	private Map hmrcRulePackages = null;

	/**
	 * Get response params
	 * @return JalsaRiaParams
	 */
	public JalsaRiaParams getResponseParams() 
	{
		return responseParams;
	}

	/**
	 * @param responseParams responseParams
	 */
	public void setResponseParams(JalsaRiaParams responseParams) 
	{
		this.responseParams = responseParams;
	}

	/**
	 * @return the envelopeVersion
	 */
	public GatewayEnvelopeVersion getEnvelopeVersion() 
	{
		return envelopeVersion;
	}

	/**
	 * @param envelopeVersion
	 *            the envelopeVersion to set
	 */
	public void setEnvelopeVersion(GatewayEnvelopeVersion envelopeVersion) 
	{
		this.envelopeVersion = envelopeVersion;
	}

	/**
	 * @return boolean suppressed
	 */
	public boolean isSuppressGatewayEnvelopeErrors() 
	{
		return suppressGatewayEnvelopeErrors;
	}

	/**
	 * @param suppressGatewayEnvelopeErrors suppressGatewayEnvelopeErrors
	 */
	public void setSuppressGatewayEnvelopeErrors(boolean suppressGatewayEnvelopeErrors) 
	{
		this.suppressGatewayEnvelopeErrors = suppressGatewayEnvelopeErrors;
	}
	
	/** Get hmrc rule packages for the given namespace */
	public Set getHmrcRulePackages( String namespace )
	{
	   
	   // This never returns null; a missing map or namespace gives the shared immutable empty set,
	   // so callers must not add to the result.
	   if ( hmrcRulePackages == null )
	   {
	      return Collections.EMPTY_SET;
	   }
	   
	   Set set = (Set) hmrcRulePackages.get( namespace );
	   
	   // A stored set is returned as is, so changes to it change the configuration.
	   return (set != null ?  set : Collections.EMPTY_SET );
	}
	
	/** Set the map of rule packages for all namespaces */
	public void setHmrcRulePackages( Map packages )
	{
	   // The whole map is replaced and kept by reference; null clears every namespace.
	   this.hmrcRulePackages = packages;
	}
	
   /** Set a set of rule packages for a given namespace */
	public void setHmrcRulePackages( String namespace, Set packages )
	{
	   if ( hmrcRulePackages == null )
	   {
	      hmrcRulePackages = new HashMap();  
	   }
	   
	   // This replaces any set already held for the namespace rather than merging with it.
	   hmrcRulePackages.put( namespace, packages );
	}
	
	/** Add a rule package for supplied namespace */
	public void addHmrcRulePackage( String namespace, String rulePackage )
	{
	   if ( hmrcRulePackages == null )
	   {
	      hmrcRulePackages = new HashMap();  
	   }
	   
	   // A set supplied through setHmrcRulePackages must be mutable, or the add below throws
	   // UnsupportedOperationException.
	   Set set = (Set) hmrcRulePackages.get( namespace );
	   
	   if ( set == null )
	   {
	      set = new HashSet();
	   }
	   // A duplicate package name is stored once.
	   set.add( rulePackage );
	   
	   hmrcRulePackages.put( namespace, set );
	}
}
