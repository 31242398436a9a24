/*
 * Base for the resolvers here: keeps the uri-to-location map that subclasses read in
 * resolveEntity, passes on the schema-location string built by that map, and supplies a logger.
 */
package xmldoc.util;

import com.jallevel.logging.LoggerFactory;

import java.util.logging.Logger;

public abstract class AbstractEntityResolver implements EntityResolver {
    protected final EntityResolutionMap entityResolutionMap;
    private Logger logger;

    protected AbstractEntityResolver() {
        this((EntityResolutionMap) null);
    }

    protected AbstractEntityResolver(String[][] data) {
        this(new EntityResolutionMap(data));
    }

    protected AbstractEntityResolver(EntityResolutionMap entityResolutionMap) {
        this.entityResolutionMap = entityResolutionMap;
    }

    public EntityResolutionMap getMap() {
        return entityResolutionMap;
    }

    public String getExternalSchemaLocations() {
        return entityResolutionMap.getExternalSchemaLocations();
    }

    protected Logger getLogger() {
        // The logger is created on the first call and then reused, and every subclass logs under
        // the same name.
        if (logger == null) {
            logger = LoggerFactory.getLogger("xmldoc.util.entityResolver");
        }

        return logger;
    }
}
