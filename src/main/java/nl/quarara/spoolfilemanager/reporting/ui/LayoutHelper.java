/*
 * Derives print figures from a saved Layout (the number of named columns, the summed column
 * lengths and the line font size), and offers a check of a Layout's positions plus a lookup of
 * whether a layout key already exists. The Layout constructor computes all three figures at once
 * and throws when no column has a name.
 */
package nl.quarara.spoolfilemanager.reporting.ui;

import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.spoolfilemanager.db.Layout;
import nl.quarara.spoolfilemanager.db.LayoutManagerFactory;

public class LayoutHelper
{
	private Layout layout;
	private int numberOfColumns = 0;
	private int totalLength;
	private int points;

	/**
	 * The derived values stay 0 here; validate and descriptionExists take their input as arguments
	 * and need no stored layout.
	 */
	public LayoutHelper() throws Exception
	{
	}

	public LayoutHelper(Layout layout) throws Exception
	{
		this.layout = layout;
		setTotalLength();
		setNumberOfColumns();
		setPoints();
	}

	public int getPoints()
	{
		return points;
	}

	public void setPoints() throws Exception
	{
		this.points = this.layout.getLettertypeGrootteRegel();
	}

	public int getNumberOfColumns()
	{
		return numberOfColumns;
	}

	/**
	 * Counts non-blank names among the nine columns, treating whitespace-only names as blank, e.g.
	 * only columns 1 and 3 named gives 2; the counter is not reset, so it is called once, from the
	 * constructor.
	 */
	private void setNumberOfColumns() throws Exception
	{
		if (! layout.getColumn1().trim().equals("")){
			numberOfColumns++;
		}
		if (! layout.getColumn2().trim().equals("")){
			numberOfColumns++;
		}
		if (! layout.getColumn3().trim().equals("")){
			numberOfColumns++;
		}
		if (! layout.getColumn4().trim().equals("")){
			numberOfColumns++;
		}
		if (! layout.getColumn5().trim().equals("")){
			numberOfColumns++;
		}
		if (! layout.getColumn6().trim().equals("")){
			numberOfColumns++;
		}
		if (! layout.getColumn7().trim().equals("")){
			numberOfColumns++;
		}
		if (! layout.getColumn8().trim().equals("")){
			numberOfColumns++;
		}
		if (! layout.getColumn9().trim().equals("")){
			numberOfColumns++;
		}
		if (numberOfColumns == 0){
			throw new UserMessageException("Number of columns = 0");
		}
	}
	
	public int getTotalLength()
	{
		return totalLength;
	}

	private void setTotalLength() throws Exception
	{
		// Sums all nine column lengths, whether or not the column has a name.
		this.totalLength = layout.getColumnLength1() + layout.getColumnLength2() + layout.getColumnLength3()
						+ layout.getColumnLength4() + layout.getColumnLength5() + layout.getColumnLength6()
						+ layout.getColumnLength7() + layout.getColumnLength8() + layout.getColumnLength9();
	}

	public void validate(Layout layout) throws Exception
	{
		// Unlike LayoutGeneralPanel.validate, this compares total with upper, does not compare
		// table with upper and has no limit of 100.
		if (layout.getUpper() == 0 || layout.getTabel() == 0 || layout.getTotal() == 0 || layout.getLower() == 0)
		{
			throw new UserMessageException("De waarde moet groter zijn dan 0");
		}
		else if (layout.getTotal() <= layout.getUpper())
		{
			throw new UserMessageException("De Waarde moet groter zijn dan "+ layout.getUpper());
		}
		else if (layout.getTotal() <= layout.getTabel() + 10)
		{
			throw new UserMessageException("De Waarde moet groter zijn dan "+ (layout.getTabel() + 10));
		}

	}
	public boolean descriptionExists(String descr) throws Exception
	{
		try
		{
			// Only a FinderException counts as "not found"; any other exception from the lookup
			// propagates to the caller.
			LayoutManagerFactory.getInstance().findByPrimaryKey(descr);
			return true;
		}
		catch (FinderException e)
		{
			return false;
		}
	}
	

}
