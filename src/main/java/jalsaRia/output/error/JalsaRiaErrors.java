/*
 * Supplies error details in a two-key map, plus a shared do-not-map marker detail and name.
 */
package jalsaRia.output.error;

import com.jallevel.util.collections.TwoKeyMap;

public interface JalsaRiaErrors {
	
	public final static ERErrorDetail DO_NOT_MAP_DETAIL = new ERErrorDetail();
	public final static String DO_NOT_MAP = "DO-NOT-MAP";
	
	public TwoKeyMap getJalsaRiaErrors();
	
}
