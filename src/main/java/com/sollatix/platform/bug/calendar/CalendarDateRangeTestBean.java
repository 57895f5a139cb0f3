/*
 * A view-scoped bean holds a LocalDateRange that runs from today to seven days later. It replaces
 * the inherited models with two that follow that range. The end calendar disables days before the
 * chosen start, and the start calendar disables days after the chosen end. Their outer limits come
 * from the inherited getLimitStartDate and getLimitEndDate, which return null unless overridden.
 * The listener methods only log.
 */
package com.sollatix.platform.bug.calendar;

import java.util.logging.Logger;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.AjaxBehaviorEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.event.ValueChangeListener;

import org.joda.time.LocalDate;
import org.richfaces.model.CalendarDataModel;

@ViewScoped
@ManagedBean
public class CalendarDateRangeTestBean extends AbstractCalendarDateRangeDataModel implements ValueChangeListener {

	private static final long serialVersionUID = 4956547745445796852L;
	private static Logger logger = Logger.getLogger(CalendarDateRangeTestBean.class.getName());

	/**
	 * Both ends are inclusive, so today plus 7 days enables eight days in each calendar.
	 */
	private LocalDateRange dateRange = LocalDateRange.of(LocalDate.now(), LocalDate.now().plusDays(7));

	/**
	 * These fields hide the superclass fields of the same names, and the overridden getters return
	 * these instead.
	 */
	private final CalendarDataModel endCalendarDataModel = new AbstractCalendarDataModel() {

		@Override
		public LocalDate getLimitEndDate() {
			return CalendarDateRangeTestBean.this.getLimitEndDate();
		}

		@Override
		public LocalDate getLimitStartDate() {
			// A null dateRange, left by an empty side, gives no limit.
			if (CalendarDateRangeTestBean.this.getDateRange() == null) {
				return null;
			}
			return CalendarDateRangeTestBean.this.getDateRange().getStart();
		}
	};

	private final CalendarDataModel startCalendarDataModel = new AbstractCalendarDataModel() {

		@Override
		public LocalDate getLimitEndDate() {
			// Same null rule as the end calendar, so a cleared range removes the upper limit.
			if (CalendarDateRangeTestBean.this.getDateRange() == null) {
				return null;
			}
			return CalendarDateRangeTestBean.this.getDateRange().getEnd();
		}

		@Override
		public LocalDate getLimitStartDate() {
			return CalendarDateRangeTestBean.this.getLimitStartDate();
		}
	};

	public LocalDateRange getDateRange() {
		return dateRange;
	}

	@Override
	public CalendarDataModel getEndCalendarDataModel() {
		return endCalendarDataModel;
	}

	@Override
	public CalendarDataModel getStartCalendarDataModel() {
		return startCalendarDataModel;
	}

	public void processBehaviorEvent(AjaxBehaviorEvent event) {
		logger.info("processing event " + event + ": " + event.getBehavior());
	}

	@Override
	public void processValueChange(ValueChangeEvent event) throws AbortProcessingException {
		logger.info(toString() + ": processing value change event " + event + ": [" + event.getOldValue() + ":" + event.getNewValue() + "]");
	}

	/**
	 * A null range is accepted, and both models then treat it as no limit.
	 */
	public void setDateRange(LocalDateRange dateRange) {
		logger.info("Setting date range to " + dateRange);
		this.dateRange = dateRange;
	}
}
