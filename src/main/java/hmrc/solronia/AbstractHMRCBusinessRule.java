package hmrc.solronia;

import solronia.AbstractBusinessRule;

/**
 * Business rule intermediate implementation extending a
 * framework-specific/contextual subclass.
 *
 */
public abstract class AbstractHMRCBusinessRule extends AbstractBusinessRule 
{

	/**
	 * Cached class reference.
	 */
	static Class cachedRuleClass;
	


	/**
	 * Raises an error at quality stage QS3.
	 * @param subCode subCode
	 * @param valueInError valueInError
	 */
	protected void raiseQS3Error(String subCode, Object valueInError) {

		  assert getDeclaredSubcodes().contains(subCode) :
		    "Undeclared subcode: " + subCode +
		    " in rule class: " + getClass().getName();

		  HMRCBusinessRuleError e = new HMRCBusinessRuleError(this, subCode);
		  e.setValueInError(valueInError);
		  e.setErrorProcessor(this);
		  e.setQualityStage(QualityStage.QS3);
		  getErrorCollector().addError(e);
		}
	
	/**
	 * Raises an error at quality stage QS3.
	 * @param subCode subCode
	 */
	protected void raiseQS3Error(String subCode) {

		  assert getDeclaredSubcodes().contains(subCode) :
		    "Undeclared subcode: " + subCode +
		    " in rule class: " + getClass().getName();

		  HMRCBusinessRuleError e = new HMRCBusinessRuleError(this, subCode);
		  e.setErrorProcessor(this);
		  e.setQualityStage(QualityStage.QS3);
		  getErrorCollector().addError(e);
		}


	  /**
	   * Trivial refactoring of <code>Class.forName()</code> to translate
	   * {@link ClassNotFoundException} to {@link NoClassDefFoundError} instead.
	   */
	  static Class loadClass(String className) {

	    try {
	      try {
	        return Class.forName(className);
	      }
	      catch (ClassNotFoundException e) {
	        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	      }
	    }
	    catch (Throwable t) {
	      throw rethrow(t);
	    }

	  }

	  /**
	   * Rethrows the given throwable without declaring it.
	   */
	  @SuppressWarnings("unchecked")
	  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    throw (T) thrown;
	  }
	}
