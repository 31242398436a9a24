/*
 * Accepts names ending ".xml" in any case, such as "DATA.XML"; the directory is ignored.
 */
package com.jallevel.io.core.file;

import java.io.File;
import java.io.FilenameFilter;

public class XMLFileNameFilter implements FilenameFilter
{
    public boolean accept(File file, String fileName)
    {
        return fileName.toLowerCase().endsWith(".xml");
    }
}
