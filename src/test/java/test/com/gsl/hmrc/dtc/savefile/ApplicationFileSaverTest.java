/*
 * Checks how FileSaver.constructOutputFileName builds an output name from an input name, a suffix
 * and an extension: a hyphen and the suffix go after the base name, and the old extension is kept
 * unless a new one is given.
 */
package test.com.gsl.hmrc.dtc.savefile;

import com.jallevel.hmrc.dtc.savefile.FileSaver;

import junit.framework.TestCase;

public class ApplicationFileSaverTest extends TestCase {
	public void testSimpleCase() {
		assertEquals("foo-bar.xml", FileSaver.constructOutputFileName("foo.xml", "bar", ""));
	}
	
	public void testSuffixAndExtensioin() {
		assertEquals("foo-bar.txt", FileSaver.constructOutputFileName("foo.xml", "bar", "txt"));
	}
	
	public void testNoOldExtension() {
		assertEquals("foo-bar", FileSaver.constructOutputFileName("foo", "bar", ""));
	}
	
	public void testNoOldAddNewExtension() {
		assertEquals("foo-bar.baz", FileSaver.constructOutputFileName("foo", "bar", "baz"));
	}
	
	/**
	 * Leading dots are not taken as an extension separator, so both .. and .foo stay whole before
	 * the hyphen.
	 */
	public void testTwoDotsOnly() {
		assertEquals("..-bar", FileSaver.constructOutputFileName("..", "bar", ""));
	}
	
	public void testStartsWithADot() {
		assertEquals(".foo-bar", FileSaver.constructOutputFileName(".foo", "bar", ""));
	}
	
	public void testNoSuffix() {
		// An empty suffix adds no hyphen, while the new extension still replaces the old: foo.txt
		// becomes foo.xml.
		assertEquals("foo.xml", FileSaver.constructOutputFileName("foo.txt", "", "xml"));
	}
	
	public void testNulls() {
		// Null for all three arguments must give an empty name rather than throw, and a null
		// suffix and extension act as empty ones.
		assertEquals("", FileSaver.constructOutputFileName(null, null, null));
	}
	
	public void testNullExtensionAndSuffix() {
		assertEquals("foo.xml", FileSaver.constructOutputFileName("foo.xml", null, null));
	}
}
