package com.jallevel.hmrc.dtc.savefile;

public class FileNameUtil {

    /**
     * @param fileName
     * @return an array of two strings, the first is the base of the file name the second the suffix, eg log
     */
    public static String [] splitFileName(String fileName) {
        // Examples: "in.xml" gives ["in","xml"], "a.b.c" gives ["a.b","c"], ".log" and "name."
        // stay whole with "", and null gives ["",""].
        String[] result = new String[] {"" , ""};
        if (fileName != null) {
    			int idx = fileName.lastIndexOf("."); 
    			if (idx == 0) {
    			    result[0] = fileName;
    			}
    			else if (idx == fileName.length()-1) {
    				result[0] = fileName; 
    			} else if (idx != -1)  {
			        result[0] = fileName.substring(0, idx);
			        result[1] = fileName.substring(idx+1,fileName.length());
    			} else {
    				result[0] = fileName; 
    			}

        }
        return result;
    }

}
