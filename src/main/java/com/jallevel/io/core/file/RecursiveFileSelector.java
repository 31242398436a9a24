package com.jallevel.io.core.file;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Set;
import java.util.TreeSet;

/**
 * Will get all the files starting at the current directory
 */
public class RecursiveFileSelector implements FileSelector
{
    private FilenameFilter selector;
    
    public RecursiveFileSelector(FilenameFilter filter)
    {
        super();    
        
        this.selector = filter;
    }

    /** 
     * Selects all the files from the given directory.
     * @param directory The directory to filter.
     */
    public Set selectFiles(File directory) 
        throws IllegalArgumentException
    {
        if(!directory.isDirectory())
        {
            throw new IllegalArgumentException(directory.getName() + 
                    " is not a directory");
        }
        
        // A TreeSet orders Files by pathname and drops duplicates, so results come back sorted.
        Set fileSet = new TreeSet();
        
        File[] fileArray = directory.listFiles();

        for(int i=0; i<fileArray.length; i++)
        {
            if(fileArray[i].isDirectory())
            {
                // Recursively get the files in the subTree
                fileSet.addAll(selectFiles(fileArray[i]));
            }
            else if(fileArray[i].isFile() && 
                    // Check that the filename passes the filter
                    selector.accept(directory, fileArray[i].getName()))
            {
                fileSet.add(fileArray[i]);
            }
        }
        return fileSet;
    }
}
