/*
 * Runs the validation of one XML document. Both public validate overloads funnel into one private
 * method. That method stamps the thread's current date and builds a composite entity resolver from
 * the providers. It then gets services from the owning validator, wires a DocumentHandler to the
 * rule registry, lets providers init, parses, and destroys the providers. Finally it hands the
 * collected errors to a delegate that builds the result. Per-request state lives in fields only
 * while validate runs and is cleared in finally, so providers added with addProvider serve a
 * single run.
 */
package com.jallevel.docValidator;

import solronia.BusinessRule;
import solronia.ElementProcessor;
import solronia.registry.BusinessRuleRegistry;
import solronia.registry.NamespaceHandler;
import solronia.util.BusinessRuleCollector;

import com.jallevel.sax.xerces.XercesParserMaker;
import com.jallevel.util.OneShotUseException;
import com.jallevel.util.OneShotUseSupport;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import processingError.ErrorLimitExceeded;

import xmldoc.DocumentErrorBean;
import xmldoc.sax.DocumentHandler;
import xmldoc.sax.TerminateParse;
import xmldoc.util.EntityResolver;

/**
 * Internal implementation of generic Document validation process.  This class
 * provides support for <code>DocumentValidator</code> and for providers
 * in the chain.
 */
class DocumentValidatorImpl 
    extends OneShotUseSupport
    implements DocumentValidatorController, DocumentValidatorImplementor,
               PostValidationDelegate, NamespaceHandler {
  
  /**
   * Providers in the order added, walked for entity resolvers, init, namespace provisioning and
   * destroy, and emptied after each validation.
   */
  private List providers = new LinkedList();
  private ValidationParams params;
  private PostValidationDelegate delegate;
  private BusinessRuleRegistry ruleRegistry;
  private DocumentHandler docHandler;
  /**
   * When true, the next validate call runs the one-shot check itself.
   */
  private boolean checkOneShotUse = true;
  
  public void checkOneShotUse() 
      throws OneShotUseException {
    super.checkOneShotUse();
    // Clearing the flag lets a caller that already ran the check have validate skip a second check
    // for the same use.
    checkOneShotUse = false;
  }
  
  protected String getOneShotUseExceptionMessage() {
    return "Validator instances can only be used once.  Please create a new validator instance for each document you want to validate.";
  }
  
  public void addProvider(ValidatorProvider provider) {
    providers.add(provider);
  }
  
  public ValidationParams getParams() {
    return params;
  }
  
  public PostValidationDelegate getDelegate() {
    return delegate;
  }
  
  public void setDelegate(PostValidationDelegate delegate) {
    this.delegate = delegate;
  }
  
  public void addBusinessRules(String location) {
    List list = 
        BusinessRuleCollector.collectRules(location, getParams().getBizruleParams());
    addBusinessRules(list);
  }
  
  public void addBusinessRules(List rules) {
    Iterator i = rules.iterator();
    while(i.hasNext()) {
      BusinessRule next = (BusinessRule)i.next();
      addBusinessRule(next);
    }
  }
  
  public void addBusinessRule(BusinessRule rule) {
    // ruleRegistry is set in setupServices and nulled in finally, so rules can only be registered
    // during a run, for example from a provider's init or provisionNamespace.
    ruleRegistry.registerBusinessRule(rule);
  }
  
  public void addElementProcessor(ElementProcessor processor) {
    ruleRegistry.registerElementProcessor(processor);
  }
  
  public ValidationResultInterface validate(DocumentValidator controller, Reader reader, ValidationParams params, PostValidationDelegate delegate) throws ValidationException {
    return validate(controller, (Object)reader, params, delegate);
  }
  
  public ValidationResultInterface validate(DocumentValidator controller, InputStream in, ValidationParams params, PostValidationDelegate delegate) throws ValidationException {
    return validate(controller, (Object)in, params, delegate);
  }
  
  private ValidationResultInterface validate(
      DocumentValidator docController, 
      Object input, 
      ValidationParams params,
      PostValidationDelegate delegate
      ) 
      throws ValidationException {
    if (checkOneShotUse) checkOneShotUse();
    // Resetting the flag means any later validate call on this instance runs the check again.
    checkOneShotUse = true; // allow use for *this* validation
    try {
      // setup
      long startTimeMillis = System.currentTimeMillis();
      CurrentDate.init(params.getCurrentDate());
      this.params = params;
      this.delegate = delegate;
      // this.params must already be set, because createEntityResolver passes it to each provider.
      CompositeEntityResolver entResolver = createEntityResolver();
      DocumentValidatorServices services = 
          setupServices(docController, params, entResolver);
      // init providers
      initProviders();
      // Parsing comes after initProviders so that rules and processors registered in init are
      // active for the whole document.
      parseDocument(params, entResolver, services, input);
      // destroy providers
      destroyProviders();
      // results
      List errors = 
          services.getErrorCollector(params).getErrors();
      // With no delegate supplied, this object's createResult is used and returns an empty
      // ValidationResultBean.
      if (delegate == null) delegate = this;
      ValidationResultInterface vri = delegate.createResult(errors, params); 
      // The collected errors and elapsed time are set on whatever result the delegate returned, so
      // the measured time includes createResult.
      vri.setProcessingErrors(errors);
      vri.setProcessingTime(System.currentTimeMillis() - startTimeMillis);
      return vri;
    }
    catch (Exception ex) {
      // Any exception raised during the run, checked or unchecked, surfaces wrapped in
      // ValidationException.
      throw new ValidationException(ex);
    } 
    finally {
      // Clearing these fields makes a later interrupt() return false and registry calls fail, and
      // validationComplete runs even when the run failed.
      this.params = null;
      this.delegate = null;
      ruleRegistry = null;
      docHandler = null;
      // Emptying the list means another run on this instance would have no providers.
      providers.clear();
      CurrentDate.destroy();
      docController.validationComplete();
    }
  }
  
  private void parseDocument(ValidationParams params, CompositeEntityResolver entResolver, DocumentValidatorServices services, Object input) throws IOException, SAXException {
    XMLReader xmlReader = null;
    try {
      xmlReader = createParser(params, entResolver);
      // parse - let the DocumentHandler record all problems
      InputSource is;
      if (input instanceof Reader) {
        is = services.createInputSource((Reader)input);
      }
      else {
        is = services.createInputSource((InputStream)input);
      }
      xmlReader.parse(is);
    }
    catch (ErrorLimitExceeded ele) {
      // insert special notice of problem termination
      DocumentErrorBean termError = 
          new DocumentErrorBean(ele.getLastError().getLocation());
      termError.setSubCode("5012");
      // With a limit of 100, for example, the notice reads "More than 100 errors generated.
      // Aborting document check." and is appended after the errors already collected.
      termError.setSAXErrorMessage(
          "More than " + ele.getMaxErrors() + " errors generated. " +
          "Aborting document check.");
      services.getErrorCollector(params).getErrors().add(termError);
    }
    catch (TerminateParse tp) {
      // docHandler called interrupt()
    }
    catch (SAXException se) {
      // assume fatal error generated by docHandler
      docHandler.endDocument();
    }
    finally {
      // The parser is released on every exit path, including exceptions.
      if (xmlReader != null) XercesParserMaker.release(xmlReader);
    }
  }
  
  private XMLReader createParser(ValidationParams params, CompositeEntityResolver entResolver) throws SAXException {
    Object variant = params.getVariant();
    XMLReader xmlReader = 
        XercesParserMaker.makeParser(
            params.getParserParams(), 
            entResolver.getExternalSchemaLocations(),
            variant);
    // The DocumentHandler fills all three parser roles and already holds the composite resolver,
    // so setupServices must run before createParser.
    xmlReader.setContentHandler(docHandler);
    xmlReader.setErrorHandler(docHandler);
    xmlReader.setEntityResolver(docHandler);
    return xmlReader;
  }
  
  private DocumentValidatorServices setupServices(DocumentValidator docController, ValidationParams params, CompositeEntityResolver entResolver) {
    DocumentValidatorServices services = docController.getServices();
    ruleRegistry = services.getRuleRegistry(params);
    // Registering this object routes namespace declarations to handleNamespace, which fans them
    // out to the providers.
    ruleRegistry.registerNamespaceHandler(this);
    docHandler = new DocumentHandler(ruleRegistry);
    docHandler.setEntityResolver(entResolver);
    docHandler.setExceptionDecoder(services.getExceptionDecoder());
    docHandler.getXPathLocator().setNamespacePrefixMapper(
        services.getNamespacePrefixMapper(params));
    docHandler.setErrorCollector(
        services.getErrorCollector(params));
    return services;
  }
  
  boolean interrupt() {
    // A local copy keeps a concurrent finally block that nulls docHandler from causing a null
    // dereference between the check and the call.
    DocumentHandler handler = docHandler;
    if (handler != null) {
      handler.interrupt();
      return true;
    }
    else {
      return false;
    }
  }
  
  private void initProviders() {
    Iterator i = providers.iterator();
    while(i.hasNext()) {
      ValidatorProvider next = (ValidatorProvider)i.next();
      // Each provider gets this object as its API for registering rules, element processors or a
      // delegate.
      next.init(this);
    }
  }
  
  private void destroyProviders() {
    Iterator i = providers.iterator();
    while(i.hasNext()) {
      ValidatorProvider next = (ValidatorProvider)i.next();
      next.destroy();
    }
  }
  
  private CompositeEntityResolver createEntityResolver() {
    CompositeEntityResolver resolver = new CompositeEntityResolver();
    Iterator i = providers.iterator();
    while(i.hasNext()) {
      ValidatorProvider provider = (ValidatorProvider)i.next();
      EntityResolver next = provider.getEntityResolver(params);
      // Providers returning null add nothing to the composite.
      if (next != null) resolver.addResolver(next);
    }
    return resolver;
  }
  
  public void handleNamespace(String namespace) {
    Iterator i = providers.iterator();
    while(i.hasNext()) {
      ValidatorProvider provider = (ValidatorProvider)i.next();
      // Every provider sees every namespace and decides for itself whether to act.
      provider.provisionNamespace(namespace, this);
    }      
  }
  
  public ValidationResultInterface createResult(List list, ValidationParams params) {
    // The default ignores its arguments, and validate fills in errors and time afterward.
    return new ValidationResultBean();
  }

}
