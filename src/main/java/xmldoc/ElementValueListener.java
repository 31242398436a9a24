package xmldoc;

import java.util.List;

/**
 * An interface that defines the capabilities of all objects that are listening for
 * element values.
 *
 */
public interface ElementValueListener {
    
    /**
     * The <code>getValueBindings()</code> method provides a list of
     * third-party bindings to the respective DOM element.
     *
     * @return a list of the third-party references to value bindings for the DOM element
     */
    public List getValueBindings();

}
