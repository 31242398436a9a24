package com.jallevel.util.properties;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class PropertyUtils {
    
    /**
     * Load a properties file.
     * <p>
     * If it cannot be loaded an empty properties object is returned
     * so any look ups will return null and be default.
     */
    public static Properties loadProperties(final String propertiesPath) {
        // Every load failure is only printed to standard error, so callers never get an exception.
        // A failure part way through loading can leave only the entries read so far.
        final Properties properties = new Properties();
        FileInputStream is = null;
        try {
            is = new FileInputStream(propertiesPath);
            properties.load(is);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // is stays null when the file could not be opened, so there is nothing to close.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    //Swallow close errors
                }
            }
        }
        return properties;
    }
}
