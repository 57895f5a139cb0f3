/*
 * Checks which days the calendar data models enable by asking a model about one day at a time and
 * reading the returned item's enabled flag and style class. Anonymous AbstractCalendarDataModel
 * subclasses supply their own limits to pin down the rules. The standard models and the test bean
 * are then checked against days counted from today.
 */
package com.sollatix.platform.bug.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.richfaces.model.CalendarDataModel;
import org.richfaces.model.CalendarDataModelItem;

/**
 * The rules that enable and disable calendar days, through the models the page uses.
 */
public class CalendarDataModelTest {

	/**
	 * Read once when the class loads, so every test counts its days from the same date.
	 */
	private static final LocalDate TODAY = LocalDate.now();

	/**
	 * Wraps the day in a one-element array and takes the only item the model returns for it.
	 */
	private static CalendarDataModelItem item(final CalendarDataModel model, final LocalDate day) {
		return model.getData(new Date[] { day.toDate() })[0];
	}

	private static boolean enabled(final CalendarDataModel model, final LocalDate day) {
		return item(model, day).isEnabled();
	}

	@Test
	public void limitsAreInclusiveAndDaysOutsideAreBoundaryDays() {
		// The limits run from today to today plus two, so both of those days must be enabled,
		// while the day before and the day after must be disabled and carry BOUNDARY_DAY_CLASS.
		final CalendarDataModel model = new AbstractCalendarDataModel() {

			@Override
			public LocalDate getLimitEndDate() {
				return TODAY.plusDays(2);
			}

			@Override
			public LocalDate getLimitStartDate() {
				return TODAY;
			}
		};
		assertTrue(enabled(model, TODAY));
		assertTrue(enabled(model, TODAY.plusDays(2)));
		// An enabled day carries an empty style class, not the boundary class.
		assertEquals("", item(model, TODAY).getStyleClass());
		for (final LocalDate outside : new LocalDate[] { TODAY.minusDays(1), TODAY.plusDays(3) }) {
			assertFalse(enabled(model, outside));
			assertEquals(AbstractCalendarDataModel.BOUNDARY_DAY_CLASS, item(model, outside).getStyleClass());
		}
	}

	@Test
	public void noLimitsEnablesEveryDay() {
		// Overrides no limits, so dates centuries apart in either direction must both be enabled.
		final CalendarDataModel model = new AbstractCalendarDataModel() {
		};
		assertTrue(enabled(model, new LocalDate(1900, 1, 1)));
		assertTrue(enabled(model, new LocalDate(2999, 12, 31)));
	}

	@Test
	public void standardModelsDisableTheDaysBeforeToday() {
		// All three models must disable yesterday and enable today.
		final StandardCalendarDateRangeDataModel range = new StandardCalendarDateRangeDataModel();
		for (final CalendarDataModel model : new CalendarDataModel[] { new StandardCalendarDataModel(),
				range.getStartCalendarDataModel(), range.getEndCalendarDataModel() }) {
			assertFalse(enabled(model, TODAY.minusDays(1)));
			assertTrue(enabled(model, TODAY));
		}
	}

	@Test
	public void testBeanLimitsFollowTheChosenRange() {
		final CalendarDateRangeTestBean bean = new CalendarDateRangeTestBean();
		// With the range set to days 3 to 5, the start calendar may go up to day 5, the range's
		// end. The end calendar may start from day 3, the range's start, and has no upper limit,
		// so day 30 stays open.
		bean.setDateRange(LocalDateRange.of(TODAY.plusDays(3), TODAY.plusDays(5)));
		final CalendarDataModel start = bean.getStartCalendarDataModel();
		final CalendarDataModel end = bean.getEndCalendarDataModel();
		assertTrue(enabled(start, TODAY));
		assertTrue(enabled(start, TODAY.plusDays(5)));
		assertFalse(enabled(start, TODAY.plusDays(6)));
		assertFalse(enabled(end, TODAY.plusDays(2)));
		assertTrue(enabled(end, TODAY.plusDays(3)));
		assertTrue(enabled(end, TODAY.plusDays(30)));

		// An empty side clears the range, which leaves both calendars without limits.
		bean.setDateRange(null);
		// These days were just outside the old limits, so enabling them shows that the limits are
		// gone.
		assertTrue(enabled(start, TODAY.plusDays(6)));
		assertTrue(enabled(end, TODAY.plusDays(2)));
	}
}
