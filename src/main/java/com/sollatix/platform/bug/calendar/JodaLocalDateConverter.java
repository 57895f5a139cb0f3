package com.sollatix.platform.bug.calendar;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.convert.DateTimeConverter;
import javax.faces.convert.FacesConverter;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Both conversion methods are overridden without calling super, so the inherited DateTimeConverter
 * pattern, type and time zone settings have no effect.
 */
@FacesConverter(value = "jodaLocalDateConverter")
public class JodaLocalDateConverter extends DateTimeConverter {

	/** Default date format. */
	public static String FMT_DATE = "MMM d, yyyy";

	/**
	 * {@inheritDoc}
	 * 
	 * Parses a date in the format of {@value #FMT_DATE}. A <code>null</code>
	 * or empty text gives <code>null</code>; other text that does not match
	 * throws a {@link ConverterException}.
	 */
	@Override
	public Object getAsObject(final FacesContext facesContext, final UIComponent uiComponent, final String localDateInTextFormat) {
		if (localDateInTextFormat == null || localDateInTextFormat.trim().isEmpty()) {
			return null;
		}
		// The text must match FMT_DATE. Month names use the JVM default locale. Text that does not
		// match is a conversion error, shown as a message on the page.
		try {
			return DateTimeFormat.forPattern(FMT_DATE).parseLocalDate(localDateInTextFormat);
		} catch (final IllegalArgumentException e) {
			final String text = "'" + localDateInTextFormat + "' is not a date like " + FMT_DATE;
			throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR, text, text), e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * If <code>localDate</code> is <code>null</code>, then an empty string is
	 * returned.
	 */
	@Override
	public String getAsString(final FacesContext facesContext, final UIComponent uiComponent, final Object localDate) {
		// A non-null value that is not a LocalDate throws ClassCastException.
		return localDate != null ? DateTimeFormat.forPattern(FMT_DATE).print((LocalDate) localDate) : "";
	}
}
