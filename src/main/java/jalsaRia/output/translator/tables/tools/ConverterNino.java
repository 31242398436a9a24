/*
 * Rewrites amended P14 records in a directory of EOY messages, replacing one specific NINO value
 * and leaving all other values alone. Each .xml file is read and parsed into a JDOM document, then
 * passed through hardCodeNino for the P14Amended path. The result is pretty-printed under the same
 * name into the target directory.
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
 * Replaces a dummy NINO in amended P14 records with a fixed value.
 */
public class ConverterNino {

  private static final String INFO = "";

  /**
   * Used to print usage when run without arguments and to report an unreadable source directory.
   */
  private static final Logger logger = LoggerFactory.getLogger("jalsaria");

  private static final XmlConverter XML_CONVERTER = new XmlConverter();

  /**
   * Help message for main method.
   * @param args argument to process
   */
  public static void main(String[] args) {
    String targetDirectory;
    if (args.length == 0) {
      // The usage line is only logged; the tool then runs against the default directories.
      logger.info("[<target file>] [<source directory>]\n" + INFO);
      targetDirectory = "K:\\ProcessingErrors0405Amended";
    } else {
      targetDirectory = args[0];
    }
    String originalDirectoryForTestData;
    if (args.length < 2) {
      originalDirectoryForTestData =
          "D:\\development\\ir\\testdata\\data\\ProcessingErrors"
              + "\\ProcessingErrors0405\\amended";
    } else {
      originalDirectoryForTestData = args[1];
    }
    File originalDirectory = new File(originalDirectoryForTestData);
    new ConverterNino().convert(originalDirectory, new File(targetDirectory));
  }

  /**
   * This takes the P14Amended records and replaces the NINO JB384209 with NY200481D.
   * @param sourceDirectory directory of the xml files to convert
   * @param targetDirectory directory the converted files are written to
   */
  public void convert(File sourceDirectory, File targetDirectory) {
    // Only names ending in lowercase ".xml" pass the filter.
    File[] files = sourceDirectory.listFiles(new FilenameFilter() {

      @Override
      public boolean accept(File dir, String name) {
        return name.endsWith(".xml");
      }
    });

    // A null listing means the source path is not a readable directory, so nothing is converted.
    if (files == null) {
      logger.severe("Cannot read the source directory " + sourceDirectory);
      return;
    }
    for (int index = 0; index < files.length; index++) {
      File xmlFile = files[index];
      File file = new File(sourceDirectory.getPath() + File.separatorChar + xmlFile.getName());

      Writer writer;
      // One try per file: a parse or write failure is printed and the next file is still
      // processed.
      try {
        String xml = XML_CONVERTER.readFile(file);
        SAXBuilder builder = new SAXBuilder();
        Document document = builder.build(new StringReader(xml));

        hardCodeNino("/ir:BravaViaMessage/ir:Body/"
            + "eoy:IRenvelope/eoy:EndOfYearReturn/eoy:P14Amended", document);

        // The output file reuses the input name, overwriting any file of that name in the target
        // directory.
        writer =
            new FileWriter(targetDirectory.getPath() + File.separatorChar + xmlFile.getName());
        try {
          JDomOutputterUtil.writeToOutput(writer, document, Format.getPrettyFormat());
        } finally {
          // Closed in finally so the handle is released even if writing throws.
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

  private void hardCodeNino(final String nodePath, Document document) throws JDOMException {
    // replaces the dummy NINO JB384209 with NY200481D
    final Element[] elements = XML_CONVERTER.getElements(document, nodePath);
    for (int i = 0; i < elements.length; i++) {
      Element element = elements[i];
      Element ninoElement = element.getChild("NINO", element.getNamespace());
      // Only a NINO child in the record's own namespace is checked, and its text must match
      // exactly. A record with any other NINO text, or with no NINO child, is left unchanged.
      if (ninoElement != null && "JB384209".equals(ninoElement.getText())) {
        XML_CONVERTER.setElementText(ninoElement, "NY200481D");
      }
    }
  }
}
