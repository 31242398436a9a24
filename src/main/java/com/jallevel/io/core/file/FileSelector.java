package com.jallevel.io.core.file;

import java.io.File;
import java.util.Set;

/**
 * RecursiveFileSelector enforces the directory check itself and returns its files in path order.
 */
public interface FileSelector
{
    /** 
     * Filters the files in the directory and returns a 
     * set of files that are the result of applying the 
     * appropriate filter(s) to the files in the given
     * directory
     * @param directory The directory to filter
     * @exception IllegalArgumentException  If the directory 
     *            supplied does not exist or is not actually 
     *            a directory.
     */
    public Set selectFiles(File directory) 
        throws IllegalArgumentException;
}
