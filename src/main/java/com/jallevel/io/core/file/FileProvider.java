package com.jallevel.io.core.file;

import java.io.File;

/**
 * Remaining files are getFileCount() - getProvidedCount(). For example, 10 total with 4 provided
 * leaves 6 to come.
 */
public interface FileProvider
{
    /**
     * Get the next file.
     * @return  Null if
     *          no more files available.
     */
    public File getNextFile();
    
    /** 
     * Get  the  total  number  of  files 
     * this provider contains
     * @return  The number of files
     */
    public long getFileCount();
    
    /** 
     * Get the number of file objects returned via
     * calls to getNextFile()
     */
    public long getProvidedCount();
}
