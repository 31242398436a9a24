/*
 * Exposes, as lists, the event and error bindings a listener wants delivered.
 */
package solronia.binding;

import java.util.List;

public interface DocumentEventListener {
  List getEventBindings();

  List getErrorBindings();
}
