package hmrc.validator;

import com.jallevel.docValidator.ValidationResultBean;

import jalsaRia.output.IREnvelopeDetails;

import bravavia.header.BravaViaHeaderDetails;

import hmrc.validator.result.QSResult;

import java.util.List;

/**
 * Bean implementation of the extended result type
 *
 */
public abstract class HMRCValidationResultBean extends ValidationResultBean 
implements HMRCValidationResultInterface
{

    /** Eric response errors, not serialized */
    private transient List jalsaRiaErrors;
    
    /** BravaVia header details, not serialized */
    private transient BravaViaHeaderDetails bravaViaHeaderDetails;
    
    /** IR envelope details, not serialized */
    private transient IREnvelopeDetails irEnvelopeDetails;
    
    /** QS3 Result */
    private QSResult qs3Result = new QSResult();
    
    /** QS2 Result */
    private QSResult qs2Result = new QSResult();

    /** {@inheritDoc} */
    public QSResult getQS2Result() 
    {
        // The QS results are created with the bean and never replaced; the delegate sets their
        // counts and statuses in place.
        return qs2Result;
    }
    
    /** {@inheritDoc} */
    public QSResult getQS3Result() 
    {
        return qs3Result;
    }
    
    /** {@inheritDoc} */    
    public List getJalsaRiaErrors() 
    {
        // This is null until the delegate sets it, and as a transient field it is not carried
        // through serialization.
        return jalsaRiaErrors;
    }
    
    /** {@inheritDoc} */
    public void setJalsaRiaErrors(List jalsaRiaErrors) 
    {
        this.jalsaRiaErrors = jalsaRiaErrors;
    }
    
    /** {@inheritDoc} */    
    public BravaViaHeaderDetails getBravaViaHeaderDetails() 
    {
        return bravaViaHeaderDetails;
    }
    
    /** {@inheritDoc} */
    public void setBravaViaHeaderDetails(BravaViaHeaderDetails bravaViaHeaderDetails) 
    {
        this.bravaViaHeaderDetails = bravaViaHeaderDetails;
    }

    /** {@inheritDoc} */
    public IREnvelopeDetails getIrEnvelopeDetails() 
    {
        return irEnvelopeDetails;
    }

    /** {@inheritDoc} */
    public void setIrEnvelopeDetails(IREnvelopeDetails irEnvelopeDetails) 
    {
        this.irEnvelopeDetails = irEnvelopeDetails;
    }
    
    /**
     * Override of default implementation to include new details
     * 
     * @return String message
     */
    public String toString() 
    {
        // Only the QS results and processing time are printed; errors and envelope details are
        // left out.
        StringBuffer sb = new StringBuffer("ValidationResult [");
        sb.append("qs2Result='").append(getQS2Result());
        sb.append(", QS3Result='").append(getQS3Result()).append("'");
        sb.append(", processing time=").append(getProcessingTime());
        sb.append("]");
        return sb.toString();
    }
}
