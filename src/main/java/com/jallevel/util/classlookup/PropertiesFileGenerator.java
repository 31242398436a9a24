package com.jallevel.util.classlookup;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;

/**
 * Writes the classes that {@link InterfaceInstanceCollector} finds to the
 * properties file that {@link CompositeInterfaceCollector} reads: one class
 * name a line, as a key with no value.
 */
public final class PropertiesFileGenerator {

    /**
     * @param packages the package to search, sub-packages included
     * @param iface the interface the classes implement
     * @param fileName the properties file to write
     */
    public static void writeClassesToPropertiesFile(final String packages, final Class iface, final String fileName)
            throws IOException {
        final File file = new File(fileName);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        final PrintWriter out = new PrintWriter(new FileWriter(file));
        try {
            out.println("# Classes in " + packages + " that implement " + iface.getName());
            for (Iterator i = new InterfaceInstanceCollector(packages, iface).collectClasses().iterator(); i.hasNext();) {
                out.println(i.next() + "=");
            }
        } finally {
            out.close();
        }
    }

    // private constructor so that you cannot instantiate instances
    private PropertiesFileGenerator() {}
}
