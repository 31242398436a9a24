/*
 * Batch-rewrites the .xml files of a source directory into a target directory, keeping each file
 * name. Each file is read to a string and parsed into a JDOM document. It is then given fixed
 * CorrelationID text and has the Channel Name element under ChannelRouting removed. Finally it is
 * pretty-printed to the target. Only ir-prefixed paths are used, so no EOY namespace is registered
 * on the shared XmlConverter.
 */
package jalsaRia.output.translator.tables.tools;

import com.jallevel.logging.LoggerFactory;

import jalsaRia.output.JDomOutputterUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.StringReader;
import java.io.Writer;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;

/**
 * Corrects the old test cases to have a CorrelationID and also changes the output to validate against the schema
 * by removing the &lt;Name/&gt; child under &lt;Channel/&gt;.
 */
public class ConvertIRDataToSchemaValid {

  private static final Logger LOGGER = LoggerFactory.getLogger("jalsaria");

  private static final XmlConverter XML_CONVERTER = new XmlConverter();

  /**
   * Entry point to tool.
   * @param args by default the first argument is the target directory
   */
  public static void main(String[] args) {
    String targetDirectory;
    // With no arguments the target falls back to a fixed default. With exactly one argument that
    // argument becomes the target, while the source still uses the relative default below.
    if (args.length == 0) {
      targetDirectory = "K:\\positives";
    } else {
      targetDirectory = args[0];
    }

    String sourceDirectoryForTestData;
    if (args.length >= 2) {
      sourceDirectoryForTestData = args[1];
    } else {
      sourceDirectoryForTestData =
          "../testdata/data/tolerances/yr-0506/Lot1-Testcases/Testcases/Positives";
    }
    File sourceDirectory = new File(sourceDirectoryForTestData);

    new ConvertIRDataToSchemaValid().convert(sourceDirectory, new File(targetDirectory));
  }

  /** Converts files in the source directory and then writes to the target directory. */
  public void convert(File sourceDirectory, File targetDirectory) {
    // The suffix test is case-sensitive, so a file named "A.XML" is skipped.
    File[] files = sourceDirectory.listFiles(new FilenameFilter() {
      @Override
      public boolean accept(File dir, String name) {
        return name.endsWith(".xml");
      }
    });

    // listFiles returns null when the path is not a readable directory, so the run stops before
    // any file is touched.
    if (files == null) {
      LOGGER.severe("Cannot read the source directory " + sourceDirectory);
      return;
    }
    for (int index = 0; index < files.length; index++) {
      File xmlFile = files[index];
      File file = new File(sourceDirectory.getPath() + File.separatorChar + xmlFile.getName());

      String xml = XML_CONVERTER.readFile(file);
      SAXBuilder builder = new SAXBuilder();
      try {
        Document document = builder.build(new StringReader(xml));
        XML_CONVERTER.setElementText("/ir:BravaViaMessage/ir:Header/ir:MessageDetails/ir:CorrelationID", "1234", document);
        XML_CONVERTER.removeElement(
            document,
            "/ir:BravaViaMessage/ir:BravaViaDetails/ir:ChannelRouting/ir:Channel/ir:Name");

        // The output reuses the input file name, so an existing file of that name in the target
        // directory is overwritten.
        Writer writer = new FileWriter(targetDirectory.getPath() + File.separatorChar + xmlFile.getName());
        try {
          JDomOutputterUtil.writeToOutput(writer, document, Format.getPrettyFormat());
        } finally {
          writer.close();
        }

      } catch (JDOMException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
