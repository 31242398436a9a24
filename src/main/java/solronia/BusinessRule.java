/*
 * Extends ElementProcessor with a rule's name, active flag, attachment points, a processing method
 * and registry-access binding.
 */
package solronia;

import solronia.registry.BusinessRuleRegistryAccess;

import java.util.List;

/**
 * A rule for processing a document.
 *
 */
public interface BusinessRule extends ElementProcessor {
  void processRule();

  List getAttachmentPoints();

  String getName();

  boolean isActive();

  void setBusinessRuleRegistryAccess(BusinessRuleRegistryAccess registryAccess);
}
