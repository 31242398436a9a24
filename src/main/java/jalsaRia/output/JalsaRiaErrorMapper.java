package jalsaRia.output;

import com.jallevel.logging.LoggerFactory;

import jalsaRia.output.error.ERErrorDetail;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorBean;
import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.translator.CompositeErrorTranslator;
import jalsaRia.output.translator.EricErrorTranslator;
import jalsaRia.output.translator.TranslationContext;
import jalsaRia.output.translator.genericerror.GenericErrorMapper;
import jalsaRia.output.translator.mapper.ErrorMapper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import processingError.ProcessingError;

/**
 * Translates ProcessingErrors into JalsaRiaErrors, then passes the result through the registered
 * filters in turn.
 */
public class JalsaRiaErrorMapper {
	/** The Constant logger. */
	private static final Logger logger = LoggerFactory.getLogger("jalsaria.translation");
	
	/** The translator. */
	private final CompositeErrorTranslator translator;
	
	/** The error filters. */
	private final List errorFilters;
	
	/** The ERE factory. */
	private final JalsaRiaErrorFactory ereFactory;

	/**
	 * Instantiates a new eric response error mapper.
	 * 
	 * @param responseParams the response params
	 * @param factory the factory
	 */
	public JalsaRiaErrorMapper(final JalsaRiaParams responseParams, final JalsaRiaErrorFactory factory) {
		super();
		// Filters run in the order they were added.
		this.errorFilters = new LinkedList();
		this.translator = new CompositeErrorTranslator(responseParams);
		
		// A null factory selects a default that builds JalsaRiaErrorBean instances. The chosen
		// factory is fixed here and is handed to every error mapper added later.
		if(factory == null) {
			this.ereFactory = new JalsaRiaErrorFactory() {
				public JalsaRiaError createJalsaRiaError(
						final ERErrorDetail theDetail,
						final ProcessingError theError,
						final TranslationContext theTranslationContext, 
						final ErrorMapper errorMapper) {
					return new JalsaRiaErrorBean(theDetail, theError, theTranslationContext, errorMapper);
				}				
			};
		} else {
			this.ereFactory = factory;
		}
	}

	/**
	 * Adds the error mapper.
	 * 
	 * @param mapper the mapper
	 */
	public void addErrorMapper(final ErrorMapper mapper){
		translator.addErrorMapper(mapper, ereFactory);
	}

	/**
	 * A package to scan for autoloading.
	 * 
	 * @param thePackage A String package.
	 */
	public void addErrorMappers(final String thePackage){
		translator.addErrorMappers(thePackage, ereFactory);
	}

	/**
	 * Adds the generic mapper.
	 * 
	 * @param mapper the mapper
	 */
	public void addGenericMapper(final GenericErrorMapper mapper){
		translator.addGenericMapper(mapper);
	}

	/**
	 * A package to scan for autoloading.
	 * 
	 * @param thePackage A String package.
	 */
	public void addGenericMappers(final String thePackage) {
		translator.addGenericMappers(thePackage);
	}

	public void addEricErrorFilter(final EricErrorFilter filter){
		this.errorFilters.add(filter);
	}

	/**
	 * Map processing errors.
	 * 
	 * @param errors the errors
	 * @param context the context
	 * 
	 * @return the list
	 */
	public List mapProcessingErrors(final List errors, final TranslationContext context){
		// Output keeps the input order but can be shorter than the input.
		List translatedErrors = new ArrayList(errors.size());
		for(Object currentError : errors) {
			// Is it a ProcessingError....
			if (currentError instanceof ProcessingError) {
				final ProcessingError error = (ProcessingError) currentError;
				final JalsaRiaError mapped = translator.translateError(error, context);
				// A null result and the DO_NOT_MAP marker both mean the error is left out of the
				// result.
				if(mapped != null && mapped != EricErrorTranslator.DO_NOT_MAP) {
					translatedErrors.add(mapped);
				}
			} else {
				// Entries of other types are logged and skipped. A null entry throws
				// NullPointerException at getClass.
				logger.info(new StringBuffer().append("Type Not Supported : '").append(currentError.getClass()).append("'.").toString());
			}
		}

		// Each filter receives the previous filter's output. The cast is needed because the list
		// is raw.
		for(EricErrorFilter filter:(List<EricErrorFilter>) this.errorFilters){
			translatedErrors = filter.filterErrors(translatedErrors);
		}

		return translatedErrors;
	}
}
