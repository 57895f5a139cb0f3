package com.sollatix.platform.bug.calendar;

import java.io.Serializable;

import org.joda.time.LocalDate;
import org.richfaces.model.CalendarDataModel;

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
 * @see CalendarDateRangeDataModel
 */
public abstract class AbstractCalendarDateRangeDataModel implements CalendarDateRangeDataModel, Serializable {

	private static final long serialVersionUID = -8047942832730615052L;

	/**
	 * Each call goes to the outer getters, so a subclass override takes effect without rebuilding
	 * this model.
	 */
	private final CalendarDataModel startCalendarDataModel = new AbstractCalendarDataModel() {

		@Override
		public LocalDate getLimitEndDate() {
			return AbstractCalendarDateRangeDataModel.this.getLimitEndDate();
		}

		@Override
		public LocalDate getLimitStartDate() {
			return AbstractCalendarDateRangeDataModel.this.getLimitStartDate();
		}
	};

	/**
	 * Has the same limits as the start calendar. Neither calendar here is restricted by the
	 * other's selection.
	 */
	private final CalendarDataModel endCalendarDataModel = new AbstractCalendarDataModel() {

		@Override
		public LocalDate getLimitEndDate() {
			return AbstractCalendarDateRangeDataModel.this.getLimitEndDate();
		}

		@Override
		public LocalDate getLimitStartDate() {
			return AbstractCalendarDateRangeDataModel.this.getLimitStartDate();
		}
	};

	@Override
	public CalendarDataModel getEndCalendarDataModel() {
		return endCalendarDataModel;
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

	@Override
	public CalendarDataModel getStartCalendarDataModel() {
		return startCalendarDataModel;
	}
}
