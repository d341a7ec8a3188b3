package com.galtato.api.common;

import java.util.Locale;

/**
 * Ordinal ranks used for "nth weekday of the month" values; GaltaToUtil picks them by array index.
 */
public enum Rank {
    First, Second, Third, Fourth;

    public static Rank getBy(String rankStr) {
        rankStr = rankStr.trim();
        rankStr = rankStr.toUpperCase(Locale.ENGLISH);

        for (Rank rank : Rank.values()) {
            // Both sides are upper-cased, so "second" or " SECOND " match Second; a null input
            // throws NullPointerException at trim.
            if (rank.name().toUpperCase(Locale.ENGLISH).equals(rankStr)) {
                return rank;
            }
        }

        throw new IllegalStateException("No suitable rank value=" + rankStr);
    }
}
