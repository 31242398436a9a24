package jalsaRia.output;

import java.util.List;

import org.jdom.Element;

/**
 * Provide the ability to write to an xml element.
 */
public interface ErrorXML {
	/**
	 * Write xml to an element using a list of error information.
	 * 
	 * @param element XML
	 * @param errorList list of errors.
	 */
    public void writeToElement(final Element element, final List errorList);
}
