package test.cis.tools;

import cis.validator.CISValidationParams;
import cis.validator.CISValidationResult;
import cis.validator.CISValidator;

import com.jallevel.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Simple helper class to allow the user to run CIS validation on a standalone file.
 */
public class CISValidatorRunner {
	
    //-------------------------------------------------------------------------
    //  Class Data and Constants

    private static final Logger LOGGER = LoggerFactory.getLogger("cis.validator");

    //-----------------------------------------------------------------------
    //  Public Entry Point

    /**
     * Expects a single argument with the location of the file to be validated.
     */
    public static void main(String[] args) {
        // With no argument the usage is logged and System.exit stops the run with status 1, so
        // args[0] below is never read from an empty array.
        if (args.length == 0) {
            LOGGER.warning("Usage: CISValidatorRunner < file to validate>");
            System.exit(1);
        }

        try {
            // Validation errors are written to standard output while the result summary goes to
            // the logger.
            CISValidationResult result = run(new File(args[0]), System.out, makeParams());
            LOGGER.info(result.toString());
        } 
        
        catch (Exception e) {
            // Any failure, including a missing file, is only printed and main returns normally
            // instead of exiting with a non-zero status.
            e.printStackTrace();
        }
    }

    //-----------------------------------------------------------------------
    //  Utility Methods

    public static CISValidationResult run(File fileToValidate, CISValidationParams params) throws Exception {
        // The cast picks the Writer overload, since a bare null would match both the OutputStream
        // and the Writer versions.
        return run(fileToValidate, (Writer) null, params);
    }
    
    public static CISValidationResult run(File fileToValidate, OutputStream output, CISValidationParams params) throws Exception {
        // This OutputStreamWriter uses the platform default charset.
        return run(fileToValidate, new OutputStreamWriter(output), params);
    }
    
    /**
     * @param fileToValidate The file to validate
     * @param errorOutputWriter Where to write the errors
     * @param params Parameters
     * @return The result of validation
     */
    public static CISValidationResult run(File fileToValidate, Writer errorOutputWriter, CISValidationParams params) throws Exception {
    	// FileReader decodes the file with the platform default charset.
    	BufferedReader reader = new BufferedReader(new FileReader(fileToValidate));
        CISValidator validator = new CISValidator();
        return validator.validateSubmission(reader, errorOutputWriter, params);
    }

    /**
     * Builds a new params object on every call, so a caller can change the settings without
     * affecting other runs.
     */
    public static CISValidationParams makeParams() {
    	CISValidationParams params = new CISValidationParams();
    	params.getBizruleParams().setForceDynamicClassCollection(true);
    	params.getResponseParams().setForceDynamicClassCollection(true);
    	params.getResponseParams().setOutputExtraDetails(true);
    	params.getResponseParams().setSortErrorsEnabled(true);
    	params.getLoggingParams().setDefaultLevel(Level.INFO);
    	return params;
    }
}
