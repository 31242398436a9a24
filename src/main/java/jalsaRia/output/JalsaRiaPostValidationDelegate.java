package jalsaRia.output;

import com.jallevel.docValidator.PostValidationDelegate;

import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.translator.TranslationContext;
import jalsaRia.output.translator.genericerror.GenericErrorMapper;
import jalsaRia.output.translator.mapper.ErrorMapper;

import java.io.Writer;
import java.util.List;

/**
 * Subclasses supply hooks for the translation context and the error factory. Mappers, filters and
 * generators are registered through this class before mapErrors is called.
 */
public abstract class JalsaRiaPostValidationDelegate implements PostValidationDelegate {
	
	/** The response params. */
	private final JalsaRiaParams responseParams;
	
	/** The output. */
	private final Writer output;
	
	/** The error mapper. */
	private JalsaRiaErrorMapper errorMapper;
	
	/** The output generator. */
	private JalsaRiaGenerator outputGenerator;

	/**
	 * Instantiates a new post validation delegate.
	 * 
	 * @param responseParams the response params
	 * @param output the output
	 */
	public JalsaRiaPostValidationDelegate(final JalsaRiaParams responseParams, final Writer output) {
		super();
		this.responseParams = responseParams;
		this.output = output;
	}

	/**
	 * Gets the error mapper.
	 * 
	 * @return the error mapper
	 */
	protected JalsaRiaErrorMapper getErrorMapper() {
		// Created lazily, so createJalsaRiaErrorFactory is called on first use rather than in this
		// constructor. An overriding subclass's fields are then already set. The factory is asked
		// for only once.
		if(errorMapper == null) {
			errorMapper = new JalsaRiaErrorMapper(this.responseParams, this.createJalsaRiaErrorFactory());
		}
		
		return errorMapper;
	}

	/**
	 * Gets the output generator.
	 * 
	 * @return the output generator
	 */
	protected JalsaRiaGenerator getOutputGenerator() {
		// With a null writer no generator is created and this returns null, so callers must check.
		if(output != null) {
			if(outputGenerator == null) {
				outputGenerator = new JalsaRiaGenerator(this.responseParams);
			}
			return outputGenerator;
		} else {
			return null;
		}
	}

	/**
	 * Adds the response generator.
	 * 
	 * @param generator the generator
	 */
	public void addResponseGenerator(final ResponseElementGenerator generator) {
		// Generators added while there is no writer are dropped without notice.
		if(output != null) {
			this.getOutputGenerator().addResponseGenerator(generator);
		}
	}

	/**
	 * Adds the error mapper.
	 * 
	 * @param mapper the mapper
	 */
	public void addErrorMapper(final ErrorMapper mapper){
		this.getErrorMapper().addErrorMapper(mapper);
	}
	
	/**
	 * Adds the error mappers. A package to scan for autoloading.
	 */
	public void addErrorMappers(final String thePackage){
		this.getErrorMapper().addErrorMappers(thePackage);
	}

	/**
	 * Adds the generic mapper.
	 * 
	 * @param mapper the mapper
	 */
	public void addGenericMapper(final GenericErrorMapper mapper){
		this.getErrorMapper().addGenericMapper(mapper);
	}

	/**
	 * Adds the generic mappers.
	 */
	public void addGenericMappers(final String thePackage) {
		this.getErrorMapper().addGenericMappers(thePackage);
	}

	/**
	 * Adds an error filter.
	 * 
	 * @param filter to add
	 */
	public void addErrorFilter(final EricErrorFilter filter){
		this.getErrorMapper().addEricErrorFilter(filter);
	}

	/* (non-Javadoc)
	 * @see com.jallevel.docValidator.PostValidationDelegate#mapErrors(java.util.List)
	 */
	public List mapErrors(final List errors) {
		// A fresh context is requested on every call. The mapped list is returned whether or not
		// output is written.
		final List mapped = this.getErrorMapper().mapProcessingErrors(errors, this.createTranslationContext());
		if(output != null) {
			getOutputGenerator().generateResponse(mapped, output);
		}
		return mapped;
	}

	/**
	 * Creates the translation context
	 * 
	 * @return TranslationContext the translationContext to use
	 */
	protected TranslationContext createTranslationContext() {
		// By default every translation gets a null context.
		return null;
	}

	/**
	 * Creates the factory for Eric response errors; null selects the default factory.
	 * 
	 * @return the error factory
	 */
	protected JalsaRiaErrorFactory createJalsaRiaErrorFactory() {
		// Called once, when the error mapper is first needed.
		return null;
	}
}
