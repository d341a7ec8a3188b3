/*
 * Checks the cron strings each builder mode produces, the next fire times computed either from the
 * most recently made generator or from a given expression, and the exceptions raised on bad input.
 * JUnit creates a new test object per test, so each test gets a fresh builder. Time zones are
 * fixed to UTC before any test runs, so the expected dates do not depend on the machine. Expected
 * strings have seven fields: seconds, minutes, hours, day of month, month, day of week and year.
 */
package com.galtato.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.galtato.api.HourBasedExpression.HourInterval;
import com.galtato.api.MinuteBasedExpression.MinuteInterval;
import com.galtato.api.MonthBasedExpression.MonthInterval;
import com.galtato.api.common.Day;
import com.galtato.api.common.Month;
import com.galtato.api.common.Rank;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

public class QuartzExpressionBuilderTest {

	/**
	 * Shared minute-precision formatter that parses start times and renders results, so
	 * expectations can be compared as plain strings.
	 */
	private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	private final QuartzExpressionBuilder builder = new QuartzExpressionBuilder();

	@BeforeClass
	public static void fixTimeZone() {
		// Quartz computes fire times in the default time zone.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// The formatter was built during class initialisation, before the default zone changed, so
		// its zone must be set separately or parsed and printed times would drift from the UTC
		// fire times.
		FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	private static List<String> format(List<Date> dates) {
		List<String> strings = new ArrayList<String>();
		for (Date date : dates)
			strings.add(FORMAT.format(date));
		return strings;
	}

	@Test
	public void everyNMinutes() {
		MinuteBasedExpression exp = builder.makeMinuteBasedExpression();
		exp.setInterval(MinuteInterval.getBy(15));
		// An interval of 15 gives 0/15 in the minutes field, with 1/1 for day of month and '?' for
		// day of week.
		assertEquals("0 0/15 * 1/1 * ? *", exp.getCronExpression());
	}

	@Test
	public void hourlyIntervalOverridesTime() {
		// An interval set after a time replaces the fixed 7:45 with minute 0 and hours 0/6;
		// without an interval the time is kept.
		assertEquals("0 0 0/6 1/1 * ? *", builder.makeHourBasedExpression().setTime(7, 45).setInterval(HourInterval.getBy(6)).getCronExpression());
		assertEquals("0 45 7 1/1 * ? *", builder.makeHourBasedExpression().setTime(7, 45).getCronExpression());
	}

	@Test
	public void dailyOnWeekDaysThenEveryDay() {
		DayBasedCronExpression exp = builder.makeDayBasedExpression().setEveryWeekDay().setTime(8, 5);
		assertEquals("0 5 8 ? * MON-FRI *", exp.getCronExpression());
		// Switching to every day puts '?' back in place of MON-FRI and 1/1 in day of month, and
		// keeps 8:05.
		assertEquals("0 5 8 1/1 * ? *", exp.setForEveryDay().getCronExpression());
	}

	@Test
	public void weekly() {
		assertEquals("0 0 18 ? * MON,WED,FRI *", builder.makeWeekBasedExpression().setDays(Day.Monday, Day.Wednesday, Day.Friday).setTime(18, 0).getCronExpression());
	}

	@Test
	public void monthlyByDayAndByRank() {
		// With no time set the default is 12:00; day 10 goes to day of month and an interval of 2
		// gives month field 1/2.
		assertEquals("0 0 12 10 1/2 ? *", builder.makeMonthBasedExpression().setDayOfMonthInterval(10, MonthInterval.getBy(2)).getCronExpression());
		// Second Tuesday renders as TUE#2, which needs '?' in day of month.
		assertEquals("0 30 6 ? 1/3 TUE#2 *", builder.makeMonthBasedExpression().setDayRankOfMonthInterval(Rank.Second, Day.Tuesday, MonthInterval.Month3).setTime(6, 30).getCronExpression());
	}

	@Test
	public void yearlyByDayAndByRank() {
		assertEquals("0 30 9 15 3 ? *", builder.makeYearBasedExpression().setAtTheDayOfEveryMonth(Month.March, 15).setTime(9, 30).getCronExpression());
		// November becomes month 11 and the fourth Thursday becomes THU#4, again at the 12:00
		// default.
		assertEquals("0 0 12 ? 11 THU#4 *", builder.makeYearBasedExpression().setDayRankOfEveryMonth(Month.November, Day.Thursday, Rank.Fourth).getCronExpression());
	}

	@Test
	public void nextDatesOfLastGenerator() throws Exception {
		// Only the generator made last is used, so the Monday weekly one plays no part in the
		// dates.
		builder.makeWeekBasedExpression().setDays(Day.Monday);
		builder.makeYearBasedExpression().setDayRankOfEveryMonth(Month.November, Day.Thursday, Rank.Fourth);
		// From 2026-12-16 November 2026 has passed, so the first fire is the fourth Thursday of
		// November 2027: the 1st is a Monday, giving Thursdays 4, 11, 18 and 25.
		List<Date> dates = builder.calcNextDates(FORMAT.parse("2026-12-16 10:07"), 3);
		assertEquals(Arrays.asList("2027-11-25 12:00", "2028-11-23 12:00", "2029-11-22 12:00"), format(dates));
	}

	@Test
	public void nextDatesOfAnyExpression() throws Exception {
		List<Date> dates = builder.calcNextDates("0 0/15 * 1/1 * ? *", FORMAT.parse("2026-12-16 10:07"), 3);
		// Fire times come strictly after the start, so 10:07 leads to the next quarter hour,
		// 10:15.
		assertEquals(Arrays.asList("2026-12-16 10:15", "2026-12-16 10:30", "2026-12-16 10:45"), format(dates));
	}

	@Test
	public void cronFormatNeedsHours() {
		CronFormat cf = new CronFormat();
		assertFalse(cf.isFull());
		cf.setValue(CronField.HOURS, "9");
		cf.setValue(CronField.MINUTES, "30");
		assertEquals("0 30 9 1/1 * ? *", cf.getCronFormattedString());
		cf.clear();
		// Clearing removes the hours again, so formatting throws.
		assertThrows(IllegalStateException.class, cf::getCronFormattedString);
	}

	@Test
	public void errorPaths() {
		// Hours above 23 and minutes above 59 are rejected.
		assertThrows(IllegalStateException.class, () -> builder.makeDayBasedExpression().setTime(24, 0));
		assertThrows(IllegalStateException.class, () -> builder.makeWeekBasedExpression().setTime(0, 60));
		// Formatting throws for a weekly expression with nothing set and for a minute expression
		// with no interval.
		assertThrows(IllegalStateException.class, () -> builder.makeWeekBasedExpression().getCronExpression());
		assertThrows(IllegalStateException.class, () -> builder.makeMinuteBasedExpression().getCronExpression());

		// Unsupported values throw for minute and month intervals, whereas the hour interval
		// lookup returns null for 5.
		assertThrows(IllegalStateException.class, () -> MinuteInterval.getBy(7));
		assertThrows(IllegalStateException.class, () -> MonthInterval.getBy(5));
		assertNull(HourInterval.getBy(5));

		assertThrows(IllegalArgumentException.class, () -> builder.makeMonthBasedExpression().setDayOfMonthInterval(32, MonthInterval.Month1));
		assertThrows(IllegalArgumentException.class, () -> builder.makeMonthBasedExpression().setDayOfMonthInterval(1, null));

		// An hour of 25 in a raw expression makes the next-date calculation fail.
		assertThrows(RuntimeException.class, () -> builder.calcNextDates("0 0 25 * * ? *", new Date(), 1));
	}
}
