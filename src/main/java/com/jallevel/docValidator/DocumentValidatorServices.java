/*
 * Lazily creates and caches the collaborators for one validation: rule registry, error collector,
 * SAX exception decoder and namespace prefix mapper. Each final getter builds its object once
 * through an overridable create method and returns that same object afterward. The params passed
 * on later calls are therefore ignored. The registry is built around the same error collector the
 * getter returns, so the registry and the validator see one error list.
 */
package com.jallevel.docValidator;

import solronia.registry.BusinessRuleRegistry;
import solronia.registry.BusinessRuleRegistryImpl;

import com.jallevel.sax.decoder.xerces.XercesExceptionDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.xml.sax.InputSource;

import processingError.ProcessingErrorCollector;
import processingError.SimpleErrorCollector;

import xmldoc.NamespacePrefixMapper;
import xmldoc.sax.NullNamespacePrefixMapper;
import xmldoc.sax.SAXExceptionDecoder;
import xmldoc.sax.SimpleNamespacePrefixMapper;

public class DocumentValidatorServices {
  
  private BusinessRuleRegistry ruleRegistry;
  private ProcessingErrorCollector errorCollector;
  private SAXExceptionDecoder exceptionDecoder;
  private NamespacePrefixMapper namespacePrefixMapper;
  
  protected final BusinessRuleRegistry getRuleRegistry(ValidationParams params) {
    // The params are read only on the first call.
    if (ruleRegistry == null) ruleRegistry = createRuleRegistry(params);
    return ruleRegistry;
  }
  
  protected final ProcessingErrorCollector getErrorCollector(ValidationParams params) {
    if (errorCollector == null) errorCollector = createErrorCollector(params);
    return errorCollector;
  }
  
  protected final SAXExceptionDecoder getExceptionDecoder() {
    if (exceptionDecoder == null) exceptionDecoder = createExceptionDecoder();
    return exceptionDecoder;
  }
  
  protected final NamespacePrefixMapper getNamespacePrefixMapper(ValidationParams params) {
    if (namespacePrefixMapper == null) namespacePrefixMapper = createNamespacePrefixMapper(params);
    return namespacePrefixMapper;
  }
  
  protected BusinessRuleRegistry createRuleRegistry(ValidationParams params) {
    // This may create the error collector first, pairing it with the registry.
    return new BusinessRuleRegistryImpl(getErrorCollector(params), params.getBizruleParams());
  }
  
  protected ProcessingErrorCollector createErrorCollector(ValidationParams params) {
    SimpleErrorCollector collector = new SimpleErrorCollector();
    // The limit comes from params and defaults to 100000 in ValidationParams.
    collector.setMaxErrors(params.getMaxErrors());
    return collector;
  }
  
  protected SAXExceptionDecoder createExceptionDecoder() {
    return new XercesExceptionDecoder();
  }
  
  /**
   * Creates the mapper used for namespace prefixes in XPaths.
   * 
   * <p>Note: subclasses can override this method to return an alternate implementation
   * of <code>NamespacePrefixMapper</code>, such as one that retrieves prefixes from
   * a DB or other data source. 
   * 
   * @param params - validation parameters
   */
  protected NamespacePrefixMapper createNamespacePrefixMapper(ValidationParams params) {
    // true, the default, gives prefixed XPaths, and false gives XPaths without prefixes.
    if (params.getIncludePrefixesInXPaths()) {
      return new SimpleNamespacePrefixMapper();
    }
    else {
      return new NullNamespacePrefixMapper();
    }
  }
  
  /**
   * Both overloads are override points for supplying differently built input sources.
   */
  protected InputSource createInputSource(Reader reader) throws IOException {
    return new InputSource(reader);
  }
  
  protected InputSource createInputSource(InputStream stream) throws IOException {
    return new InputSource(stream);
  }
}
