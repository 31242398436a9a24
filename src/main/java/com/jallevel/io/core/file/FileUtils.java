package com.jallevel.io.core.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Static helpers for plain file operations. None of them are recursive.
 */
public class FileUtils
{
    /**
     * Create a file from the full path, creating any missing
     * parent directories
     * @param fullFileName
     * @return
     */
    public static File createFileInstance(String fullFileName)
    {
        File file = new File(fullFileName);
  	
        if (! file.exists())
        {
            // split() takes a regular expression. On Windows the lone "\" is an incomplete escape,
            // so it is doubled.
            String regexp = File.separator;
		
            if (regexp.equals("\\"))
            {
                regexp = "\\" + File.separator;
            }
		
            String[] dirNames = fullFileName.split(regexp);
		
            String dirName = "";
		
            // The last element is the file name, so only the parent directories are made. For
            // "a/b/c.txt" this creates "a/" and then "a/b/". The file itself is not created.
            for (int i=0; i < dirNames.length - 1 ;i++)
            {
                dirName += dirNames[i] + File.separator;
			
                File f = new File(dirName);
			
                if (! f.exists())
                {
                    // The result of mkdir is not checked. The caller finds out only when it writes
                    // to the file.
                    f.mkdir();
                }
            }
		
            file = new File(fullFileName);
        }
  	
        return file;
    }
	
    /**
     * Stitch together a number of individual files creating a new
     * file
     * @param files The array of files (specified as filenames) to be stitched
     * @param newFile The name of the new file to be created
     * @exception IOException If any of the files cannot be found
     */  
    public static void stitch(String[] files, String newFile) throws IOException
    {
        // Opening the writer truncates newFile. It is opened before any input, so a missing input
        // leaves only the parts copied so far. Characters are read and written in the platform
        // default encoding.
        FileWriter mergedFile = new FileWriter(newFile);
	  	
        try
        {
            for (int i = 0; i < files.length; i++)     
            {
                FileReader file = new FileReader(files[i]);
			
                try
                {
                    char[] buf = new char[1024];
                    int count = 0;
            
                    // read returns -1 at end of file, which ends the loop.
                    while ((count = file.read(buf)) > 0) 
                    {
                        mergedFile.write(buf, 0, count);
                    }
                }
                finally
                {
                    file.close();
                }
            } 
        }
        finally
        {
            mergedFile.close();
        }
    }
	
    /** 
     * Deletes the files named in the array provided
     * @param files The files to delete (specified by filenames)
     */
    public static void zap(String[] files) 
    {
        for (int i = 0; i < files.length; i++)
        {
            File f = new File(files[i]);
            // The result is ignored, so missing or locked files are skipped silently.
            f.delete();
        }
    }
	
    /**
     * Check if a file exists in the file system
     * @param filename The filename
     * @return          true if exists, otherwise false
     */ 
    public static boolean exists(String filename)
    {
        File f = new File(filename);
		
        return f.exists();
    }	
	
    /** 
     * Copy a file to another location
     * @param src  Source file
     * @param dest Destination file
     * @exception IOException 
     */
    public static void copy(File src, File dest) throws IOException
    {
        // The input is opened outside the try. If the destination cannot be opened, the finally
        // block still closes the input.
        FileInputStream in = new FileInputStream(src);
        FileOutputStream out = null;
		
        try
        {
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, count);
            }
        }
        finally
        {
            if (out != null)
            {
                out.close();
            }
            in.close();
        } 
    }		
    
    /**
     * Delete all the files in the directory
     * @param file
     */
    public static void deleteAllFilesInDir(File file)
    {
        int i=0;
        
        // Expects an existing directory, since File.list() returns null otherwise. Subdirectories
        // are deleted only if they are already empty.
        String[] files = file.list();
        
        while(i < files.length)
        {
            File toDelete = new File(file, files[i]);
            
            toDelete.delete();
            
            i++;
        }
    }
}
