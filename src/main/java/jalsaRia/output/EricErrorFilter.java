package jalsaRia.output;

import java.util.List;

/**
 * The returned list replaces the input for any later filter and for the output.
 */
public interface EricErrorFilter {
	/**
	 * Filter the errors from this implementation.
	 * @param errors The list of errors.
	 * @return The filtered list of errors.
	 */
	public List filterErrors(List errors);
}
