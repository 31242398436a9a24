/*
 * Holds an array of Attribute objects behind a getter and a setter, storing and returning the
 * reference it was given.
 */
package test.solronia;

import xmldoc.Attribute;

public class AttributeBinding {

    private Attribute[] attributes;


    public Attribute[] getAttributes(){
	return attributes;
    }

    public void setAttributes(Attribute[] attributes){
	this.attributes = attributes;
    }

}
