/*
 * Combines several entity resolvers into one. Entity lookups try each added resolver in insertion
 * order and stop at the first non-null source, while external schema locations are gathered from
 * every resolver.
 */
package com.jallevel.docValidator;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import xmldoc.util.AbstractEntityResolver;
import xmldoc.util.EntityResolver;

public class CompositeEntityResolver extends AbstractEntityResolver {
  private List resolvers = new LinkedList();
  
  public void addResolver(EntityResolver resolver) {
    resolvers.add(resolver);
  }
  
  public InputSource resolveEntity(String publicId, String systemId)
      throws SAXException, IOException {
    Iterator i = resolvers.iterator();
    while(i.hasNext()) {
      EntityResolver dr = (EntityResolver)i.next();
      InputSource is = dr.resolveEntity(publicId, systemId);
      // First match wins, so a resolver added earlier shadows later ones for the same public and
      // system identifiers.
      if (is != null) return is;          
    }
    return null;
  }

  public String getExternalSchemaLocations() {
    StringBuffer buf = new StringBuffer(512);
    Iterator i = resolvers.iterator();
    while(i.hasNext()) {
      EntityResolver resolver = (EntityResolver)i.next();
      // Each resolver's value is appended with no separator between them.
      buf.append(resolver.getExternalSchemaLocations());
    }
    return buf.toString();
  }

}
