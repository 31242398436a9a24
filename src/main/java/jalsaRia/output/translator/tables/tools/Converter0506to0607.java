/*
 * Upgrades a directory of EOY request messages to the next schema year. ReturnType is read first
 * to decide whether the P35 or the P35Amended section gets new CombinedAmounts children, which the
 * private convert overload computes. Elements the newer schema drops are then removed from both
 * sections, from P14 records and from part totals, and PeriodEnd is reset. The document is
 * pretty-printed to memory, every occurrence of the base EOY namespace in that text is rewritten
 * to the versioned namespace, and the bytes are written to a same-named file in the target
 * directory.
 */
package jalsaRia.output.translator.tables.tools;

import com.jallevel.logging.LoggerFactory;

import jalsaRia.output.JDomOutputterUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;

/**
 * Handle conversion from 0506 schema to 0607
 */
public class Converter0506to0607 {

  private static final String INFO = "Converts an 0506 request message to 0607.";

  private static final Logger LOGGER = LoggerFactory.getLogger("jalsaria");

  private static final XmlConverter XML_CONVERTER = new XmlConverter();

  /**
   * Path prefix to the EndOfYearReturn element; every path below is built by appending to it.
   */
  private static final String EOY = "/ir:BravaViaMessage/ir:Body/" + "eoy:IRenvelope/eoy:EndOfYearReturn";

  /**
   * Help message for main method.
   * @param args argument to process
   */
  public static void main(String[] args) {
    String target;
    if (args.length == 0) {
      // The usage text is only logged; the run continues with the default directories.
      LOGGER.info("[<target directory>] [<source directory>]\n" + INFO);
      target = "c:\\temp";
    } else {
      target = args[0];
    }
    String originalDirectoryForTestData;
    if (args.length < 2) {
      originalDirectoryForTestData = "D:\\development\\ir\\testdata"
          + "\\data\\ProcessingErrors\\ProcessingErrors0506";
    } else {
      originalDirectoryForTestData = args[1];
    }
    File originalDirectory = new File(originalDirectoryForTestData);
    new Converter0506to0607().convert(originalDirectory, new File(target));
  }

  /**
   * Convert source directories xml files and write output to target directory
   * @param sourceDirectory of test files
   * @param targetDirectory for converted test files
   */
  public void convert(File sourceDirectory, File targetDirectory) {
    // Registered before the loop so the eoy-prefixed paths built from EOY can be resolved.
    XML_CONVERTER.setEOYNameSpace("http://www.bravavia.gov.uk/taxation/EOY");
    File[] files = sourceDirectory.listFiles(new FilenameFilter() {
      @Override
      public boolean accept(File dir, String name) {
        return name.endsWith(".xml");
      }
    });

    if (files == null) {
      LOGGER.severe("Cannot read the source directory " + sourceDirectory);
      return;
    }
    for (int index = 0; index < files.length; index++) {
      File xmlFile = files[index];
      File file = new File(sourceDirectory.getPath() + File.separatorChar + xmlFile.getName());

      FileOutputStream fileOutput;
      try {
        String xml = XML_CONVERTER.readFile(file);
        SAXBuilder builder = new SAXBuilder();
        Document document = builder.build(new StringReader(xml));

        // ReturnType is read before any edit, so the section choice below rests on the input as
        // received.
        String returnType = XML_CONVERTER.getElementText(document, EOY + "/eoy:ReturnType");
        XML_CONVERTER.removeElement(document, EOY + "/eoy:P35/"
            + "eoy:Summary/eoy:PAYE/eoy:SubcontractorTax");
        XML_CONVERTER.removeElement(document, EOY + "/eoy:P35Amended/"
            + "eoy:Summary/eoy:PAYE/eoy:SubcontractorTax");
        // The comparison ignores case, so "amended" also selects P35Amended. Any other value, or a
        // missing ReturnType, adds no new CombinedAmounts children.
        if ("Amended".equalsIgnoreCase(returnType)) {
          convert(document, "P35Amended");
        } else if ("Original".equalsIgnoreCase(returnType)) {
          convert(document, "P35");
        }
        XML_CONVERTER.removeElement(document, EOY + "/eoy:P35/"
            + "eoy:Summary/eoy:PAYE/eoy:SubcontractorTax");
        XML_CONVERTER.removeElement(document, EOY + "/eoy:P35/"
            + "eoy:Summary/eoy:CombinedAmounts/eoy:TaxCreditFunding");
        XML_CONVERTER.removeElement(document, EOY + "/eoy:P35Amended/"
            + "eoy:Summary/eoy:CombinedAmounts/eoy:TaxCreditFunding");
        XML_CONVERTER.removeElement(document, EOY + "/eoy:P35/"
            + "eoy:Summary/eoy:CombinedAmounts/eoy:TaxCredit");
        XML_CONVERTER.removeElement(document, EOY + "/eoy:P35Amended/"
            + "eoy:Summary/eoy:CombinedAmounts/eoy:TaxCredit");
        XML_CONVERTER.removeElement(document, EOY + "/eoy:P35/"
            + "eoy:Summary/eoy:CombinedAmounts/eoy:NetTaxCredits");
        XML_CONVERTER.removeElement(document, EOY + "/eoy:P35Amended/"
            + "eoy:Summary/eoy:CombinedAmounts/eoy:NetTaxCredits");
        XML_CONVERTER.removeElement(document, EOY + "/eoy:P35/"
            + "eoy:Summary/eoy:CombinedAmounts/eoy:NetDeductions");
        XML_CONVERTER.removeElement(document, EOY + "/eoy:P35Amended/"
            + "eoy:Summary/eoy:CombinedAmounts/eoy:NetDeductions");
        XML_CONVERTER.removeElement(document, EOY + "/eoy:P14/"
            + "eoy:PayAndTax/eoy:ThisEmp/eoy:TaxCredit");
        XML_CONVERTER.removeElement(document, EOY + "/eoy:P14Amended/"
            + "eoy:PayAndTax/eoy:ThisEmp/eoy:TaxCredit");
        XML_CONVERTER.removeElement(document, EOY + "/eoy:PartTotals/eoy:TotalTaxCredits");
        XML_CONVERTER.removeElement(document, EOY + "/eoy:PartTotalsAmended/eoy:TotalTaxCredits");

        XML_CONVERTER
            .setElementText("/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:IRheader/eoy:PeriodEnd",
                "2007-04-05", document);
        // Serializing to memory first lets the namespace be rewritten as text, which changes every
        // element and prefix declaration using the base namespace in one pass.
        OutputStream output = new ByteArrayOutputStream();
        JDomOutputterUtil.writeToOutput(new OutputStreamWriter(output), document,
            Format.getPrettyFormat());
        String transformed = output.toString().replaceAll(
            "http:\\/\\/www.bravavia.gov.uk\\/taxation\\/EOY",
            "http://www.bravavia.gov.uk/taxation/EOY/06-07/1");
        fileOutput = new FileOutputStream(targetDirectory.getPath() + File.separatorChar
            + xmlFile.getName());
        try {
          // getBytes uses the platform default charset, the same one the OutputStreamWriter above
          // used to encode the text.
          fileOutput.write(transformed.getBytes());
        } finally {
          fileOutput.close();
        }
        output.close();
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (JDOMException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Adds CombinedLessStatutoryRecovered and a zero SubcontractorTax to the CombinedAmounts of the given section.
   */
  private void convert(Document document, String section) throws JDOMException {
    // When TotalNICsTaxAndStudentLoan is absent from the section's CombinedAmounts, no
    // CombinedLessStatutoryRecovered is computed or inserted.
    String totalNICsTaxAndSLO =
        XML_CONVERTER.getElementText(document, EOY + "/eoy:" + section + "/eoy:"
            + "Summary/eoy:CombinedAmounts/eoy:TotalNICsTaxAndStudentLoan");
    if (totalNICsTaxAndSLO != null) {
      String netStatutoryPaymentsRecovered = XML_CONVERTER.getElementText(document, EOY
          + "/eoy:" + section + "/eoy:Summary/eoy:CombinedAmounts/eoy:NetStatutoryPaymentsRecovered");
      String combinedLessStatutoryRecovered;
      try {
        BigDecimal bd = new BigDecimal(totalNICsTaxAndSLO);
        // A missing NetStatutoryPaymentsRecovered counts as zero. A total of 1500.50 alone gives
        // 1500.50, while with 200.25 recovered it gives 1300.25.
        if (netStatutoryPaymentsRecovered != null) {
          bd = bd.subtract(new BigDecimal(netStatutoryPaymentsRecovered));
        }
        // The UK locale fixes the decimal point, the two fraction-digit limits pad or round to
        // exactly two places, and disabled grouping keeps large sums plain. For example, 12345.6
        // becomes "12345.60", not "12,345.60".
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.UK);
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setGroupingUsed(false);
        combinedLessStatutoryRecovered = numberFormat.format(bd.doubleValue());
      } catch (NumberFormatException nfex) {
        combinedLessStatutoryRecovered = "0.00";
      }

      // The element is first inserted after NetStatutoryPaymentsRecovered and only then given its
      // text, so the text path resolves to the newly created element.
      XML_CONVERTER.createElementAfterElement(document, "CombinedLessStatutoryRecovered", EOY
          + "/eoy:" + section + "/eoy:Summary/eoy:CombinedAmounts/"
          + "eoy:NetStatutoryPaymentsRecovered");
      XML_CONVERTER.setElementText(EOY + "/eoy:" + section + "/eoy:Summary/eoy:CombinedAmounts/"
          + "eoy:CombinedLessStatutoryRecovered", combinedLessStatutoryRecovered, document);
    }
    // SubcontractorTax is recreated under CombinedAmounts with a zero value
    XML_CONVERTER.createElementAfterElement(document, "SubcontractorTax", EOY + "/eoy:" + section
        + "/eoy:Summary/eoy:CombinedAmounts/eoy:CombinedLessStatutoryRecovered");
    // PAYE SubcontractorTax is removed both before and after this call, so this CombinedAmounts
    // child is the only SubcontractorTax left in the section.
    XML_CONVERTER.setElementText(EOY + "/eoy:" + section + "/eoy:Summary/eoy:CombinedAmounts/"
        + "eoy:SubcontractorTax", "0.00", document);
  }
}
