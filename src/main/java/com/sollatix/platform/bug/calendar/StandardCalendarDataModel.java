/*
 * An application-scoped calendar model that disables days before today. LocalDate.now() is read on
 * each call, so the limit moves forward every day.
 */
package com.sollatix.platform.bug.calendar;

import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;

import org.joda.time.LocalDate;

@ManagedBean
@ApplicationScoped
public class StandardCalendarDataModel extends AbstractCalendarDataModel {

	@Override
	public LocalDate getLimitStartDate() {
		return LocalDate.now();
	}
}
