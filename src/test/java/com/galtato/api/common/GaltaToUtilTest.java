/*
 * Tests parsing of day and rank strings, the rule that a CronFormat counts as full once hours hold
 * a non-empty value, merging one format over another field by field, and the range checks on
 * times.
 */
package com.galtato.api.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GaltaToUtilTest {

    private final GaltaToUtil util = new GaltaToUtil();

    @Test
    public void readsDayAndRankStrings() {
        // Day.getBy trims spaces and ignores case.
        assertEquals(Day.Monday, Day.getBy(" mon "));
        assertEquals(Rank.Second, Rank.getBy("second"));
        assertEquals(Day.Friday, util.dayFrom(" FRI"));
        // A string such as TUE#3 yields Tuesday from the part before the sharp and Third from the
        // digit after it.
        assertEquals(Day.Tuesday, util.dayFromDayOfWeekStringWithSharp("TUE#3"));
        assertEquals(Rank.Third, util.rankFromDayOfWeekStringWithSharp("TUE#3"));
    }

    @Test
    public void cronFormatIsFullOnlyWithEveryFieldSet() {
        CronFormat cf = new CronFormat();
        assertFalse(cf.isFull());
        // An empty hours value does not count as set.
        cf.setValue(CronField.HOURS, "");
        assertFalse(cf.isFull());
        cf.setValue(CronField.HOURS, "12");
        assertTrue(cf.isFull());
        assertEquals("0 0 12 1/1 * ? *", cf.getCronFormattedString());
        cf.clear();
        assertThrows(IllegalStateException.class, cf::getCronFormattedString);
    }

    @Test
    public void overrideKeepsOldValuesOnlyWhereNewOnesAreUnset() {
        CronFormat oldCf = new CronFormat();
        oldCf.setValue(CronField.HOURS, "5");
        oldCf.setValue(CronField.MINUTES, "30");
        CronFormat newCf = new CronFormat();
        newCf.setValue(CronField.DAY_OF_WEEK, "MON");

        // The result takes hours 5 from the old format and MON from the new one, yet minutes read
        // 0 rather than the old 30.
        assertEquals("0 0 5 1/1 * MON *", util.overrideCronFormat(oldCf, newCf).getCronFormattedString());
    }

    @Test
    public void errorPaths() {
        // 23:59 is the largest time that passes, and negative parts throw.
        util.checkTime(23, 59);
        assertThrows(IllegalStateException.class, () -> util.checkTime(-1, 0));
        assertThrows(IllegalStateException.class, () -> util.checkTime(0, -1));
        assertThrows(IllegalStateException.class, () -> Day.getBy("XYZ"));
        assertThrows(IllegalStateException.class, () -> Rank.getBy("Fifth"));
        // dayFrom rejects lower-case "mon", though Day.getBy accepts " mon ".
        assertThrows(IllegalStateException.class, () -> util.dayFrom("mon"));
    }
}
