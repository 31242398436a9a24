/*
 * Tests five converters that each read the files in a source folder and write converted files to a
 * target folder. setUp gives each test two fresh empty folders. write puts one end-of-year
 * submission into the source, with a chosen namespace and return type and extra fragments. output
 * reads a converted file back with the white space between tags removed, so the assertions can
 * match plain substrings. tearDown deletes both folders afterwards.
 */
package test.jalsaRia.output.translator.tables.tools;

import jalsaRia.output.translator.tables.tools.ConvertIRDataToSchemaValid;
import jalsaRia.output.translator.tables.tools.Converter0405to0506;
import jalsaRia.output.translator.tables.tools.Converter0506to0607;
import jalsaRia.output.translator.tables.tools.ConverterNino;
import jalsaRia.output.translator.tables.tools.ConverterOriginalToAmended;
import jalsaRia.output.translator.tables.tools.XmlConverter;

import java.io.File;
import java.io.FileWriter;

import junit.framework.TestCase;

/**
 * Each converter rewrites a folder of end-of-year return submissions.
 */
public class ConvertersTest extends TestCase {

    /**
     * The base namespace of the return; some tests add a year suffix to it.
     */
    private static final String EOY = "http://www.bravavia.gov.uk/taxation/EOY";

    private File source;

    private File target;

    protected void setUp() throws Exception {
        // createTempFile reserves a unique name; deleting that file and making a directory in its
        // place gives an empty folder with that name.
        source = File.createTempFile("source", "");
        source.delete();
        source.mkdir();
        target = File.createTempFile("target", "");
        target.delete();
        target.mkdir();
    }

    protected void tearDown() {
        delete(source);
        delete(target);
    }

    private static void delete(File dir) {
        File[] files = dir.listFiles();
        // dir.delete only removes an empty folder, so this loop must clear the files first.
        for (int i = 0; i < files.length; i++) files[i].delete();
        dir.delete();
    }

    /**
     * p35 goes inside CombinedAmounts after TotalPaid, and p14s goes between P35 and PartTotals;
     * an empty string adds nothing. The period end, employer address, NIC holiday, subcontractor
     * tax and tax credits are fixed, so a test can check that a converter changed or removed them.
     */
    private void write(String name, String namespace, String returnType, String p35, String p14s) throws Exception {
        FileWriter writer = new FileWriter(new File(source, name));
        writer.write("<BravaViaMessage xmlns=\"http://www.bravavia.gov.uk/CM/envelope\">"
            + "<Header><MessageDetails><CorrelationID>abc</CorrelationID></MessageDetails></Header>"
            + "<BravaViaDetails><ChannelRouting><Channel><Name>Vendor</Name></Channel></ChannelRouting></BravaViaDetails>"
            + "<Body><IRenvelope xmlns=\"" + namespace + "\"><IRheader><PeriodEnd>2005-04-05</PeriodEnd></IRheader>"
            + "<EndOfYearReturn><ReturnType>" + returnType + "</ReturnType><SubmissionType>P35</SubmissionType>"
            + "<P35><EmployerDetails><EmployerAddress>1 High St</EmployerAddress></EmployerDetails><Summary>"
            + "<NIC><NICholiday>10.00</NICholiday></NIC><PAYE><SubcontractorTax>5.00</SubcontractorTax></PAYE>"
            + "<CombinedAmounts><TotalPaid>200.00</TotalPaid>" + p35 + "</CombinedAmounts></Summary></P35>"
            + p14s + "<PartTotals><TotalTaxCredits>3.00</TotalTaxCredits></PartTotals>"
            + "</EndOfYearReturn></IRenvelope></Body></BravaViaMessage>");
        writer.close();
    }

    /** The written file, without the layout's white space. */
    private String output(String name) {
        // The regex joins tags across line breaks and indentation; for example "<a>\n  <b>"
        // becomes "<a><b>".
        return new XmlConverter().readFile(new File(target, name)).replaceAll(">\\s+<", "><");
    }

    public void testConverter0405to0506() throws Exception {
        write("a.xml", EOY, "Original", "", "<P14><NINO>AB123456C</NINO></P14><P14><NINO>CD654321A</NINO></P14>");
        new Converter0405to0506().convert(source, target);
        String xml = output("a.xml");
        // split counts the matches: n matches followed by more text give n+1 pieces, so length - 1
        // is the count. Both P14 NINOs must be replaced by this one value.
        assertEquals(xml, 2, xml.split("<NINO>NY200481D</NINO>").length - 1);
        // IncentivePayment 0.00 must come right after TotalPaid.
        assertTrue(xml, xml.indexOf("<TotalPaid>200.00</TotalPaid><IncentivePayment>0.00</IncentivePayment>") > 0);
        // The period end must move on one year, from 2005-04-05 to 2006-04-05.
        assertTrue(xml, xml.indexOf("<PeriodEnd>2006-04-05</PeriodEnd>") > 0);
        assertEquals(xml, -1, xml.indexOf("NICholiday"));
        assertEquals(xml, -1, xml.indexOf("EmployerAddress"));
        // The namespace stays the base one in this conversion.
        assertTrue(xml, xml.indexOf("xmlns=\"" + EOY + "\"") > 0);
    }

    public void testConverter0506to0607() throws Exception {
        write("a.xml", EOY, "Original", "<TotalNICsTaxAndStudentLoan>150.00</TotalNICsTaxAndStudentLoan>"
            + "<NetStatutoryPaymentsRecovered>25.50</NetStatutoryPaymentsRecovered><TaxCredit>1.00</TaxCredit>", "");
        new Converter0506to0607().convert(source, target);
        String xml = output("a.xml");
        // 124.50 is the combined 150.00 less the 25.50 recovered, and SubcontractorTax must follow
        // it, reset from 5.00 to 0.00.
        assertTrue(xml, xml.indexOf("<CombinedLessStatutoryRecovered>124.50</CombinedLessStatutoryRecovered>"
            + "<SubcontractorTax>0.00</SubcontractorTax>") > 0);
        assertEquals(xml, -1, xml.indexOf("<SubcontractorTax>5.00"));
        // The check matches any substring, so both TaxCredit and TotalTaxCredits must be gone.
        assertEquals(xml, -1, xml.indexOf("TaxCredit"));
        assertTrue(xml, xml.indexOf("<PeriodEnd>2007-04-05</PeriodEnd>") > 0);
        // The output namespace must gain the /06-07/1 suffix.
        assertTrue(xml, xml.indexOf("xmlns=\"" + EOY + "/06-07/1\"") > 0);
    }

    public void testConverterNino() throws Exception {
        write("a.xml", EOY + "/06-07/1", "Amended", "",
            "<P14Amended><NINO>JB384209</NINO></P14Amended><P14Amended><NINO>CD654321A</NINO></P14Amended>");
        new ConverterNino().convert(source, target);
        String xml = output("a.xml");
        // The eight-character NINO must be replaced, while the nine-character one below is kept.
        assertTrue(xml, xml.indexOf("<NINO>NY200481D</NINO>") > 0);
        assertTrue(xml, xml.indexOf("<NINO>CD654321A</NINO>") > 0);
        assertEquals(xml, -1, xml.indexOf("JB384209"));
    }

    public void testConverterOriginalToAmended() throws Exception {
        write("a.xml", EOY + "/06-07/1", "original", "", "<P14><NINO>AB123456C</NINO></P14>");
        // b.xml is already amended; the next assertion expects that only a.xml gives output.
        write("b.xml", EOY + "/06-07/1", "amended", "", "");
        new ConverterOriginalToAmended().convert(source, target);
        assertEquals(1, target.list().length);
        // The output name takes "-amended" before the extension.
        String xml = output("a-amended.xml");
        assertTrue(xml, xml.indexOf("<ReturnType>amended</ReturnType>") > 0);
        assertTrue(xml, xml.indexOf("<SubmissionType>P35Amended</SubmissionType>") > 0);
        assertTrue(xml, xml.indexOf("<P35Amended>") > 0);
        assertTrue(xml, xml.indexOf("<P14Amended>") > 0);
        assertTrue(xml, xml.indexOf("<PartTotalsAmended>") > 0);
    }

    public void testConvertIRDataToSchemaValid() throws Exception {
        write("a.xml", EOY + "/06-07/1", "Original", "", "");
        new ConvertIRDataToSchemaValid().convert(source, target);
        String xml = output("a.xml");
        // The correlation ID must become 1234, and the channel name Vendor must be removed.
        assertTrue(xml, xml.indexOf("<CorrelationID>1234</CorrelationID>") > 0);
        assertEquals(xml, -1, xml.indexOf("<Name>Vendor</Name>"));
    }
}
