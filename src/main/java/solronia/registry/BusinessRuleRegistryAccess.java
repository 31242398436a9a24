/*
 * Narrow registry view given to each business rule at registration, used to add rules or drop a
 * value binding.
 */
package solronia.registry;

import solronia.BusinessRule;

import xmldoc.ElementReference;

public interface BusinessRuleRegistryAccess {

    void registerBusinessRule(BusinessRule businessRule);

    void removeElementValueBinding(Object listener, ElementReference elementReference, String propertyName);

}
