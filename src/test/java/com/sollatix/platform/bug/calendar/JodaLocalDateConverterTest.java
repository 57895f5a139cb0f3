/*
 * Converts calendar text in the "Mar 7, 2026" form to a LocalDate and back, passing null for the
 * context and component. The tests cover a round trip, blank or null input and unparseable text.
 */
package com.sollatix.platform.bug.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.faces.convert.ConverterException;

import org.joda.time.LocalDate;
import org.junit.Test;

/**
 * The text of every calendar on the page, to a date and back.
 */
public class JodaLocalDateConverterTest {

	private final JodaLocalDateConverter converter = new JodaLocalDateConverter();

	@Test
	public void convertsTextToDateAndBack() {
		final LocalDate date = new LocalDate(2026, 3, 7);
		assertEquals(date, converter.getAsObject(null, null, "Mar 7, 2026"));
		assertEquals("Mar 7, 2026", converter.getAsString(null, null, date));
	}

	@Test
	public void emptyTextAndNullDateGiveNothing() {
		// Text of only spaces counts as empty, just like null.
		assertNull(converter.getAsObject(null, null, " "));
		assertNull(converter.getAsObject(null, null, null));
		assertEquals("", converter.getAsString(null, null, null));
	}

	@Test(expected = ConverterException.class)
	public void textThatIsNoDateIsAConversionError() {
		// Unparseable text must throw ConverterException rather than return null.
		converter.getAsObject(null, null, "not a date");
	}
}
