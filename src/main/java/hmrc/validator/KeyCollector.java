package hmrc.validator;

import solronia.AbstractElementProcessor;

import xmldoc.Attribute;

/**
 * Key Collector
 */
public abstract class KeyCollector extends AbstractElementProcessor 
{

	/** Key Name */
	private String currentKey;
	
	/** TO reference */
	private String taxOfficeReference;
	
	/** TO number */
	private String taxOfficeNumber;
	
	/** 
	 * Set key name
	 * @param att att
	 */
	public void setKey(Attribute[] att) 
	{
		// The first attribute is taken as the key name; an empty array throws
		// ArrayIndexOutOfBoundsException.
		currentKey = att[0].getValue();
	}

	/**
	 * Store the key value under the latest detected key name
	 * @param value value
	 */
	
	public void setKey(String value) 
	{
		
		// A key name must be set first, or this throws NullPointerException; other key names are
		// ignored, and a repeated key overwrites the earlier value.
		if(currentKey.equals("TaxOfficeReference")) 
		{
			taxOfficeReference = value;
		}
		else 
			if(currentKey.equals("TaxOfficeNumber")) 
			{
				taxOfficeNumber = value;
			}
			
	}

	
	/**
	 * Getter method for Tax Office Number 
	 * @return taxOfficeNumber
	 */
	public String getTaxOfficeNumber() 
	{
		return taxOfficeNumber;
	}

	/**
	 * setter method for tax Office Number
	 * @param taxOfficeNumber taxOfficeNumber
	 */
	public void setTaxOfficeNumber(String taxOfficeNumber) 
	{
		this.taxOfficeNumber = taxOfficeNumber;
	}

	/** Getter for ref number
	 * @return refnumber
	 */
	public String getTaxOfficeReference() 
	{
		return taxOfficeReference;
	}

	/**
	 * Setter for ref number
	 * @param taxOfficeReference taxOfficeReference
	 */
	public void setTaxOfficeReference(String taxOfficeReference) 
	{
		this.taxOfficeReference = taxOfficeReference;
	}

}
