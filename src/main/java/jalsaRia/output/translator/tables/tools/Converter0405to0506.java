/*
 * Upgrades a directory of EOY request messages to the next schema year, writing each .xml file
 * under the same name into a target directory. First the EOY namespace is registered on the shared
 * XmlConverter. Each file is then parsed into a JDOM document and edited in place. NINO children
 * of P14 and P14Amended records are overwritten, and elements the newer schema rejects are removed
 * from both P35 variants and from PartTotals. An IncentivePayment is inserted after TotalPaid,
 * PeriodEnd is reset, and the document is pretty-printed to the target file.
 */
package jalsaRia.output.translator.tables.tools;

import com.jallevel.logging.LoggerFactory;

import jalsaRia.output.JDomOutputterUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.StringReader;
import java.io.Writer;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;

/**
 * Updates files to be 0506 schema: adds new mandatory elements and removes invalid ones. The NINO of every P14 and
 * P14Amended record is replaced with a fixed value.
 */
public class Converter0405to0506 {

  /**
   * Usage text appended to the log line printed when the tool runs with no arguments.
   */
  private static final String INFO = "Converst an 04-50 request message to 0506.";

  private static final Logger LOGGER = LoggerFactory.getLogger("jalsaria");

  private static final XmlConverter XML_CONVERTER = new XmlConverter();

  /**
   * Help message for main method.
   * @param args argument to process
   */
  public static void main(String[] args) {
    String targetDirectory;
    if (args.length == 0) {
      // The usage hint is only logged; the run still continues with the default directories.
      LOGGER.info("[<target file>] [<source directory>]\n" + INFO);
      targetDirectory = "K:\\ProcessingErrors0506";
    } else {
      targetDirectory = args[0];
    }

    String originalDirectoryForTestData;
    if (args.length < 2) {
      originalDirectoryForTestData = "c:\\temp\\temp";
    } else {
      originalDirectoryForTestData = args[1];
    }
    File originalDirectory = new File(originalDirectoryForTestData);
    new Converter0405to0506().convert(originalDirectory, new File(targetDirectory));
  }

  /** Converts files in the source directory and then writes to the target directory. */
  public void convert(File sourceDirectory, File targetDirectory) {
    // Registered before the loop so that the eoy-prefixed paths below can be resolved.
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

      // All reading, parsing and writing sit in one try per file, so a failure on one file is
      // printed and the loop carries on with the next.
      try {
        String xml = XML_CONVERTER.readFile(file);
        SAXBuilder builder = new SAXBuilder();
        Document document = builder.build(new StringReader(xml));
        // Both the original and the amended record paths are handled, since a message can carry
        // either kind of P14.
        hardCodeNino(
            "/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn/eoy:P14", document);
        hardCodeNino(
            "/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn/eoy:P14Amended",
            document);

        // Each removal names a full path, so the P35 and P35Amended variants of the same element
        // are listed separately.
        XML_CONVERTER
            .removeElement(document,
                "/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn"
                    + "/eoy:P35/eoy:Summary/eoy:NIC/eoy:NICholiday");
        XML_CONVERTER
            .removeElement(
                document,
                "/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn"
                    + "/eoy:P35Amended/eoy:Summary/eoy:NIC/eoy:NICholiday");
        XML_CONVERTER
            .removeElement(document,
                "/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn"
                    + "/eoy:P35/eoy:EmployerDetails/eoy:EmployerAddress");
        XML_CONVERTER
            .removeElement(
                document,
                "/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn"
                    + "/eoy:P35Amended/eoy:EmployerDetails/eoy:EmployerAddress");
        XML_CONVERTER
            .removeElement(document,
                "/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn"
                    + "/eoy:PartTotals/eoy:TotalNICholidayClaimed");

        Element totalPaid =
            XML_CONVERTER
                .getElement(
                    document,
                    "/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn"
                        + "/eoy:P35/eoy:Summary/eoy:CombinedAmounts/eoy:TotalPaid");
        if (totalPaid != null) {
          Element combinedAmounts = (Element) totalPaid.getParent();
          // indexOf counts every content node, including whitespace text, so index plus one places
          // the new element straight after TotalPaid. For example, with TotalPaid at content index
          // 3 the new element goes in at index 4.
          int indexOfElement = combinedAmounts.indexOf(totalPaid);
          Element element = new Element("IncentivePayment");
          element.addContent("0.00");
          // Without the parent's namespace the new element would sit in no namespace and be
          // serialized with an empty default namespace declaration, instead of matching its
          // siblings.
          element.setNamespace(combinedAmounts.getNamespace());

          combinedAmounts.addContent(indexOfElement + 1, element);
        }

        // Overwrites the header PeriodEnd with a fixed value, so every converted file reports the
        // same period end.
        XML_CONVERTER.setElementText(
            "/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:IRheader/eoy:PeriodEnd",
            "2006-04-05",
            document);

        // The target file takes the source file's name, so rerunning the tool overwrites earlier
        // output.
        Writer writer =
            new FileWriter(targetDirectory.getPath() + File.separatorChar + xmlFile.getName());
        try {
          JDomOutputterUtil.writeToOutput(writer, document, Format.getPrettyFormat());
        } finally {
          // Closed in finally so the file handle is released even when writing fails.
          writer.close();
        }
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
   * Replaces the NINO child of every element at the given path with NY200481D.
   * 
   * @param nodePath path to the P14 or P14Amended elements
   * @param document containing nodepath
   * @throws JDOMException if the path cannot be evaluated
   */
  private void hardCodeNino(final String nodePath, Document document) throws JDOMException {
    // Each matched record is searched for a NINO child in the record's own namespace; records
    // without one are left unchanged.
    final Element[] elements = XML_CONVERTER.getElements(document, nodePath);
    for (int i = 0; i < elements.length; i++) {
      Element element = elements[i];
      Element ninoElement = element.getChild("NINO", element.getNamespace());
      if (ninoElement != null) {
        XML_CONVERTER.setElementText(ninoElement, "NY200481D");
      }
    }
  }
}
