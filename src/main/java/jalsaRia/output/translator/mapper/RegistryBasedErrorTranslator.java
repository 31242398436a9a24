/*
 * Indexes discovered ErrorMapper implementations by the rule names they declare. For each error it
 * tries only the mappers registered under that error's rule name, stopping at the first non-null
 * result. Discovery runs once, in the constructor: classes that fail to load are logged and
 * skipped, and an empty scan is logged as severe. registerErrorMapper can add further mappers
 * later.
 */
package jalsaRia.output.translator.mapper;

import com.jallevel.util.classlookup.CachingClassCollector;
import com.jallevel.util.classlookup.ClassCollector;
import com.jallevel.util.classlookup.CompositeInterfaceCollector;
import com.jallevel.util.classlookup.InterfaceInstanceCollector;

import jalsaRia.output.JalsaRiaParams;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.error.JalsaRiaErrorFactory;
import jalsaRia.output.translator.TranslationContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import processingError.ProcessingError;

public class RegistryBasedErrorTranslator extends AbstractMapperErrorTranslator
{
	
	/**
	 * Maps a rule name to a HashSet of mappers. A mapper with several rule names appears in
	 * several sets, and iteration order within a set is not defined.
	 */
	private final Map registry;

	public RegistryBasedErrorTranslator(JalsaRiaParams params, String packages, JalsaRiaErrorFactory ereFactory)
	{
		super(ereFactory);
		registry = new HashMap();

		ClassCollector classCollector;
		// Same collector choice and caching wrapper as the generic registry.
		if (params.getForceDynamicClassCollection())
			classCollector =  new InterfaceInstanceCollector(packages, ErrorMapper.class);
		else
			classCollector =  new CompositeInterfaceCollector(packages, ErrorMapper.class);
		
		classCollector = new CachingClassCollector(classCollector);
		
		Collection classes = classCollector.collectClasses();
		
		ErrorMapper errorMapper;

		// Construction carries on with an empty registry; every later translation then returns
		// null.
		if (classes.size() == 0)
		{
			getLogger().severe("No error mappers were loaded from " + packages + ". This probably indicates a problem with the classpath.");
		}
		
		
		Iterator i;
		String className;
		for (i = classes.iterator(); i.hasNext();)
		{
			className = (String)i.next();
			try
			{
				// Each class is instantiated once, and that instance serves every rule name it
				// declares.
				errorMapper = (ErrorMapper)Class.forName(className).newInstance();
				registerErrorMapper(errorMapper);
			}
			catch (ClassNotFoundException e)
			{
				getLogger().warning("Could not find class " + className);
			}
			catch (InstantiationException e)
			{
				getLogger().warning("Could not instantiate mapper " + className);
			}
			catch (IllegalAccessException e)
			{
				getLogger().warning("Could not access mapper class " + className);
			}
		}
		
	}
	
	public void registerErrorMapper(ErrorMapper errorMapper)
	{		
		// A mapper that returns an empty array is never registered under any rule name.
		String names[] = errorMapper.getRuleNames();

		for (int i = 0; i < names.length; i++)
		{
            registerErrorMapper(names[i], errorMapper);
		}
	}


	private void registerErrorMapper(String ruleName, ErrorMapper errorMapper)
	{
		// For example, mapper A with rules {"R1","R2"} and mapper B with {"R1"} give R1 → {A,B}
		// and R2 → {A}.
		Set existingErrorMappers = getMappersForRuleName(ruleName);
		
		if (existingErrorMappers == null)
		{
			existingErrorMappers = new HashSet();
			registry.put(ruleName, existingErrorMappers);
		}

		existingErrorMappers.add(errorMapper);
	}

	

	public JalsaRiaError translateError(ProcessingError e, TranslationContext translationContext)
	{
		JalsaRiaError	ere = null;
		ErrorMapper			mapper;
		Set					errorMappers;
		
		// An unknown rule name gives null, so the composite moves on to generic translators.
		errorMappers = getMappersForRuleName(e.getRuleName());
		
		if (errorMappers != null)
		{
			for (Iterator i = errorMappers.iterator(); i.hasNext();)
			{
				mapper = (ErrorMapper)i.next();

				// A DO_NOT_MAP result is non-null and also ends the loop.
				ere = mapError(mapper, e, translationContext);
				
				if (ere != null)
				{
					break;
				}
			}
		}

		return ere;
	}

	public Set getMappersForRuleName(String ruleName)
	{
		// Returns the live set held in the registry, not a copy.
		return (Set)registry.get(ruleName);
	}
}
