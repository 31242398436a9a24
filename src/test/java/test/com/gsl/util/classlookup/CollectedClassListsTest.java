/*
 * Compares two ways of collecting the classes that implement an interface within a named group,
 * and checks the properties file written for one group. assertSameCollection runs
 * InterfaceInstanceCollector and CompositeInterfaceCollector on the same group and compares the
 * results as sorted sets, so order and duplicates do not count.
 */
package test.com.gsl.util.classlookup;

import com.jallevel.util.classlookup.CompositeInterfaceCollector;
import com.jallevel.util.classlookup.InterfaceInstanceCollector;
import com.jallevel.util.classlookup.PropertiesFileGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.TreeSet;

import jalsaRia.output.translator.genericerror.GenericErrorMapper;
import jalsaRia.output.translator.mapper.ErrorMapper;

import junit.framework.TestCase;

import solronia.BusinessRule;

/**
 * The class lists that the program reads by default must name the same
 * rules and mappers as the search of the classpath finds.
 */
public class CollectedClassListsTest extends TestCase {

    private static void assertSameCollection(String packages, Class iface) {
        // The message names what to run when the two sets differ.
        assertEquals("run cis.main.GenerateClassPropertiesFiles to refresh the list of " + packages,
            new TreeSet(new InterfaceInstanceCollector(packages, iface).collectClasses()),
            new TreeSet(new CompositeInterfaceCollector(packages, iface).collectClasses()));
    }

    public void testDefaultListsMatchTheClasspath() {
        assertSameCollection("cis.rules", BusinessRule.class);
        assertSameCollection("cis.mappers", ErrorMapper.class);
        assertSameCollection("cis.mappers.generic", GenericErrorMapper.class);
        // This keeps the test from passing when both collectors return the same empty result: the
        // rules group must contain at least this class.
        assertTrue(new InterfaceInstanceCollector("cis.rules", BusinessRule.class).collectClasses()
            .contains("cis.rules.verification.NINORule"));
    }

    public void testGeneratedFileListsTheCollectedClasses() throws Exception {
        File file = File.createTempFile("Collected", ".properties");
        // deleteOnExit removes the temporary file when the JVM exits, even if an assertion fails
        // first.
        file.deleteOnExit();
        PropertiesFileGenerator.writeClassesToPropertiesFile("cis.mappers", ErrorMapper.class, file.getPath());
        Properties properties = new Properties();
        FileInputStream in = new FileInputStream(file);
        properties.load(in);
        in.close();
        // Only the keys of the loaded file are compared, so the values written for each class are
        // not checked.
        assertEquals(new TreeSet(new InterfaceInstanceCollector("cis.mappers", ErrorMapper.class).collectClasses()),
            new TreeSet(properties.keySet()));
    }
}
