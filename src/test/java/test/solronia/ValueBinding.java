/*
 * Holds one string value behind a getter and a setter.
 */
package test.solronia;

public class ValueBinding {

    private String value;


    public String getValue(){
	return this.value;
    }

    public void setValue(String value){
	this.value = value;
    }

}
