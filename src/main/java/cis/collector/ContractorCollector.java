/*
 * Captures the contractor's UTR and AOref values from a CIS request document into two string
 * properties. It also makes the collector built on the current thread reachable through a static
 * lookup.
 */
package cis.collector;

import solronia.AbstractElementProcessor;

public class ContractorCollector
    extends AbstractElementProcessor
{
    private static final ThreadLocal local = new ThreadLocal();
    private static final String[] NAMESPACES = { "http://www.bravavia.gov.uk/taxation/CISrequest" };

    private String UTR;
    private String AOref;

    public ContractorCollector()
    {
        // Each construction replaces the thread's entry, so getInstance returns the collector
        // built most recently on this thread, or null if none was built.
        local.set (this);
    }

    protected void initializeValueBindings()
    {
        getValueBinder().add ("/IRenvelope/CISrequest/Contractor/UTR", "UTR");
        getValueBinder().add ("/IRenvelope/CISrequest/Contractor/AOref", "AOref");
    }

    protected void initializeEventBindings()
    {
    }

    public static ContractorCollector getInstance()
    {
        return (ContractorCollector) local.get();
    }

    protected String[] getApplicableNamespaces()
    {
        return NAMESPACES;
    }

    public String getUTR()
    {
        return UTR;
    }

    public void setUTR (String UTR)
    {
        this.UTR = UTR;
    }

    public String getAOref()
    {
        return AOref;
    }

    public void setAOref (String AOref)
    {
        this.AOref = AOref;
    }
}
