/*
 * Supplies separate day-enabling models for a range's start and end calendars.
 */
package com.sollatix.platform.bug.calendar;

import org.richfaces.model.CalendarDataModel;

public interface CalendarDateRangeDataModel {

	public CalendarDataModel getEndCalendarDataModel();

	public CalendarDataModel getStartCalendarDataModel();
}
