package hmrc.validator.rules;

import solronia.AbstractBusinessRule;
import solronia.binding.DocumentEventBinding;
import solronia.registry.DocumentEventDetail;
import solronia.registry.StartElementDetail;

import java.util.ArrayList;
import java.util.List;

import xmldoc.DocumentEventType;
import xmldoc.ElementReference;
import xmldoc.SimpleElementReference;

/**
 * Inspects an XML document to determine whether an IRenvelope element
 * is present under the expected parent element.
 */
public class IREnvelopeRule extends AbstractBusinessRule
{
	/**
	 * The only subcode this rule raises, when no IRenvelope is found.
	 */
	public static final String NO_IR_ENVELOPE = "No IR Envelope";

	private static final String DEFAULT_PARENT_XPATH = "/BravaViaMessage/Body";

	private final String[] namespaces;
	private final String parentXPath;

	/**
	 * Never cleared, so once set it stays true for the life of this instance.
	 */
	private boolean irEnvelopeDetected = false;

	private String[] subcodes = new String[] { NO_IR_ENVELOPE };
	public String[] getSubcodes()
	{
		return subcodes;
	}

	/**
	 * Creates a new instance of this rule for the given namespace,
	 * checking for the existence of the default body XPath.
	 * 
	 * @param namespace
	 *            the namespace in which to look for the IRenvelope element
	 */
	public IREnvelopeRule(String namespace)
	{
		this( new String[] { namespace }, DEFAULT_PARENT_XPATH );
	}

	/**
	 * Creates a new instance of this rule for the given namespace.
	 * 
	 * @param namespace
	 *            the namespace in which to look for the IRenvelope element
	 * @param parentXPath
	 *            the XPath of the expected parent of the IRenvelope element
	 */
	public IREnvelopeRule(String namespace, String parentXPath)
	{
		this( new String[] { namespace }, parentXPath );
	}

	/**
	 * Creates a new instance of this rule for all given namespaces,
	 * checking for the existence of the default body XPath.
	 * 
	 * @param namespaces
	 *            the namespaces in which to look for IRenvelope elements
	 */
	public IREnvelopeRule(String[] namespaces)
	{
		this( namespaces, DEFAULT_PARENT_XPATH );
	}

	/**
	 * Creates a new instance of this rule for all given namespaces.
	 * 
	 * @param namespaces
	 *            the namespaces in which to look for IRenvelope elements
	 * @param parentXPath
	 *            the XPath of the expected parent of the IRenvelope element
	 */
	public IREnvelopeRule(String[] namespaces, String parentXPath)
	{
		this.namespaces = namespaces;
		this.parentXPath = parentXPath;
	}

	/**
	 * No invocation points, and processRule does nothing; the whole check runs through the event
	 * bindings below.
	 */
	protected String[] getInvocationPoints()
	{
		return new String[] {};
	}

	protected String[] getApplicableNamespaces()
	{
		return new String[] {};
	}

	public void processRule() { }

	public boolean isActive()
	{
		return false;
	}

	/**
	 * Only bound to startElement events, which is why the cast is made without a check. An
	 * IRenvelope with no parent, or under a different parent path, does not count.
	 */
	public void startElement(DocumentEventDetail eventDetail)
	{
		ElementReference parentElementReference =((StartElementDetail) eventDetail).getParentElementReference();
		if ( parentElementReference != null && parentElementReference.getXPath().equals( parentXPath ) )
		{
			irEnvelopeDetected = true;
		}

	}

	/**
	 * Runs once at end of document. The error is raised if no matching IRenvelope start was seen
	 * in any of the namespaces.
	 */
	public void endDocument( DocumentEventDetail detail )
	{
		if (!irEnvelopeDetected)
		{
			raiseError( NO_IR_ENVELOPE );
		}
	}

	/**
	 * One startElement binding per namespace, followed by one endDocument binding with no element
	 * reference. An empty namespace array leaves only the endDocument binding, so the error is
	 * always raised.
	 */
	public List getEventBindings()
	{
		List bindings = new ArrayList();
		for (int i=0;i<namespaces.length;i++) {
			ElementReference irEnvelopeReference = SimpleElementReference.makeReference( namespaces[i], "/IRenvelope" );
			bindings.add( new DocumentEventBinding( this, irEnvelopeReference, "startElement", DocumentEventType.startElement ) );
		}
		bindings.add( new DocumentEventBinding( this, null, "endDocument", DocumentEventType.endDocument ) );
		return bindings;
	}

	protected void initializeValueBindings() { }

	protected void initializeEventBindings() { }

}
