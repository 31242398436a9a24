/*
 * Builds the CIS verification reply: one CISresponse element holding the contractor's UTR and
 * AOref, then one Subcontractor element per collected subcontractor with its identity fields and a
 * simulated match result. The outcome for each subcontractor comes from a CISVerficationUserParams
 * attribute on the params, defaulting to NET. Unmatched entries get verification numbers suffixed
 * by a letter counter that restarts at A for each response. Any processing error suppresses the
 * whole reply.
 */
package cis.response;

import cis.collector.ContractorCollector;
import cis.collector.Subcontractor;
import cis.collector.SubcontractorCollector;

import jalsaRia.output.JalsaRiaParams;
import jalsaRia.output.ResponseElementGenerator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;
import org.jdom.Namespace;

public class CISVerificationResponseGenerator implements
        ResponseElementGenerator {
    
    private static final Namespace NAMESPACE_CIS_RESPONSE = 
        Namespace.getNamespace("http://www.bravavia.gov.uk/taxation/CISresponse");
    
    private static final String VERIFICATION_NUMBER = "V1234567890";
    
    public List generateResponse(List warningErrors, List processingErrors,
            JalsaRiaParams params) {

        // Returns null rather than an empty list, so no verification response is produced when
        // errors exist; warnings are ignored.
        if (!processingErrors.isEmpty()) {
            return null;
        }

        Element cisResponse =
            new Element("CISresponse", NAMESPACE_CIS_RESPONSE);

        Element contractorElem =
            new Element("Contractor", NAMESPACE_CIS_RESPONSE);
        cisResponse.addContent(contractorElem);

        // Contractor and subcontractor data come from the collectors' static accessors, not from
        // the arguments, so they must be filled before this runs.
        ContractorCollector contractor =
            ContractorCollector.getInstance();
        
        Element utrElem = new Element("UTR", NAMESPACE_CIS_RESPONSE);
        utrElem.setText(contractor.getUTR());
        contractorElem.addContent(utrElem);
        
        Element aoRefElem = new Element("AOref", NAMESPACE_CIS_RESPONSE);
        aoRefElem.setText(contractor.getAOref());
        contractorElem.addContent(aoRefElem);
        
        List subcontractors = SubcontractorCollector.getInstanceList();
        
        CharCounter vnCounter = new CharCounter();
        
        Iterator subcontractorIterator = subcontractors.iterator();
        while (subcontractorIterator.hasNext()) {

            Subcontractor sub = (Subcontractor) subcontractorIterator.next();
            Element subElem = new Element("Subcontractor", NAMESPACE_CIS_RESPONSE);
            
            // A trading name replaces the personal name entirely; only without one is the Name
            // element built from title, forenames and surname.
            if (sub.getTradingName() != null) {
                Element tradingNameElem = new Element("TradingName", NAMESPACE_CIS_RESPONSE);
                tradingNameElem.setText(sub.getTradingName());
                subElem.addContent(tradingNameElem);
            } else {
                Element fullNameElem = new Element("Name", NAMESPACE_CIS_RESPONSE);
                if (sub.getNameTitle() != null) {
                    Element titleElem = new Element("Ttl", NAMESPACE_CIS_RESPONSE);
                    titleElem.setText(sub.getNameTitle());
                    fullNameElem.addContent(titleElem);
                }
                // In this branch the first forename and the surname are always added, while the
                // title and second forename are added only when present.
                Element fore1Elem = new Element("Fore", NAMESPACE_CIS_RESPONSE);
                fore1Elem.setText(sub.getNameFore1());
                fullNameElem.addContent(fore1Elem);
                if (sub.getNameFore2() != null) {
                    Element fore2Elem = new Element("Fore", NAMESPACE_CIS_RESPONSE);
                    fore2Elem.setText(sub.getNameFore2());
                    fullNameElem.addContent(fore2Elem);
                }
                Element surElem = new Element("Sur", NAMESPACE_CIS_RESPONSE);
                surElem.setText(sub.getNameSur());
                fullNameElem.addContent(surElem);
                
                subElem.addContent(fullNameElem);
            }

            if (sub.getUTR() != null) {
                Element utrElem2 = new Element("UTR", NAMESPACE_CIS_RESPONSE);
                utrElem2.setText(sub.getUTR());
                subElem.addContent(utrElem2);
            }
            
            if (sub.getWorksRef() != null) {
                Element worksRefElem = new Element("WorksRef", NAMESPACE_CIS_RESPONSE);
                worksRefElem.setText(sub.getWorksRef());
                subElem.addContent(worksRefElem);
            }
            
            if (sub.getCRN() != null) {
                Element crnElem = new Element("CRN", NAMESPACE_CIS_RESPONSE);
                crnElem.setText(sub.getCRN());
                subElem.addContent(crnElem);
            }
            
            if (sub.getNINO() != null) {
                Element ninoElem = new Element("NINO", NAMESPACE_CIS_RESPONSE);
                ninoElem.setText(sub.getNINO());
                subElem.addContent(ninoElem);
            }
            
            // The Partnership element is added if either the partnership name or UTR is set, and
            // contains only the parts that are present.
            if (sub.getPartnershipName() != null ||
                sub.getPartnershipUTR() != null) {
                
                Element partnershipElem = new Element("Partnership", NAMESPACE_CIS_RESPONSE);
                
                if (sub.getPartnershipName() != null) {
                    Element partNameElem = new Element("Name", NAMESPACE_CIS_RESPONSE);
                    partNameElem.setText(sub.getPartnershipName());
                    partnershipElem.addContent(partNameElem);
                }
                
                if (sub.getPartnershipUTR() != null) {
                    Element partUTRElem = new Element("UTR", NAMESPACE_CIS_RESPONSE);
                    partUTRElem.setText(sub.getPartnershipUTR());
                    partnershipElem.addContent(partUTRElem);
                }
                
                subElem.addContent(partnershipElem);
            }
            
            // Read inside the loop, so with RANDOM each subcontractor gets its own draw from
            // random(); with no attribute every subcontractor is matched with net treatment.
            CISVerficationUserParams vUserParams =
                (CISVerficationUserParams) params.getAttribute(
                    CISVerficationUserParams.ATTRIBUTE_NAME);
            
            if (vUserParams == null) {
            	vUserParams = CISVerficationUserParams.NET;
            } else if (vUserParams == CISVerficationUserParams.RANDOM) {
            	vUserParams = CISVerficationUserParams.random();
            }
            
            String vMatched = null;
            String taxTreatment = null;
            String verificationNumber = null;
            
            // Every matched entry shares the same fixed verification number with no suffix and
            // carries the net or gross treatment.
            if (vUserParams.isMatched()) {
            	vMatched = "matched";
            	taxTreatment = vUserParams.getTaxTreatment();
            	verificationNumber = VERIFICATION_NUMBER;
            } else {
            	vMatched = "unmatched";
            	String action = sub.getAction();
            	// An unmatched subcontractor whose action is "match" gets neither tax treatment
            	// nor verification number and does not advance the counter; a null action takes
            	// the other path.
            	if (!"match".equals(action)) {
            		taxTreatment = "unmatched";
                    verificationNumber =
                        VERIFICATION_NUMBER + vnCounter.next();
            	}
            }
            
            // Child order is fixed: name, UTR, WorksRef, CRN, NINO, Partnership, Matched,
            // TaxTreatment, VerificationNumber; optional elements are left out rather than emitted
            // empty.
            Element matchedElem = new Element("Matched", NAMESPACE_CIS_RESPONSE);
            matchedElem.setText(vMatched);
            subElem.addContent(matchedElem);

            if (taxTreatment != null) {
                Element taxTreatmentElem = new Element("TaxTreatment", NAMESPACE_CIS_RESPONSE);
                taxTreatmentElem.setText(taxTreatment);
                subElem.addContent(taxTreatmentElem);
            }
            
            if (verificationNumber != null) {
                Element verificationNumberElem =
                    new Element("VerificationNumber", NAMESPACE_CIS_RESPONSE);
                verificationNumberElem.setText(verificationNumber);
                subElem.addContent(verificationNumberElem);
            }
            
            cisResponse.addContent(subElem);
        }
        
        // The list always holds exactly the one CISresponse element.
        List responses = new ArrayList(1);
        responses.add(cisResponse);
        
        return responses;
    }

}
