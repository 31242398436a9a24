package jalsaRia.output.error;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.xpath.XPath;

/**
 * Helper class. Includes for getting an array of nodes matching a Xpath query,
 * outputting a line terminator string, and outputting a regular string. 
 */
public final class ErrorXmlUtils {
	
	private ErrorXmlUtils(){}

	/**
	 * The query may use the prefix gov for the envelope namespace and resp for the error response
	 * namespace. An empty match gives an empty array. Every matched node must be an Element, or
	 * toArray throws ArrayStoreException.
	 */
	public static Element[] getElements( Document document, String query ) throws JDOMException{
		XPath path = XPath.newInstance( query );
		//Register the envelope and error response prefixes for the query:
		Namespace gov = Namespace.getNamespace( "gov", "http://www.bravavia.gov.uk/CM/envelope" );
		Namespace resp = Namespace.getNamespace( "resp", "http://www.bravavia.gov.uk/CM/errorresponse" );
		path.addNamespace( gov );
		path.addNamespace( resp );

		List result = path.selectNodes( document );
		Element[] elements = new Element[ result.size() ];
		result.toArray( elements );

		return elements;
	}

	/**
	 * Uses the same prefixes as getElements. Returns the first match, or null when nothing
	 * matches. A non-element match throws ClassCastException.
	 */
	public static Element getElement( Document document, String query ) throws JDOMException{
		XPath path = XPath.newInstance( query );
		//Register the envelope and error response prefixes for the query:
		Namespace gov = Namespace.getNamespace( "gov", "http://www.bravavia.gov.uk/CM/envelope" );
		Namespace resp = Namespace.getNamespace( "resp", "http://www.bravavia.gov.uk/CM/errorresponse" );
		path.addNamespace( gov );
		path.addNamespace( resp );

		return ( Element )path.selectSingleNode( document );
	}

	public static void writeToStream( OutputStream stream, String symbol) throws IOException {
		// The bytes use the platform default charset.
		stream.write(symbol.getBytes());
	}

    /**
     * This is the platform separator, e.g. "\r\n" on Windows and "\n" on Unix.
     */
    public static final String LINE_TERMINATOR = System.getProperty("line.separator");

    public static void writeLineTerminatorToStream( OutputStream stream ) throws IOException {
        stream.write( LINE_TERMINATOR.getBytes());
    }
    
    //Read contents of a file into a String:
    public static final String readFile(File theFile){
    	String result = null;
    	final int bufSize = 8*1024;
    	try{
    		StringBuffer sBuffer = new StringBuffer();
        	Reader reader = new BufferedReader( new FileReader( theFile ), bufSize );
        	try{
        		char[] buf = new char[ bufSize ];
        		int justRead = 0;
    			while( (justRead = reader.read( buf )) > -1 ){
    				sBuffer.append( buf, 0, justRead );	
    			}
        	}finally{
        		reader.close();
        	}
    		result = sBuffer.toString();
    	}catch( IOException ex ){
    		ex.printStackTrace();
    	}
    	return result;
    }
    
    /**
     * SimpleDateFormat is not thread-safe, so every use synchronizes on this shared instance.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    
    /**
	 * Return a populated date based on the value of the PeriodEnd element.
	 * Null is returned if the period end is not present or cannot be parsed.
	 * @param theReader a raw Reader to the XML file.
	 */
	public static Date getPeriodEnd( Reader theReader ) {
		Date result = null;
		try {
			char[] buf = new char[ 4000 ];
			theReader.mark( buf.length );//Ensure we can unread.
			int justRead = theReader.read( buf, 0, buf.length );
			theReader.reset();
			if (justRead != -1) {
				String text = new String( buf );
				String startTag = "<PeriodEnd>";
				String endTag = "</PeriodEnd>";
				int startIdx = text.indexOf( startTag );
				//Was there a <PeriodEnd>?
				if (startIdx != -1) {
					startIdx = startIdx + startTag.length();
					int endIdx = text.indexOf( endTag );
					if (endIdx != -1) {
						// The date is the text between the first start tag and the first end tag.
						// A parse failure leaves the result null.
						String dateString = text.substring( startIdx, endIdx );
						try {
							synchronized (SIMPLE_DATE_FORMAT) {
								result = SIMPLE_DATE_FORMAT.parse( dateString );
							}
						} catch (ParseException ex) {
						}	
					}
				}
			}
		} catch ( IOException ioEx ) {
			ioEx.printStackTrace();
		}
		return result;
	}

}
