package com.galtato.api;

/**
 * Cron ordered fields enum
 *
 */
public enum CronField {
	/**
	 * Listed in Quartz field order; every constant must hold a value before formatting.
	 */
	SECONDS, MINUTES, HOURS, DAY_OF_MONTH, MONTH, DAY_OF_WEEK, YEAR
}
