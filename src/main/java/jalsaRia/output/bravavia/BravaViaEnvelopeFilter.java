package jalsaRia.output.bravavia;

import jalsaRia.output.EricErrorFilter;
import jalsaRia.output.error.JalsaRiaError;

import java.util.Iterator;
import java.util.List;

import xmldoc.DocumentError;
import xmldoc.ElementReference;

/**
 * Removes document errors that relate to the BravaVia envelope namespace.
 */
public class BravaViaEnvelopeFilter implements EricErrorFilter { 
	
	/**
	 * Removes matches from the given list in place and returns that same list. Every element must
	 * be a JalsaRiaError, or the cast throws ClassCastException.
	 */
	public List filterErrors( List toFilter ){
		//Can always filter errors dealing with the envelope namespace:
		Iterator iter = toFilter.iterator();
		while( iter.hasNext() ){
			JalsaRiaError ericError = ( JalsaRiaError )iter.next();
			if( ericError.getUnderlyingError() instanceof DocumentError ){
				DocumentError docError = ( DocumentError )ericError.getUnderlyingError();
				ElementReference ref = docError.getElementReference();
				// An error without an element reference is kept.
				if( ref != null ){
					if( "http://www.bravavia.gov.uk/CM/envelope".equals( ref.getNamespaceURL() ) ){
						iter.remove();
					}
				}
			}
		}
		return toFilter;	
	}
	
}
