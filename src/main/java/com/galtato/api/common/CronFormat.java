/*
 * Builds a seven-field cron expression from values stored per CronField. The constructor fills
 * defaults for every field except HOURS, so callers must set HOURS (and may override others)
 * through setValue before getCronFormattedString, which rejects any missing or empty field.
 * GaltaToUtil.overrideCronFormat merges two instances through getValue and setValue.
 */
package com.galtato.api.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CronFormat implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Holds one string per field; getValue returns null for an unset key, which overrideCronFormat
     * treats as "not given".
     */
    private Map<CronField, String> cronValues = new HashMap<CronField, String>();

    public CronFormat() {
        clear();
    }

    @Override
    public String toString() {
        // Gives the map's own text, whose key order follows the HashMap and not the cron order.
        return cronValues.toString();
    }

    public void setValue(CronField cronField, String value) {
        cronValues.put(cronField, value);
    }


    public String getValue(CronField cronField) {
        return cronValues.get(cronField);
    }

    /**
     * Check whether all fields required for a minimal cron expression are set or not.
     */
    public boolean isFull() {
        for (CronField field : CronField.values()) {
            if (!cronValues.containsKey(field)) {
                return false;
            }

            String value = cronValues.get(field);
            if (value == null || value.length() <= 0) {
                return false;
            }
        }

        return true;
    }


    /**
     * Basic cron 6 fields(yeah 7 actual)
     * seconds minutes hours day-of-month month day-of-week year
     *
     * @return standard cron format string
     */
    public String getCronFormattedString() {
        if (!isFull()) {
            throw new IllegalStateException("All cron values must be set before creating cron format");
        }

        // After clear() and setValue(HOURS, "9") this yields "0 0 9 1/1 * ? *".
        String str = "";
        str += cronValues.get(CronField.SECONDS) + " " + cronValues.get(CronField.MINUTES) + " ";
        str += cronValues.get(CronField.HOURS) + " " + cronValues.get(CronField.DAY_OF_MONTH) + " ";
        str += cronValues.get(CronField.MONTH) + " " + cronValues.get(CronField.DAY_OF_WEEK) + " " + cronValues.get(CronField.YEAR);

        return str;
    }

    public void clear() {
        // Removing everything first drops any HOURS value, so a reset instance is not full again
        // until HOURS is set.
        cronValues.clear();
        cronValues.put(CronField.SECONDS, "0");
        cronValues.put(CronField.MINUTES, "0");
        cronValues.put(CronField.YEAR, "*");
        cronValues.put(CronField.MONTH, "*");
        cronValues.put(CronField.DAY_OF_MONTH, "1/1"); // every day
        cronValues.put(CronField.DAY_OF_WEEK, "?"); // no specific day of week
    }
}
