package com.sollatix.platform.bug.calendar;

import java.io.Serializable;
import java.util.Objects;

import org.joda.time.LocalDate;

/**
 * An immutable range from a start date to an end date.
 */
public final class LocalDateRange implements Serializable {

	private static final long serialVersionUID = 1L;

	private final LocalDate start;
	private final LocalDate end;

	private LocalDateRange(final LocalDate start, final LocalDate end) {
		this.start = start;
		this.end = end;
	}

	public static LocalDateRange of(final LocalDate start, final LocalDate end) {
		return new LocalDateRange(start, end);
	}

	public LocalDate getEnd() {
		return end;
	}

	public LocalDate getStart() {
		return start;
	}

	/**
	 * Compared by value, so UIInput queues a value change only when a date differs.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (!(obj instanceof LocalDateRange)) {
			return false;
		}
		final LocalDateRange other = (LocalDateRange) obj;
		return Objects.equals(start, other.start) && Objects.equals(end, other.end);
	}

	@Override
	public int hashCode() {
		return Objects.hash(start, end);
	}

	@Override
	public String toString() {
		return start + " - " + end;
	}
}
