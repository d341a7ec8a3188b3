/*
 * Lists the seven fields of a cron expression, in output order.
 */
package com.galtato.api.common;

public enum CronField {
    SECONDS, MINUTES, HOURS, DAY_OF_MONTH, MONTH, DAY_OF_WEEK, YEAR;
}
