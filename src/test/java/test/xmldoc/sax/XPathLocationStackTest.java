/*
 * Checks that XPathLocationStack builds indexed XPaths from pushed names, counting repeated
 * sibling names and prefixing names through its namespace mapper.
 */
package test.xmldoc.sax;

import junit.framework.TestCase;

import xmldoc.sax.XPathLocationStack;

/**
 * A class to test that the XPathLocationStack can correctly calculate XPath locations.
 */
public class XPathLocationStackTest extends TestCase {
    
    /**
     * Single children get index 1 at each level.
     */
    public void test1() {
        XPathLocationStack stack = new XPathLocationStack();
        
        stack.push("A");
        stack.push("B");
        
        assertEquals("/A[1]/B[1]",stack.toXPathLocatorString());
    }

    public void test2() {
        XPathLocationStack stack = new XPathLocationStack();
        
        stack.push("A");
        stack.push("B");
        // Popping B and pushing it again under A counts a second B sibling, giving index 2.
        stack.pop();
        stack.push("B");
        
        assertEquals("/A[1]/B[2]",stack.toXPathLocatorString());
    }

    public void test3() {
        XPathLocationStack stack = new XPathLocationStack();
        
        stack.push("A");
        stack.push("B");
        stack.pop();
        // The C sibling is counted apart from B, so B still reads 2.
        stack.push("C");
        stack.pop();
        stack.push("B");
        
        assertEquals("/A[1]/B[2]",stack.toXPathLocatorString());
    }

    public void test4() {
        XPathLocationStack stack = new XPathLocationStack();
        
        // Mappings are added before the pushes so each namespace URL resolves to its prefix.
        stack.getNamespacePrefixMapper().addMapping("/http://namespace1","ns1");
        stack.getNamespacePrefixMapper().addMapping("/http://namespace2","ns2");
        stack.push("/http://namespace1","A");
        stack.push("/http://namespace2","B");
        
        assertEquals("/ns1:A[1]/ns2:B[1]",stack.toXPathLocatorString());
    }

}
