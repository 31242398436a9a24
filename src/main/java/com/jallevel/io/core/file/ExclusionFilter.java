/*
 * Rejects names in an exclusion set and defers all other names to a chained filter.
 */
package com.jallevel.io.core.file;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Set;

public class ExclusionFilter implements FilenameFilter
{
    private Set namesToExclude;
    private FilenameFilter chainedFilter;
    
    public ExclusionFilter(Set namesToExclude, FilenameFilter chainedFilter)
    {
        this.namesToExclude = namesToExclude;
        this.chainedFilter = chainedFilter;
    }
    
    public boolean accept(File file, String name)
    {
        // Short-circuits, so excluded names never reach the chained filter; for example, with
        // {"CVS"} excluded, "CVS" is rejected outright.
        return !namesToExclude.contains(name) && 
               chainedFilter.accept(file, name);
    }
}
