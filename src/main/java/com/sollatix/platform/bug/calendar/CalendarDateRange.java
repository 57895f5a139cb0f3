/*
 * Joins two RichFaces calendars into one input whose value is a LocalDateRange. Before rendering,
 * encodeBegin copies the current range's start and end into the two calendars. On submit,
 * getConvertedValue parses each calendar's submitted text with that calendar's converter and
 * builds the range from the two dates. The calendar fields are filled through setStartCalendar and
 * setEndCalendar, and both must be set before rendering or conversion. updateCalendars re-renders
 * both calendars after an ajax event.
 */
package com.sollatix.platform.bug.calendar;

import java.io.IOException;

import javax.faces.application.FacesMessage;
import javax.faces.component.FacesComponent;
import javax.faces.component.NamingContainer;
import javax.faces.component.UIInput;
import javax.faces.component.UINamingContainer;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.event.AjaxBehaviorEvent;

import org.joda.time.LocalDate;
import org.richfaces.component.UICalendar;

@FacesComponent(value = "com.sollatix.platform.bug.calendar.CalendarDateRange")
public class CalendarDateRange extends UIInput implements NamingContainer {

	private UICalendar startCalendarComponent;
	private UICalendar endCalendarComponent;

	@Override
	public void encodeBegin(final FacesContext context) throws IOException {
		final LocalDateRange value = (LocalDateRange) getValue();

		// A null range clears both calendars, so neither keeps showing an earlier date.
		if (value == null) {
			startCalendarComponent.setValue(null);
			endCalendarComponent.setValue(null);
		} else {
			this.startCalendarComponent.setValue(value.getStart());
			this.endCalendarComponent.setValue(value.getEnd());
		}

		super.encodeBegin(context);
	}

	@Override
	protected Object getConvertedValue(FacesContext context, Object submittedValue) {
		// Conversion needs both bound calendars, so missing ones fail here with a plain
		// NullPointerException.
		if (context == null || startCalendarComponent == null || endCalendarComponent == null) {
			throw new NullPointerException();
		}

		// A value that is already a range is returned as it is, without parsing.
		if (submittedValue instanceof LocalDateRange) {
			return submittedValue;
		}

		// Each calendar must have a converter that returns a LocalDate, such as
		// jodaLocalDateConverter, or this cast fails.
		LocalDate startDate = (LocalDate) this.startCalendarComponent.getConverter().getAsObject(context, this.startCalendarComponent, (String) this.startCalendarComponent.getSubmittedValue());
		LocalDate endDate = (LocalDate) this.endCalendarComponent.getConverter().getAsObject(context, this.endCalendarComponent, (String) this.endCalendarComponent.getSubmittedValue());

		// If either side is empty, the whole range is null and not half filled.
		if (startDate == null || endDate == null) {
			return null;
		} else if (startDate.isAfter(endDate)) {
			FacesMessage message = new FacesMessage();
			message.setSeverity(FacesMessage.SEVERITY_ERROR);
			message.setSummary("start date cannot be after end date");
			message.setDetail("start date cannot be after end date");
			// Throwing ConverterException marks the input invalid and shows this message, and the
			// model value is left unchanged.
			throw new ConverterException(message);
		} else {
			return LocalDateRange.of(startDate, endDate);
		}
	}

	public UICalendar getEndCalendar() {
		return this.endCalendarComponent;
	}

	@Override
	public String getFamily() {
		return UINamingContainer.COMPONENT_FAMILY;
	}

	public UICalendar getStartCalendar() {
		return this.startCalendarComponent;
	}

	/**
	 * Returning this, never null, makes UIInput run conversion and validation on every submit,
	 * because it skips both when the submitted value is null.
	 */
	@Override
	public Object getSubmittedValue() {
		return this;
	}

	public void setEndCalendar(UICalendar endCalendarComponent) {
		this.endCalendarComponent = endCalendarComponent;
	}

	public void setStartCalendar(UICalendar startCalendarComponent) {
		this.startCalendarComponent = startCalendarComponent;
	}

	/**
	 * Adds both calendars to the partial render, so their disabled days follow a newly chosen
	 * start or end.
	 */
	public void updateCalendars(final AjaxBehaviorEvent event) {
		FacesContext context = FacesContext.getCurrentInstance();
		context.getPartialViewContext().getRenderIds().add(startCalendarComponent.getClientId(context));
		context.getPartialViewContext().getRenderIds().add(endCalendarComponent.getClientId(context));
	}
}
