/*
 * Drives the running page at localhost, on the jetty.port property or 8080 by default. Each test
 * gets a new WebClient with JavaScript and CSS off. It writes text into the start and end inputs,
 * clicks submit and reads the inputs' value attributes back from the response. Expected texts are
 * today plus an offset, formatted with the converter's own pattern, so the assertions hold
 * whatever day the tests run.
 */
package com.sollatix.platform.bug.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the page that Jetty serves during the integration-test phase: form submits without
 * JavaScript, and one ajax pick in a calendar popup with it.
 */
public class CalendarDateRangePageIT {

	/**
	 * Client ids of the two calendar inputs, nested under the form and the range component.
	 */
	private static final String START = "form:range:startInputDate";
	private static final String END = "form:range:endInputDate";
	/**
	 * Must match the summary CalendarDateRange puts into its ConverterException.
	 */
	private static final String ERROR = "start date cannot be after end date";

	private WebClient client;
	private HtmlPage page;

	/**
	 * For example, if today is Mar 7, 2026, an offset of 2 gives "Mar 9, 2026".
	 */
	private static String text(final int daysFromToday) {
		return DateTimeFormat.forPattern(JodaLocalDateConverter.FMT_DATE).print(LocalDate.now().plusDays(daysFromToday));
	}

	private String value(final String id) {
		return page.getHtmlElementById(id).getAttribute("value");
	}

	/**
	 * Writes both texts as value attributes, then replaces page with the response to the submit
	 * click.
	 */
	private void submit(final String start, final String end) throws Exception {
		page.getHtmlElementById(START).setAttribute("value", start);
		page.getHtmlElementById(END).setAttribute("value", end);
		page = page.getHtmlElementById("form:submit").click();
	}

	@Before
	public void open() throws Exception {
		client = new WebClient();
		client.getOptions().setJavaScriptEnabled(false);
		client.getOptions().setCssEnabled(false);
		page = client.getPage("http://localhost:" + System.getProperty("jetty.port", "8080") + "/");
	}

	@After
	public void close() {
		client.close();
	}

	@Test
	public void firstViewShowsTodayToAWeekLater() {
		assertEquals(text(0), value(START));
		assertEquals(text(7), value(END));
	}

	@Test
	public void validRangeIsStoredAndShown() throws Exception {
		submit(text(2), text(4));
		assertEquals(text(2), value(START));
		assertEquals(text(4), value(END));
		assertFalse(page.asNormalizedText().contains(ERROR));
	}

	@Test
	public void startAfterEndShowsTheErrorAndKeepsTheRange() throws Exception {
		// Start falls one day after end, so the error must appear and the inputs must come back
		// with the first view's range rather than the rejected pair.
		submit(text(5), text(4));
		assertTrue(page.asNormalizedText().contains(ERROR));
		assertEquals(text(0), value(START));
		assertEquals(text(7), value(END));
	}

	@Test
	public void pickingAStartDayStoresItAndRerendersTheEndCalendar() throws Exception {
		// JavaScript is turned on only after the page first loaded without it, so the refresh
		// reloads the page with scripts running.
		client.getOptions().setJavaScriptEnabled(true);
		page = (HtmlPage) page.refresh();
		// Marks the end calendar. If ajax re-renders it, the new element lacks this attribute,
		// which the last assertion checks.
		page.getHtmlElementById("form:range:end").setAttribute("data-old", "true");
		((HtmlElement) page.getHtmlElementById("form:range:startPopupButton")).click();
		// Takes the first day cell in the start popup whose class includes rf-cal-btn.
		final HtmlElement day = page.getHtmlElementById("form:range:startContent").getFirstByXPath(".//td[contains(@id,'DayCell') and contains(@class,'rf-cal-btn')]");
		day.click();
		// Waits up to 10000 ms for the ajax request and its re-render to finish.
		client.waitForBackgroundJavaScript(10000);
		// Swaps the day number in today's text for the clicked cell's number. For example, "Mar 7,
		// 2026" with cell 12 gives "Mar 12, 2026", so the popup must open on the current month.
		assertEquals(text(0).replaceFirst(" \\d+,", " " + day.getTextContent().trim() + ","), value(START));
		assertFalse(page.getHtmlElementById("form:range:end").hasAttribute("data-old"));
	}

	@Test
	public void emptySideClearsTheRange() throws Exception {
		// An empty start with a valid end must give no error and leave both inputs empty.
		submit("", text(4));
		assertEquals("", value(START));
		assertEquals("", value(END));
		assertFalse(page.asNormalizedText().contains(ERROR));
	}
}
