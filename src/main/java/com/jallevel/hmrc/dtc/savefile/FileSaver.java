/*
 * Builds an output file name from an input name and writes text to a file chosen by the user. A
 * caller first checks the chosen file with validateAndCreateFile, which may ask to overwrite
 * through a dialog owned by applicationFrame, and writes only when it returns OK. Failures are
 * reported as a false result or a message string, not as exceptions.
 */
package com.jallevel.hmrc.dtc.savefile;

import java.awt.Component;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JOptionPane;

public class FileSaver {
    protected String outputFileName = "";

    /**
     * Sentinel returned by validateAndCreateFile on success; callers compare against it.
     */
    protected static final String OK = "OK";

    private Component applicationFrame = null;

    public FileSaver(String originalInputFileName,  String suffix, String extension) {
        outputFileName = constructOutputFileName(originalInputFileName, suffix, extension);
    }

    public String getOutputFileName() {
        return outputFileName;
    }
    
    /**
     * Returns true only if the whole text was written and flushed; an IOException while writing
     * yields false. The writer is closed in the finally block, and errors while closing are
     * ignored.
     */
    public boolean writeFile(File file, String response) {
        boolean status = false;
        BufferedWriter writer = null;
        try {
            // write the contents into the file
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(response);
            writer.flush();
            status = true;
        } catch (IOException e) {
            status = false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e1) {
                    // not much can be done about this
                }
            }
        }
        return status;
    }

    public String validateAndCreateFile(File output) {
        String message = OK;
        if (output.isDirectory()) {
            message = "You must select a file name the one below is a directory:\n\n" + output.getAbsolutePath();
        } else {
            // Starts at 0, the value of JOptionPane.YES_OPTION, so a file that does not exist yet
            // goes ahead without a prompt.
            int choice = 0;

            if (output.exists()) {
                choice = JOptionPane.showConfirmDialog(applicationFrame,
                        "Do you wish to overwrite the file?", "File exists",
                        JOptionPane.YES_NO_OPTION);
            }
            if (choice == JOptionPane.YES_OPTION) {

                try {
                    // createNewFile returns false without error if the file already exists, so a
                    // confirmed overwrite continues to the writability check.
                    output.createNewFile();
                } catch (IOException e) {
                    return "Unable to create the file:\n\n" + output.getAbsolutePath();
                }
                if (!output.canWrite()) {
                    message = "The file you have selected is not writable:\n\n"  + output.getAbsolutePath();

                }
            } else {
                message = "Operation cancelled.";
            }
        }
        return message;
    }

    public boolean writeFile(File output) {
        return false;
    }

    public void setApplicationFrame(Component applicationFrame) {
        this.applicationFrame = applicationFrame;
    }

    /**
     * Adds the suffix, and the extension if there is one, to the base of the input file name.
     */
    public static String constructOutputFileName(String fileName, String suffix,
            String extension) {
        // Example: "report.xml" with suffix "log" and no extension gives base "report" and
        // extension "xml", so the result is "report-log.xml"; with extension "txt" it is
        // "report-log.txt".
        String[] splitFileName = FileNameUtil.splitFileName(fileName);
        fileName = splitFileName[0];
        // A blank extension falls back to the input file's own one, which is "" when the name has
        // none.
        if (extension == null || extension.trim().equals("")) {
            extension = splitFileName[1];
        }
        if (suffix == null) suffix = "";
        if (suffix != null && ! suffix.trim().equals(""))  {
            suffix = "-"+suffix;
        }

        if (extension != null && ! extension.trim().equals(""))  {
            extension = "."+extension;
        }
        // The extension is never null here, because a missing one is replaced by the split result,
        // which is always a string.
        return fileName + suffix + extension;
    }


}
