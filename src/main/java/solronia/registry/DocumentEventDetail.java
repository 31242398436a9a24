/*
 * Marker type for the payload passed to event bindings when a document event is dispatched.
 */
package solronia.registry;

public interface DocumentEventDetail {

}
