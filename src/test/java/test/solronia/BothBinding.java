/*
 * Test bean with two overloaded setBoth methods, one taking an attribute array and one taking a
 * string. Each stores its own field.
 */
package test.solronia;

import xmldoc.Attribute;

public class BothBinding {

    private String value;
    private Attribute[] attributes;


    public Attribute[] getAttributes(){
	return attributes;
    }

    public void setBoth(Attribute[] attributes){
	this.attributes = attributes;
    }

    public String getValue(){
	return this.value;
    }

    public void setBoth(String value){
	this.value = value;
    }

}
