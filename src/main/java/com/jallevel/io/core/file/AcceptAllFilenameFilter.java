package com.jallevel.io.core.file;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A file name filter that accepts any file
 */
public class AcceptAllFilenameFilter implements FilenameFilter
{
    /**
     * Used as the default filter by RecursiveFileProvider(String), so every file found is
     * selected.
     */
    public AcceptAllFilenameFilter()
    {
        
    }
    
    /* (non-Javadoc)
     * @see FilenameFilter#accept(File, String)
     */
    public boolean accept(File dir, String name)
    {
        return true;
    }
}
