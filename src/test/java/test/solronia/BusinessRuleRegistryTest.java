/*
 * Checks that a registry passes an element value to the rule registered for that element
 * reference, through the rule's value binding.
 */
package test.solronia;

import solronia.params.SolroniaParams;
import solronia.registry.BusinessRuleRegistry;
import solronia.registry.BusinessRuleRegistryImpl;

import junit.framework.TestCase;

import processingError.NullErrorCollector;

import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

public class BusinessRuleRegistryTest extends TestCase {

    private BusinessRuleRegistry registry = null;
    private ElementReference valueReferencedRef =
	SimpleElementReference.makeReference(ValueReferencedRule.NAMESPACE, "/baz");

    private ValueReferencedRule valueReferencedRule;

    public void setUp(){
	// The null collector discards any errors raised during the test, so failures show up only
	// through the assertion.
	registry = new BusinessRuleRegistryImpl(NullErrorCollector.instance(), new SolroniaParams());
	valueReferencedRule = new ValueReferencedRule(valueReferencedRef);
	registry.registerBusinessRule(valueReferencedRule);
    }

    /**
     * The value is set for the same reference the rule was built with. The test expects the exact
     * string to arrive at setReferencedValue and come back from the getter.
     */
    public void testSetReferencedValue() {
	String expectedValue = "expectedValue";
	registry.setElementValue(valueReferencedRef, expectedValue);
	assertEquals(expectedValue, valueReferencedRule.getReferencedValue());
    }
}
