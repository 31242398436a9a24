package solronia.util;

import solronia.BusinessRule;
import solronia.params.SolroniaParams;

import com.jallevel.logging.LoggerFactory;
import com.jallevel.util.classlookup.CachingClassInstanceCollector;
import com.jallevel.util.classlookup.ClassCollector;
import com.jallevel.util.classlookup.CompositeInterfaceCollector;
import com.jallevel.util.classlookup.InterfaceInstanceCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Collects instances of Business Rule implementations.
 * Rule classes must have public empty constructors.
 */
public class BusinessRuleCollector
{
    private static final Logger logger = LoggerFactory.getLogger ("solronia.setup");

    /**
     * Collect business rules from classes located via the supplied package name.
     * @param searchPackage the name of the package to search for classes.
     * @param bizParams the solronia params instance.
     * @return a list of Business Rule implementors. List can be zero length
     * if there no business rule classes found in the package.
     */
    public static final List collectRules (String searchPackage, SolroniaParams bizParams)
    {
        ClassCollector collector;
        // The flag only chooses the collector class, and both search the same package for
        // BusinessRule implementors.
        if (bizParams.getForceDynamicClassCollection()) {
            collector = new InterfaceInstanceCollector (searchPackage,
                                                        BusinessRule.class);
        } else {
            collector = new CompositeInterfaceCollector (searchPackage,
                                                         BusinessRule.class);
        }

        final Collection ruleClasses = new CachingClassInstanceCollector (collector).collectClasses();

        // An empty result is logged as severe, but an empty list is still returned rather than
        // failing.
        if (ruleClasses.size() == 0) {
            logger.severe ("No business rules were found in " + searchPackage);
        }

        // Rules keep the iteration order of the collected classes.
        final List businessRules = new ArrayList (ruleClasses.size());
        for (Iterator iter = ruleClasses.iterator(); iter.hasNext();) {
            final Class ruleClass = (Class) iter.next();
            try {
                // This needs an accessible no-argument constructor. Classes that fail here are
                // logged and skipped, so the list can be shorter than the classes found.
                // Exceptions thrown by a constructor itself are not caught here and leave
                // collectRules.
                businessRules.add (ruleClass.newInstance());
            } catch (InstantiationException e) {
                logger.warning ("Could not instantiate rule class " + ruleClass.getName());
            } catch (IllegalAccessException e) {
                logger.warning ("Could not access rule class " + ruleClass.getName());
            }
        }

        return businessRules;
    }
}
