/*
 * An application-scoped range model whose start and end calendars both disable days before today.
 * The date is read again on each call, and neither calendar has an end limit.
 */
package com.sollatix.platform.bug.calendar;

import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;

import org.joda.time.LocalDate;

@ManagedBean
@ApplicationScoped
public class StandardCalendarDateRangeDataModel extends AbstractCalendarDateRangeDataModel {

	private static final long serialVersionUID = -6800441514299104439L;

	@Override
	public LocalDate getLimitStartDate() {
		return LocalDate.now();
	}
}
