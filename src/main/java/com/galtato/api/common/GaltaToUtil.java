/*
 * Helper methods that turn day-of-week text such as MON#2 into a Day and a Rank, merge two
 * CronFormat instances field by field, and check an hour and minute.
 */
package com.galtato.api.common;

public class GaltaToUtil {

    public Day dayFrom(String dayStr) {
        // Unlike Day.getBy there is no upper-casing, so "mon" throws here while "MON" matches; a
        // null input throws NullPointerException.
        dayStr = dayStr.trim();

        for (Day day : Day.values()) {
            if (day.getCronAbbr().equals(dayStr)) {
                return day;
            }
        }

        throw new IllegalStateException("no day enumeration found for day string=" + dayStr);
    }

    /**
     * @param dayOfWeekStringWithSharp dayofweekstring in a format: MON#2,
     * @return return selected day info
     */
    public Day dayFromDayOfWeekStringWithSharp(final String dayOfWeekStringWithSharp) {
        int index = dayOfWeekStringWithSharp.indexOf("#");
        // For "MON#2" the index is 3, giving "MON"; without a '#' the index is -1 and substring
        // throws StringIndexOutOfBoundsException.
        String dayStr = dayOfWeekStringWithSharp.substring(0, index);
        return dayFrom(dayStr);
    }

    /**
     * @param dayOfWeekStringWithSharp dayofweekstring in a format: MON#2,
     * @return rank given by the number after the sharp
     */
    public Rank rankFromDayOfWeekStringWithSharp(final String dayOfWeekStringWithSharp) {
        int index = dayOfWeekStringWithSharp.indexOf("#");
        // For "MON#2" this parses 2 and subtracts 1, selecting Second; numbers outside 1 to 4
        // overflow the array and non-digits throw NumberFormatException.
        index = Integer.parseInt(dayOfWeekStringWithSharp.substring(index + 1)) - 1; // cause of ranks array indexes.

        return Rank.values()[index];
    }

    public CronFormat overrideCronFormat(CronFormat oldCf, CronFormat newCf) {
        // The new instance starts with the constructor defaults, so a field null in both inputs
        // keeps its default; otherwise newCf's value wins over oldCf's.
        CronFormat cf = new CronFormat();

        for (CronField field : CronField.values()) {
            if (newCf.getValue(field) != null) {
                cf.setValue(field, newCf.getValue(field));
            } else if (oldCf.getValue(field) != null) {
                cf.setValue(field, oldCf.getValue(field));
            }
        }

        return cf;
    }

    public void checkTime(int hour, int minute) {
        // Both bounds are inclusive, and the hour is checked before the minute.
        if (!(hour >= 0 && hour <= 23)) {
            throw new IllegalStateException("Hour part must be between 0-23");
        }

        if (!(minute >= 0 && minute <= 59)) {
            throw new IllegalStateException("Minute part must be between 0-59");
        }
    }
}
