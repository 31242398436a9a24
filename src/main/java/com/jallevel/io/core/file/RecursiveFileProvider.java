package com.jallevel.io.core.file;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

/**
 * File provider implementation that will recursively list all of the files in a multi-level directory.
 */
public class RecursiveFileProvider implements FileProvider
{
    private Set selectedFiles;
    private Iterator selectedFileIterator;
    private static Logger logger = Logger.getLogger("io.core.file.RecursiveFileProvider");
    private long providedCount = 0;
    
    /**
     * Set up this provider with the directory in which to search for files.
     * @param path  The starting directory.
     */
    public RecursiveFileProvider(String path)
    {
        this(path, new AcceptAllFilenameFilter());
    }
    
    /**
     * The whole file set is built here, once. Files added or removed later are not seen.
     */
    public RecursiveFileProvider(String path, FilenameFilter selector)
    {
    	  File directory = new File(path);
    	
        // A missing path also fails this check.
        if(!directory.isDirectory())
        {
            throw new IllegalArgumentException(path + " is not a directory");
        }
        
        // Recursively select all files from this directory
        selectedFiles = new RecursiveFileSelector(selector).selectFiles(directory);
        this.selectedFileIterator = selectedFiles.iterator();
    }
    
    /* (non-Javadoc)
     * @see FileProvider#getNextFile()
     */
    public synchronized File getNextFile()
    {
        File nextFile = null;
        
        if(selectedFileIterator.hasNext())
        {
            providedCount++;
            nextFile = (File)selectedFileIterator.next();
        }
        else if(providedCount != this.getFileCount())
        {
            logger.warning("Total files provided: " + providedCount + ", " +
                    "should have been " + getFileCount());
        }
        return nextFile;
    }
    
    public long getFileCount()
    {
        // Fixed at construction, because the set is never changed afterwards.
        return selectedFiles.size();
    }

	/* (non-Javadoc)
	 * @see FileProvider#getProvidedCount()
	 */
	public synchronized long getProvidedCount()
	{
		return providedCount;
	}
}
