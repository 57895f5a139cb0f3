/*
 * Calls CalendarDateRange.getConvertedValue directly, outside any request. Each case builds a
 * fresh component whose two UICalendars hold submitted text and a JodaLocalDateConverter. The
 * cases cover an ordered pair, an equal pair, a reversed pair and an empty side.
 */
package com.sollatix.platform.bug.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.faces.convert.ConverterException;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.richfaces.component.UICalendar;

/**
 * The range picker's conversion of its two calendars' text into one range.
 */
public class CalendarDateRangeTest {

	/** The conversion only passes the context on to JodaLocalDateConverter, which does not use it. */
	private static final FacesContext CONTEXT = new FacesContextWrapper() {

		@Override
		public FacesContext getWrapped() {
			return null;
		}
	};

	/**
	 * getSubmittedValue returns the component itself, not a LocalDateRange, so conversion reads
	 * the calendars' text.
	 */
	private static Object convert(final String start, final String end) {
		final CalendarDateRange range = new CalendarDateRange();
		range.setStartCalendar(calendar(start));
		range.setEndCalendar(calendar(end));
		return range.getConvertedValue(CONTEXT, range.getSubmittedValue());
	}

	/**
	 * The converter is set on each calendar because getConvertedValue asks the calendar for it.
	 */
	private static UICalendar calendar(final String text) {
		final UICalendar calendar = new UICalendar();
		calendar.setConverter(new JodaLocalDateConverter());
		calendar.setSubmittedValue(text);
		return calendar;
	}

	@Test
	public void validPairGivesTheRange() {
		assertEquals(LocalDateRange.of(new LocalDate(2026, 3, 7), new LocalDate(2026, 3, 9)), convert("Mar 7, 2026", "Mar 9, 2026"));
		// An equal start and end form a one-day range; only a start after the end is rejected.
		assertEquals(LocalDateRange.of(new LocalDate(2026, 3, 7), new LocalDate(2026, 3, 7)), convert("Mar 7, 2026", "Mar 7, 2026"));
	}

	@Test
	public void startAfterEndIsRejected() {
		try {
			convert("Mar 10, 2026", "Mar 9, 2026");
			fail();
		} catch (ConverterException e) {
			assertEquals("start date cannot be after end date", e.getFacesMessage().getSummary());
		}
	}

	@Test
	public void anEmptySideGivesNoRange() {
		// Either side being empty gives null, not an exception.
		assertNull(convert("", "Mar 9, 2026"));
		assertNull(convert("Mar 7, 2026", ""));
	}
}
