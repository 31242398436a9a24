package com.jallevel.util.classlookup;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Collects the classes listed for a package and interface in the properties
 * file written by {@link PropertiesFileGenerator}
 * (<code>&lt;package path&gt;/Collected&lt;interface name&gt;.properties</code>
 * on the classpath); where there is no such list, searches the classpath as
 * {@link InterfaceInstanceCollector} does.
 */
public class CompositeInterfaceCollector extends InterfaceInstanceCollector {

    public CompositeInterfaceCollector(final String packages, final Class iface) {
        super(packages, iface);
    }

    public Collection collectClasses() {
        final String resource = getPackages().replace('.', '/') + "/Collected"
            + ClassHelper.getSimpleName(getInterface()) + ".properties";
        final InputStream in = CompositeInterfaceCollector.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            return super.collectClasses();
        }
        try {
            final Properties properties = new Properties();
            properties.load(in);
            return new TreeSet(properties.keySet());
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + resource + ": " + e);
        } finally {
            try {
                in.close();
            } catch (IOException ex) {
                //Swallow close errors
            }
        }
    }

}
