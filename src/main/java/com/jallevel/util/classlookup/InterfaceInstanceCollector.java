package com.jallevel.util.classlookup;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Collects, from the classpath (directories and jars), the concrete classes
 * of a package and its sub-packages that can be assigned to an interface and
 * can be created with a public no-argument constructor.
 */
public class InterfaceInstanceCollector implements ClassCollector {
    private final String packages;
    private final Class iface;

    /**
     * @param packages the package to search, sub-packages included
     * @param iface the interface (or class) the collected classes implement
     */
    public InterfaceInstanceCollector(final String packages, final Class iface) {
        this.packages = packages;
        this.iface = iface;
    }

    public Collection collectClasses() {
        final Set names = new TreeSet();
        final String path = packages.replace('.', '/');
        try {
            final Enumeration urls = getClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                final URL url = (URL) urls.nextElement();
                if ("jar".equals(url.getProtocol())) {
                    collectFromJar(((JarURLConnection) url.openConnection()).getJarFile(), path, names);
                } else {
                    collectFromDirectory(new File(URLDecoder.decode(url.getPath(), "UTF-8")), packages, names);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not search package " + packages + ": " + e);
        }
        return names;
    }

    private void collectFromJar(final JarFile jar, final String path, final Set names) {
        final Enumeration entries = jar.entries();
        while (entries.hasMoreElements()) {
            final String name = ((JarEntry) entries.nextElement()).getName();
            if (name.startsWith(path + "/") && name.endsWith(".class")) {
                addIfInstance(name.substring(0, name.length() - 6).replace('/', '.'), names);
            }
        }
    }

    private void collectFromDirectory(final File dir, final String packageName, final Set names) {
        final File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            final String name = files[i].getName();
            if (files[i].isDirectory()) {
                collectFromDirectory(files[i], packageName + "." + name, names);
            } else if (name.endsWith(".class")) {
                addIfInstance(packageName + "." + name.substring(0, name.length() - 6), names);
            }
        }
    }

    private void addIfInstance(final String className, final Set names) {
        try {
            final Class c = Class.forName(className, false, getClassLoader());
            if (iface.isAssignableFrom(c) && !c.isInterface()
                    && Modifier.isPublic(c.getModifiers()) && !Modifier.isAbstract(c.getModifiers())
                    && Modifier.isPublic(c.getConstructor(new Class[0]).getModifiers())) {
                names.add(className);
            }
        } catch (NoSuchMethodException e) {
            // no public no-argument constructor: not collected
        } catch (ClassNotFoundException e) {
            // not loadable: not collected
        } catch (LinkageError e) {
            // not loadable: not collected
        }
    }

    private ClassLoader getClassLoader() {
        return InterfaceInstanceCollector.class.getClassLoader();
    }

    /**
     * @return the package searched
     */
    protected String getPackages() {
        return packages;
    }

    /**
     * @return the interface the collected classes implement
     */
    protected Class getInterface() {
        return iface;
    }

    /**
     * Collectors of the same kind for the same package and interface are
     * equal, so that their answers can be cached.
     */
    public boolean equals(final Object object) {
        return object != null && object.getClass() == getClass()
            && ((InterfaceInstanceCollector) object).packages.equals(packages)
            && ((InterfaceInstanceCollector) object).iface == iface;
    }

    public int hashCode() {
        return (getClass().getName() + packages + iface.getName()).hashCode();
    }
}
