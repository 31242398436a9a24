/*
 * Batch tool that turns end-of-year return XML files whose ReturnType is original into the amended
 * form. main picks target and source directories from the arguments, then convert parses each
 * source .xml file with JDOM and edits it by XPath through the shared XmlConverter. For an
 * original return it sets ReturnType to amended, renames the PartTotals, P14 and P35 elements and
 * their SubmissionType values, then pretty-prints the result to a new file in the target
 * directory.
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
 * Converts original submissions to the format of an 
 * amended submission. 
 */
public class ConverterOriginalToAmended {

    /** Logger instance */
    private static final Logger logger = LoggerFactory.getLogger("jalsaria");

    private static final String INFO = "Converts original submissions to amended submissions.";

    /** Converter used to read, query and modify the xml */
    private static final XmlConverter XML_CONVERTER = new XmlConverter();
    
                    
    /**
     * The first argument is the target directory and the second the source directory. With no
     * arguments a usage line is logged and both fall back to built-in defaults; with one argument
     * only the source falls back.
     */
    public static void main(String[] args) {
       
        String targetDir = null;
        
        if (args.length == 0){
            logger.info("[<target file>] [<source directory>]\n" + INFO);
            targetDir = "K:\\ConvertedOriginalToAmended";
        }
        else {
            targetDir = args[0];
        }
        
        String sourceDir = null;
        
        if (args.length < 2){
            sourceDir = "D:\\development\\ir\\testdata\\data\\ProcessingErrors\\ProcessingErrors0405";
        }
        else {
            sourceDir = args[1];
        }
        
        File dir = new File(sourceDir);
        
        ConverterOriginalToAmended converter = new ConverterOriginalToAmended();
        
        converter.convert(dir, new File(targetDir));
        
    }

    /**
     * Each file is handled in its own try, so a read, parse or write error is printed and the loop
     * moves on to the next file. toDir must already exist, or FileWriter fails for every converted
     * file.
     */
    public void convert(final File sourceDir, final File toDir) {

        File[] sourceFiles = sourceDir.listFiles(new FilenameFilter(){
            public boolean accept(File dir, String name) {
                return name.endsWith(".xml");
            }
        });
        
        // listFiles answers null when sourceDir is not a readable directory, and then nothing is
        // converted.
        if (sourceFiles == null) {
            logger.severe("Cannot read the source directory " + sourceDir);
            return;
        }
        for (int i = 0; i < sourceFiles.length; i++) {
            File sourceFile = sourceFiles[i];
            File inputFile = new File(sourceDir.getPath() + File.separatorChar + sourceFile.getName());
            try {
                
                String xml = XML_CONVERTER.readFile(inputFile);
                Document document = new SAXBuilder().build(new StringReader(xml));
                
                // XmlConverter binds the ir and eoy prefixes, eoy to its current EOY namespace, so
                // these paths match only documents that use those namespaces.
                Element returnTypeElement = 
                    XML_CONVERTER.getElement(document, "/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn/eoy:ReturnType");
                
                String returnType = returnTypeElement.getText();
                
                // Only the exact, case-sensitive text original starts a conversion.
                if ("original".equals(returnType)) {
                      
                    logger.info("Converting and original submission :" + inputFile.getName());
                    
                    // set return type to amended
                    XML_CONVERTER.setElementText("/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn/eoy:ReturnType", "amended", document);
                    
                    // the following elements need converting from 'normal' to 'amended'
                    // PartTotals->PartTotalsAmended
                    // P14->P14Amended
                    // P35->P35Amended
                    XML_CONVERTER.setElementName("/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn/eoy:PartTotals", 
                            "PartTotalsAmended", document);                    
                    // Like the PartTotals call, these rename every matching element, whereas the
                    // ReturnType edit above changes only the first match.
                    XML_CONVERTER.setElementName("/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn/eoy:P14",
                            "P14Amended", document);
                    XML_CONVERTER.setElementName("/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn/eoy:P35",
                            "P35Amended", document);
                       
                    // Renaming the P14 and P35 elements leaves any SubmissionType text that names
                    // them unchanged, so those values are switched in a separate pass.
                    this.setSubmissionTypeToAmended("/ir:BravaViaMessage/ir:Body/eoy:IRenvelope/eoy:EndOfYearReturn/eoy:SubmissionType", document);
                    
                                        
                    String targetFileName = sourceFile.getName();
                    
                    // The filter admits only names ending in .xml, so a match exists; cutting at
                    // the first .xml turns report.xml into report-amended.xml.
                    int endIndex = targetFileName.indexOf(".xml");

                    if (i != -1) {
                        targetFileName = targetFileName.substring(0,
                                endIndex) + "-amended.xml";
                    }
                    
                    // FileWriter overwrites a file of the same name already in toDir.
                    Writer fileWriter = new FileWriter(toDir.getPath()
                            + File.separatorChar + targetFileName);
                    // The finally closes the writer even when output fails, before the IOException
                    // reaches the catch below.
                    try {
                        JDomOutputterUtil.writeToOutput(fileWriter, document,
                                Format.getPrettyFormat());
                    } finally {
                        fileWriter.close();
                    }
                }
                else {
                    // Any ReturnType other than original, such as amended, produces no output
                    // file.
                    logger.info("Skippped " + inputFile.getName() + " as it was an original submission");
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
     * Each matching element whose text is P35 becomes P35Amended and each whose text is P14
     * becomes P14Amended. Any other value stays as it is, and no match means no change.
     */
    private void setSubmissionTypeToAmended(final String xPath, final Document document)
        throws JDOMException
    {
        Element[] elements = XML_CONVERTER.getElements(document, xPath);
        for (int i = 0; i < elements.length; i++) {
            Element element = elements[i];
            String submissionType = element.getText();
            if ("P35".equals(submissionType)) {
                element.setText("P35Amended");
            }
            else if ("P14".equals(submissionType)) {
                element.setText("P14Amended");
            }
        }
    }
}
