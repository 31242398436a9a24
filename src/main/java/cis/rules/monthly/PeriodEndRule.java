package cis.rules.monthly;

import cis.rules.common.AbstractCISBusinessRule;

import com.jallevel.docValidator.CurrentDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PeriodEndRule extends AbstractCISBusinessRule
{
	// sub codes that need to be returned
	public static final String MUST_NOT_BE_BEFORE = "must not be before";

	public static final String INVALID_PERIOD_END = "invalid period end";

	public static final String INVALID_FUTURE_DATED_PERIOD = "invalid future dated period";

	// fixed values used in the rule: periods end on the 5th, the first on 5 May 2007
	private static final int PERIOD_END_DAY = 5;

	private static final String FIRST_PERIOD_END = "2007-05-05";

	// sub codes that need to be returned as part of the rule
	private static final String[] SUBCODES = new String[] { MUST_NOT_BE_BEFORE, INVALID_PERIOD_END,
			INVALID_FUTURE_DATED_PERIOD };

	// data collected
	private String periodEnd;

	protected String[] getInvocationPoints()
	{
		return new String[] { "/IRenvelope/IRheader" };
	}

	public String[] getSubcodes()
	{
		return SUBCODES;
	}

	protected void initializeEventBindings()
	{
	}

	protected void initializeValueBindings()
	{
		getValueBinder().add("/IRenvelope/IRheader/PeriodEnd", "periodEnd");
	}

	public void processRule()
	{
		if (periodEnd != null)
		{
			try
			{
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				format.setLenient(false);
				Date date = format.parse(periodEnd);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);

				/*
				 * /IRenvelope/IRheader/PeriodEnd is not the 5th of a month, or is before the
				 * first period end, or is after the current date
				 */
				if (calendar.get(Calendar.DAY_OF_MONTH) != PERIOD_END_DAY)
				{
					raiseError(INVALID_PERIOD_END, periodEnd);
				}
				else if (date.before(format.parse(FIRST_PERIOD_END)))
				{
					raiseError(MUST_NOT_BE_BEFORE, periodEnd);
				}
				else if (date.after(CurrentDate.getCurrentDate()))
				{
					raiseError(INVALID_FUTURE_DATED_PERIOD, periodEnd);
				}
			}
			catch (ParseException e)
			{
				// not a date: the schema reports it
			}
		}

		periodEnd = null;
	}

	public void setPeriodEnd(String periodEnd)
	{
		this.periodEnd = periodEnd;
	}
}
