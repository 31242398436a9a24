/*
 * Test rule with a single value binding, named referencedValue, so a registry can push an
 * element's text into setReferencedValue and a test can read it back. It declares the namespace
 * ns3 and one invocation point. It has no event bindings and no subcodes, and it always reports
 * itself active.
 */
package test.solronia;

import solronia.AbstractBusinessRule;
import solronia.binding.ElementValueBinding;

import java.util.ArrayList;
import java.util.List;

import xmldoc.ElementReference;

public class ValueReferencedRule extends AbstractBusinessRule {

    public static final String NAMESPACE = "ns3";

    private String referencedValue = null;
    private List references = new ArrayList();
    private String[] subcodes = new String[] {};

    public String[] getSubcodes(){
	return subcodes;
    }

    /**
     * The binding is built here, and initializeValueBindings is left empty. getValueBindings
     * returns this same list, with the rule itself as the binding's target.
     */
    public ValueReferencedRule(ElementReference ref){
	references.add(new ElementValueBinding(this, ref, "referencedValue"));
    }

    public void processRule() {
	throw new UnsupportedOperationException("implement me!");
    }

    public void setReferencedValue(String value){
	this.referencedValue = value;
    }

    public List getValueBindings(){
	return references;
    }

    public String getReferencedValue(){
	return referencedValue;
    }

    protected String[] getInvocationPoints(){
	return new String[] {"/some/element"};
    }

    public String[] getApplicableNamespaces() {
	return new String[] { NAMESPACE };
    }

	public List getEventBindings() {
		return AbstractBusinessRule.EMPTY_LIST;
	}

	public boolean isActive() {
		return true;
	}

	protected void initializeValueBindings() {
	}

	protected void initializeEventBindings() {
	}
    
    
}
