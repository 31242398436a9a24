/*
 * Checks that ElementValueBinding forwards a string value, an attribute array, or both to setters
 * on a target object. The setter is chosen by the property name given to the binding's
 * constructor.
 */
package test.solronia;

import solronia.binding.ElementValueBinding;

import junit.framework.TestCase;

import xmldoc.Attribute;
import xmldoc.AttributeDetail;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

public class ElementBindingTest extends TestCase {

    
    public void testSetValue(){
	ValueBinding tmpVb = new ValueBinding();
	ElementReference tmpRef = SimpleElementReference.makeReference("/foo", "/bar");
	// With the property name "value", the test expects setValue on the binding to reach the
	// target's value setter unchanged.
	ElementValueBinding tmpEVB = new ElementValueBinding(tmpVb, tmpRef, "value");
	String expectedVal = "test value";
	tmpEVB.setValue(expectedVal);
	assertEquals(expectedVal, tmpVb.getValue());
    }

    public void testSetAttributes(){
	AttributeBinding tmpVb = new AttributeBinding();
	ElementReference tmpRef = SimpleElementReference.makeReference("/foo", "/bar");
	ElementValueBinding tmpEVB = new ElementValueBinding(tmpVb, tmpRef, "attributes");
	AttributeDetail attr = new AttributeDetail("", "");
	Attribute[] expectedVal = new Attribute[] { attr };
	tmpEVB.setAttributes(expectedVal);
	assertEquals(expectedVal, tmpVb.getAttributes());
    }

    /**
     * With "both", the two calls resolve to BothBinding's overloaded setBoth methods by argument
     * type. The asserts confirm that neither call overwrote the other field.
     */
    public void testSetBoth(){
	BothBinding tmpVb = new BothBinding();
	ElementReference tmpRef = SimpleElementReference.makeReference("/foo", "/bar");
	ElementValueBinding tmpEVB = new ElementValueBinding(tmpVb, tmpRef, "both");

	AttributeDetail attr = new AttributeDetail("", "");
	Attribute[] expectedAttr = new Attribute[] { attr };
	tmpEVB.setAttributes(expectedAttr);

	String expectedVal = "test value";
	tmpEVB.setValue(expectedVal);
	// assertEquals on arrays falls back to Object.equals, which compares identity, so the binding
	// must pass the very same array instance through.
	assertEquals(expectedAttr, tmpVb.getAttributes());
	assertEquals(expectedVal, tmpVb.getValue());
    }
}
