/*
 * Marks a Node as an XML attribute, adding no members of its own.
 */
package xmldoc;

public interface Attribute extends Node {
    

    
}
