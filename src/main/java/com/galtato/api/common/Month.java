package com.galtato.api.common;

/**
 * Months in calendar order; the position of a constant plus one is its cron month number.
 */
public enum Month {
    January, February, March, April, May, June, July, August, September, October, November, December;
}
