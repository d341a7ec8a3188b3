/*
 * Maps weekdays to the three-letter names used in the cron day-of-week field and looks them up
 * from text.
 */
package com.galtato.api.common;

import java.util.Locale;

public enum Day {
    Monday("MON"),
    Tuesday("TUE"),
    Wednesday("WED"),
    Thursday("THU"),
    Friday("FRI"),
    Saturday("SAT"),
    Sunday("SUN");

    String cronAbbr;

    Day(String cronAbbr) {
        this.cronAbbr = cronAbbr;
    }

    public String getCronAbbr() {
        return cronAbbr;
    }

    public static Day getBy(String dayStr) {
        if (dayStr != null) {
            // Trimming and upper-casing with the English locale lets " mon " match MON; a null
            // input skips this and ends in the exception below, since no name equals null.
            dayStr = dayStr.trim();
            dayStr = dayStr.toUpperCase(Locale.ENGLISH);
        }

        for (Day day : Day.values()) {
            if (day.getCronAbbr().equals(dayStr)) {
                return day;
            }
        }

        throw new IllegalStateException("Day string is invalid=" + dayStr);
    }
}
