/*
 * Gathers every subcontractor in a CIS request into a list. A start-element event on each
 * Subcontractor clears one shared Subcontractor, value bindings fill its fields from the child
 * elements, and the end-element event appends a clone of it. Static methods reach the collector
 * built on the current thread, reading its list and the subcontractor being filled.
 */
package cis.collector;

import solronia.AbstractElementProcessor;
import solronia.registry.DocumentEventDetail;

import java.util.LinkedList;
import java.util.List;

import xmldoc.DocumentEventType;

public class SubcontractorCollector
    extends AbstractElementProcessor
{
    private static final ThreadLocal local = new ThreadLocal();
    private static final String[] NAMESPACES = { "http://www.bravavia.gov.uk/taxation/CISrequest" };

    private Subcontractor subcontractor;
    private List list = new LinkedList();

    public SubcontractorCollector()
    {
        // Single working record that every value binding passes as its target, reused for each
        // subcontractor.
        subcontractor = new Subcontractor();
        local.set (this);
    }

    protected void initializeValueBindings()
    {
        getValueBinder().add ("/IRenvelope/CISrequest/Subcontractor/Action", "action", subcontractor);
        getValueBinder().add ("/IRenvelope/CISrequest/Subcontractor/Type", "type", subcontractor);
        getValueBinder().add ("/IRenvelope/CISrequest/Subcontractor/Name/Ttl", "nameTitle", subcontractor);
        // Each Fore element goes through setNameFore, which splits repeated forenames between
        // nameFore1 and nameFore2.
        getValueBinder().add ("/IRenvelope/CISrequest/Subcontractor/Name/Fore", "nameFore", subcontractor);
        getValueBinder().add ("/IRenvelope/CISrequest/Subcontractor/Name/Sur", "nameSur", subcontractor);
        getValueBinder().add ("/IRenvelope/CISrequest/Subcontractor/TradingName", "tradingName", subcontractor);
        getValueBinder().add ("/IRenvelope/CISrequest/Subcontractor/WorksRef", "worksRef", subcontractor);
        getValueBinder().add ("/IRenvelope/CISrequest/Subcontractor/UTR", "UTR", subcontractor);
        getValueBinder().add ("/IRenvelope/CISrequest/Subcontractor/CRN", "CRN", subcontractor);
        getValueBinder().add ("/IRenvelope/CISrequest/Subcontractor/NINO", "NINO", subcontractor);
        getValueBinder().add ("/IRenvelope/CISrequest/Subcontractor/Partnership/Name", "partnershipName", subcontractor);
        getValueBinder().add ("/IRenvelope/CISrequest/Subcontractor/Partnership/UTR", "partnershipUTR", subcontractor);
    }


    protected void initializeEventBindings()
    {
        getEventBinder().add ("/IRenvelope/CISrequest/Subcontractor", "startSubcontractor", DocumentEventType.startElement);
        getEventBinder().add ("/IRenvelope/CISrequest/Subcontractor", "endSubcontractor", DocumentEventType.endElement);
    }




    // identifies the current subcontractor by surname, or by trading name if no surname is set.

    public static String getExtraLocationInfo()
    {
        // Throws NullPointerException if no collector has been constructed on the calling thread;
        // the result is null when neither name is set.
        Subcontractor subcontractor = ((SubcontractorCollector) local.get()).subcontractor;
        return subcontractor.getNameSur() != null ? subcontractor.getNameSur() : subcontractor.getTradingName();
    }



    public static List getInstanceList()
    {
        // Returns the live list, not a copy, so callers see and can change the collected entries.
        return ((SubcontractorCollector) local.get()).list;
    }

    protected String[] getApplicableNamespaces()
    {
        return NAMESPACES;
    }

    public void startSubcontractor (DocumentEventDetail detail)
    {
        // Without clearing, fields left over from the previous subcontractor would carry into one
        // that omits them.
        subcontractor.clear();
    }

    public void endSubcontractor (DocumentEventDetail detail)
    {
        // Cloning is needed because the working instance is reused; adding it directly would make
        // every entry the same object, all showing the last record.
        list.add (subcontractor.clone());
    }
}
