package jalsaRia.output;

import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Builds the XML signature carried in an IRmark receipt.
 */
public class IRmarkSignature {

    /** The XML signature namespace. */
    public static final Namespace NAMESPACE_DSIG = Namespace.getNamespace("dsig", "http://www.w3.org/2000/09/xmldsig#");

    /**
     * Creates the signature element for a submission's IRmark: the IRmark is
     * the digest value of the signed reference.
     *
     * @param irmark the IRmark of the submission.
     * @return the <code>Signature</code> element.
     */
    public static Element createSignature(String irmark) {
        Element digestValue = new Element("DigestValue", NAMESPACE_DSIG);
        digestValue.setText(irmark);
        Element reference = new Element("Reference", NAMESPACE_DSIG);
        reference.addContent(digestValue);
        Element signedInfo = new Element("SignedInfo", NAMESPACE_DSIG);
        signedInfo.addContent(reference);
        Element signature = new Element("Signature", NAMESPACE_DSIG);
        signature.addContent(signedInfo);
        return signature;
    }
}
