/*
 * Loads the eric-messages.properties resource on first request and hands the same Properties
 * object to every later caller.
 */
package cis.response;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Class to represent the resource file eric-messages.properties.
 *
 */
public class CISMessageProperties {
    
    private static Properties messageProperties = null;
    
    public final static Properties getInstance() {
        // Locking on the class object lets only one thread load the file, so concurrent first
        // calls cannot read it twice.
        synchronized(CISMessageProperties.class) {
            if (messageProperties == null) {
                try {
                    Properties props = new Properties();
                    InputStream in = CISMessageProperties.class
									.getResourceAsStream("eric-messages.properties");
                    try {
                        props.load(in);
                    } finally {
                        in.close();
                    }
                    // Set only after a successful load; if loading throws, the field stays null
                    // and the next call tries again.
                    messageProperties = props;
                } catch (IOException ioe) {
                    throw new RuntimeException(ioe);
                }
            }
            return messageProperties;
        }
    }
}
