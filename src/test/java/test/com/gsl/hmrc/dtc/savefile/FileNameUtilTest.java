/*
 * Pins down FileNameUtil.splitFileName, which returns a two-element array of base name and
 * extension split at the last dot. Null and empty input give two empty strings. A name whose last
 * dot is its final or first character gets an empty extension with the whole name, dots included,
 * kept as the base.
 */
package test.com.gsl.hmrc.dtc.savefile;

import com.jallevel.hmrc.dtc.savefile.FileNameUtil;

import junit.framework.TestCase;

public class FileNameUtilTest extends TestCase {
	public void testSimpleSplit() {
		String[] bits = FileNameUtil.splitFileName("foo.xml");
		assertEquals("foo", bits[0]);
		assertEquals("xml", bits[1]);
	}
	
	public void testNoExtensionSplit() {
		String[] bits = FileNameUtil.splitFileName("foo");
		assertEquals("foo", bits[0]);
		assertEquals("", bits[1]);
	}
	
	/**
	 * When the last dot ends the name there is no split and the dot stays in the base, whereas a
	 * real split drops the dot from both parts.
	 */
	public void testEndsInDot() {
		String[] bits = FileNameUtil.splitFileName("foo.");
		assertEquals("foo.", bits[0]);
		assertEquals("", bits[1]);
	}
	
	public void testBlank() {
		String[] bits = FileNameUtil.splitFileName("");
		assertEquals("", bits[0]);
		assertEquals("", bits[1]);
	}
	
	public void testNull() {
		String[] bits = FileNameUtil.splitFileName(null);
		assertEquals("", bits[0]);
		assertEquals("", bits[1]);
	}
	
	/**
	 * A dot at index 0 is not a separator on its own.
	 */
	public void testStartsWithDot() {
		String[] bits = FileNameUtil.splitFileName(".foo");
		assertEquals(".foo", bits[0]);
		assertEquals("", bits[1]);
	}
	
	public void testTwoDots() {
		String[] bits = FileNameUtil.splitFileName(".foo.bar");
		assertEquals(".foo", bits[0]);
		assertEquals("bar", bits[1]);
	}
	
	public void testTwoDotsAndOneAtTheEnd() {
		String[] bits = FileNameUtil.splitFileName(".foo.bar.");
		assertEquals(".foo.bar.", bits[0]);
		assertEquals("", bits[1]);
	}
	
	public void testLotsOfDots() {
		String[] bits = FileNameUtil.splitFileName(".foo.bar.baz.bop");
		assertEquals(".foo.bar.baz", bits[0]);
		assertEquals("bop", bits[1]);
	}
	
	public void testEndsWithTwoDots() {
		String[] bits = FileNameUtil.splitFileName("foo..");
		assertEquals("foo..", bits[0]);
		assertEquals("", bits[1]);
	}
	
	/**
	 * Here the last dot is at index 1, not at the start, so ..foo does split, into . and foo.
	 */
	public void testStartsWithTwoDots() {
		String[] bits = FileNameUtil.splitFileName("..foo");
		assertEquals(".", bits[0]);
		assertEquals("foo", bits[1]);
	}
	
	/**
	 * Both .. and ... end in a dot, so they stay whole even with more than one dot.
	 */
	public void testOnlyTwoDots() {
		String[] bits = FileNameUtil.splitFileName("..");
		assertEquals("..", bits[0]);
		assertEquals("", bits[1]);
	}
	
	public void testOnlyThreeDots() {
		String[] bits = FileNameUtil.splitFileName("...");
		assertEquals("...", bits[0]);
		assertEquals("", bits[1]);
	}


}
