package solronia;

import solronia.binding.DocumentEventListener;

import processingError.ProcessingErrorCollector;

import xmldoc.ElementValueListener;
import xmldoc.sax.XPathLocator;

public interface ElementProcessor extends ElementValueListener, DocumentEventListener {
  ProcessingErrorCollector getErrorCollector();

  /**
   * Receives every error raised by this processor. It replaces the previous collector.
   */
  void setErrorCollector(ProcessingErrorCollector pel);

  /**
   * When set, errors raised afterwards record their XPath location from this locator.
   */
  void setXPathLocator(XPathLocator locator);
  
  /**
   * Configures this <code>ElementProcessor</code>. Which occurs after the class
   * has been instantiated and registered. This may include defining additional
   * bindings or other processing appropriate to the implementation, however
   * much of this should be done in the constructor or programatically by one of
   * the binding initializers.
   * 
   */
  void postRegistrationSetup();
}
