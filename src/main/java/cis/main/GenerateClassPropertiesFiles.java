/*
 * Runs the class-lookup properties generator once per configured row, each row naming a package to
 * search, a superclass and an output file under src/main/resources.
 */
package cis.main;

import com.jallevel.util.classlookup.PropertiesFileGenerator;

/**
 * Generates properties files for collected classes.
 */

public class GenerateClassPropertiesFiles
{
    private static final String MAPPERS_OUTPUT_DIR = "src/main/resources/cis/mappers";
    private static final String GENERIC_MAPPERS_OUTPUT_DIR = MAPPERS_OUTPUT_DIR + "/generic";
    private static final String RULES_OUTPUT_DIR = "src/main/resources/cis/rules";
    
    /**
     * Each row holds the package, the fully qualified superclass name, then the output path; the
     * paths are relative to the working directory.
     */
    private static String[][] data = {
        { "cis.rules", "solronia.BusinessRule", RULES_OUTPUT_DIR + "/CollectedBusinessRule.properties" }
        ,{ "cis.mappers", "jalsaRia.output.translator.mapper.ErrorMapper", MAPPERS_OUTPUT_DIR + "/CollectedErrorMapper.properties" }
        ,{ "cis.mappers.generic", "jalsaRia.output.translator.genericerror.GenericErrorMapper",
             GENERIC_MAPPERS_OUTPUT_DIR + "/CollectedGenericErrorMapper.properties" }
    };


    public static void main (String[] args)
        throws Exception
    {
        for (int i=0; i < data.length; i++) {
            // An unknown class name throws ClassNotFoundException out of main, so the rows after
            // it are not processed.
            Class superclass = Class.forName (data[i][1]);
            PropertiesFileGenerator.writeClassesToPropertiesFile (data[i][0], superclass, data[i][2]);
        }
    }

}
