/*
 * Finds GenericErrorMapper implementations in the given packages and instantiates each one once,
 * at construction. Translation then tries them in collection order until one yields a bean. A
 * class that cannot be found, accessed or instantiated is logged and skipped, so the list can be
 * shorter than the set of names found.
 */
package jalsaRia.output.translator.genericerror;

import com.jallevel.util.classlookup.CachingClassCollector;
import com.jallevel.util.classlookup.ClassCollector;
import com.jallevel.util.classlookup.CompositeInterfaceCollector;
import com.jallevel.util.classlookup.InterfaceInstanceCollector;

import jalsaRia.output.JalsaRiaParams;
import jalsaRia.output.error.JalsaRiaError;
import jalsaRia.output.translator.EricErrorTranslator;
import jalsaRia.output.translator.TranslationContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import processingError.ProcessingError;

public class RegistryBasedGenericErrorTranslator extends AbstractGenericErrorTranslator implements EricErrorTranslator 
{
	final List genericMappers;
	
	public RegistryBasedGenericErrorTranslator(JalsaRiaParams params, String packages)
	{
		genericMappers = new ArrayList();
		ClassCollector classCollector;
		// The flag picks between two collector strategies from the class-lookup library. Either
		// way the result is wrapped in a CachingClassCollector below.
		if (params.getForceDynamicClassCollection())
			classCollector = new InterfaceInstanceCollector(packages, GenericErrorMapper.class);
		else
			classCollector = new CompositeInterfaceCollector(packages, GenericErrorMapper.class);
		classCollector = new CachingClassCollector(classCollector);

		GenericErrorMapper genericErrorMapper;
		
		for (Iterator i = classCollector.collectClasses().iterator(); i.hasNext(); )
		{
			String className = (String)i.next();
			try
			{
				// The class needs an accessible no-argument constructor; a class that does not
				// implement GenericErrorMapper fails the cast with a ClassCastException, which
				// none of the catches below handle.
				genericErrorMapper = (GenericErrorMapper)Class.forName(className).newInstance(); 
				genericMappers.add(genericErrorMapper);
			}
			catch (InstantiationException e)
			{
				logger.warning("Could not instantiate rule class " + className);
			}
			catch (IllegalAccessException e)
			{
				logger.warning("Could not access rule class " + className);
			}
			catch (ClassNotFoundException e)
			{
				logger.warning("Could not find rule class " + className);
			}
			
		}
	}

    public JalsaRiaError translateError(ProcessingError e, TranslationContext translationContext)
    {
        JalsaRiaError result = null;
        // The loop condition stops at the first non-null bean; with no mappers loaded, the result
        // is null.
        for (Iterator i = genericMappers.iterator(); result == null && i.hasNext(); )
        {
        	result = super.translateError(e, translationContext, (GenericErrorMapper)i.next());
        }
        return result;
    }
}
