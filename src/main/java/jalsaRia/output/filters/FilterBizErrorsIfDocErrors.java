package jalsaRia.output.filters;

import solronia.BusinessRuleError;

import jalsaRia.output.EricErrorFilter;
import jalsaRia.output.error.JalsaRiaError;

import java.util.Iterator;
import java.util.List;

import xmldoc.DocumentError;

/**
 * Filter out any business rule errors in the presence of a document error.
 */
public class FilterBizErrorsIfDocErrors implements EricErrorFilter {
	
	/**
	 * The first pass stops at the first DocumentError. Only then are BusinessRuleError entries
	 * removed, in place. All other errors are kept, and the same list is returned.
	 */
	public List filterErrors( List toFilter ){
		boolean hasDocError = false;
		Iterator iter = toFilter.iterator();
		while( !hasDocError && iter.hasNext()){
			JalsaRiaError error = ( JalsaRiaError )iter.next();
			if( error.getUnderlyingError() instanceof DocumentError ){
				hasDocError = true;
			}
		}
		if( hasDocError ){
			//Then delete all of the biz rule errors:
			iter = toFilter.iterator();
			while( iter.hasNext()){
				JalsaRiaError error = ( JalsaRiaError )iter.next();
				if( error.getUnderlyingError() instanceof BusinessRuleError ){
					iter.remove();
				}
			}
		}
		return toFilter;
	}
}
