/*
 * Mutable holder of three boolean switches, all false until set. BusinessRuleRegistryImpl reads
 * the two business-rule switches once, in its constructor, so later changes do not reach a
 * registry that already exists.
 */
package solronia.params;

public class SolroniaParams {

	private boolean forceDynamicClassCollection = false;
	private boolean ignoreBusinessRulesFollowingDocumentError = false;
	/**
	 * When true, the registry runs no business rules, though bindings still receive values and
	 * events.
	 */
	private boolean ignoreBusinessRules = false;


	public boolean getForceDynamicClassCollection() {
		return forceDynamicClassCollection;
	}


	public void setForceDynamicClassCollection(boolean forceDynamicClassCollection) {
		this.forceDynamicClassCollection = forceDynamicClassCollection;
	}


	public boolean getIgnoreBusinessRulesFollowingDocumentError() {
		return ignoreBusinessRulesFollowingDocumentError;
	}


	public void setIgnoreBusinessRulesFollowingDocumentError(boolean ignoreBusinessRulesFollowingDocumentError) {
		this.ignoreBusinessRulesFollowingDocumentError = ignoreBusinessRulesFollowingDocumentError;
	}


	public boolean getIgnoreBusinessRules() {
		return ignoreBusinessRules;
	}


	public void setIgnoreBusinessRules(boolean ignoreBusinessRules) {
		this.ignoreBusinessRules = ignoreBusinessRules;
	}


}
