/*
 * Callback the registry runs, in registration order, each time a namespace starts.
 */
package solronia.registry;

public interface NamespaceHandler {

     void handleNamespace(String namespaceURL);

}
