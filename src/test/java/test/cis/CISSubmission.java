package test.cis;

import cis.validator.CISValidationParams;
import cis.validator.CISValidator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * Builds submissions from the README's examples and checks them with
 * <code>CISValidator</code>, giving back the XML response.
 */
public class CISSubmission {

    private String text;

    /**
     * @param example name of a file in the examples folder
     */
    public CISSubmission(String example) throws IOException {
        // Resolved against the working directory, so the tests must run from the folder holding
        // examples.
        File file = new File("examples", example);
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            in.read(bytes);
        } finally {
            in.close();
        }
        text = new String(bytes, "UTF-8");
    }

    /**
     * Replaces the first occurrence of a piece of the submission.
     */
    public CISSubmission replace(String from, String to) {
        // Only the first occurrence changes. A missing piece throws, so a test can never validate
        // an unchanged submission by mistake. The object is changed in place and returned for
        // chaining.
        int i = text.indexOf(from);
        if (i < 0) {
            throw new IllegalArgumentException("not in the submission: " + from);
        }
        text = text.substring(0, i) + to + text.substring(i + from.length());
        return this;
    }

    public String getText() {
        return text;
    }

    /**
     * Validates with default params.
     */
    public String validate() throws Exception {
        return validate(new CISValidationParams());
    }

    public String validate(CISValidationParams params) throws Exception {
        StringWriter response = new StringWriter();
        new CISValidator().validateSubmission(new StringReader(text), response, params);
        return response.toString();
    }
}
