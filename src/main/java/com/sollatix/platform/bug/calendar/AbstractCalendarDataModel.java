package com.sollatix.platform.bug.calendar;

import java.util.Date;

import org.joda.time.LocalDate;
import org.richfaces.model.CalendarDataModel;
import org.richfaces.model.CalendarDataModelItem;

/**
 * To add the ability to control a date in the past, extends this class and
 * implement {@link #getLimitStartDate()} as follows. Similarly, to control a
 * date in the future, implement {@link #getLimitEndDate()}.
 * 
 * 
 * <pre>
 * public LocalDate getLimitStartDate() {
 * 	return LocalDate.now();
 * }
 * </pre>
 * 
 * @see CalendarDataModel
 * @see CalendarDataModelItem
 * @see UICalendar
 */
public abstract class AbstractCalendarDataModel implements CalendarDataModel {

	/** The CSS class to disable boundary days in calendar. */
	public static final String BOUNDARY_DAY_CLASS = "rf-cal-boundary-day";

	/**
	 * Allow use of a singleton {@link CalendarDataModelItem} by using
	 * {@link #DISABLED_CALENDAR_ITEM} and {@link #ENABLED_CALENDAR_ITEM}.
	 */
	private static final class EnabledCalendarDataModelItem implements CalendarDataModelItem {

		/**
		 * The one flag drives both isEnabled and the style class, so the two always agree.
		 */
		private final boolean enabled;

		EnabledCalendarDataModelItem(boolean enabled) {
			this.enabled = enabled;
		}

		@Override
		public Object getData() {
			return null;
		}

		@Override
		public int getDay() {
			return 0;
		}

		@Override
		public String getStyleClass() {
			// Enabled days get an empty style class. Disabled days get the boundary class.
			return enabled ? "" : BOUNDARY_DAY_CLASS;
		}

		@Override
		public Object getToolTip() {
			return null;
		}

		@Override
		public boolean hasToolTip() {
			return false;
		}

		@Override
		public boolean isEnabled() {
			return enabled;
		}
	}

	/** Reusable calendar item that is enabled. */
	private static final EnabledCalendarDataModelItem ENABLED_CALENDAR_ITEM = new EnabledCalendarDataModelItem(true);

	/** Reusable calendar item that is disabled. */
	private static final EnabledCalendarDataModelItem DISABLED_CALENDAR_ITEM = new EnabledCalendarDataModelItem(false);

	/**
	 * Returns an array of {@link CalendarDataModelItem}, which specify the
	 * rendering options (tool tip and style) and whether the date should be
	 * enabled or not.
	 * 
	 * @see org.richfaces.model.CalendarDataModel#getData(java.util.Date[])
	 */
	@Override
	public CalendarDataModelItem[] getData(Date[] dateArray) {
		// Holds one item per input date, in the same order. An empty input array gives an empty
		// result.
		CalendarDataModelItem[] modelItems = new CalendarDataModelItem[dateArray.length];

		// The limits are read once per call, not once per date, so a getter based on
		// LocalDate.now() gives one answer for the whole array.
		LocalDate limitStartDate = getLimitStartDate();
		LocalDate limitEndDate = getLimitEndDate();

		for (int i = 0; i < dateArray.length; i++) {
			boolean enabled = true;
			// With no limits set, no dates are converted and every item is enabled.
			if (limitStartDate != null || limitEndDate != null) {
				// Converts the instant in the JVM default time zone, so the calendar day depends
				// on that zone.
				LocalDate localDate = new LocalDate(dateArray[i].getTime());
				// isBefore and isAfter are strict, so a date equal to either limit stays enabled.
				// Both limits are inclusive.
				if (limitStartDate != null && localDate.isBefore(limitStartDate)) {
					enabled = false;
				} else if (limitEndDate != null && localDate.isAfter(limitEndDate)) {
					enabled = false;
				}
			}
			// The two shared singletons are returned, so items for different dates can be the same
			// instance.
			modelItems[i] = enabled ? ENABLED_CALENDAR_ITEM : DISABLED_CALENDAR_ITEM;
		}

		return modelItems;
	}

	/**
	 * The end limit date (inclusive). All dates that are after this date will
	 * be rendered as disabled.
	 * 
	 * @return limit date; <code>null</code> for no end limit
	 */
	public LocalDate getLimitEndDate() {
		return null;
	}

	/**
	 * The start limit date (inclusive). All dates that are before this date
	 * will be rendered as disabled.
	 * 
	 * @return limit date; <code>null</code> for no start limit
	 */
	public LocalDate getLimitStartDate() {
		return null;
	}

	/**
	 * By default, does not add a tool tip to a calendar item.
	 * 
	 * @see org.richfaces.model.CalendarDataModel#getToolTip(java.util.Date)
	 */
	@Override
	public Object getToolTip(Date date) {
		return null;
	}
}
