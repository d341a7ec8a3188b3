/*
 * Builds a daily Quartz expression at a chosen hour and minute, on every day or only Monday to
 * Friday. Setters record the choice and return this for chaining, and getCronExpression writes
 * them into its CronFormat and formats it.
 */
package com.galtato.api;

import com.galtato.api.common.GaltaToUtil;

/**
 * API for every # of day time expressions
 *
 */
public class DayBasedCronExpression implements CronExpressionGenerator {
	
	private static GaltaToUtil galtaToUtil = new GaltaToUtil(); 
	
	CronFormat cf = new CronFormat();
	
	private int hour = 12;
	private int minute;
	
	boolean everyWeekDaySelected;
	
	/**
	 * Run every day
	 */
	public DayBasedCronExpression setForEveryDay(){
		everyWeekDaySelected = false;
		return this;
	}
	
	public DayBasedCronExpression setEveryWeekDay(){
		everyWeekDaySelected = true;
		return this;
	}
	
	/**
	 * Run at time of day
	 */
	public DayBasedCronExpression setTime(int hour,int minute) {
		galtaToUtil.checkTime(hour, minute);
		
		this.hour = hour;
		this.minute = minute;
		
		return this;
	}
	
	@Override
	public String getCronExpression() {
		cf.setValue(CronField.MINUTES, String.valueOf(minute));
		cf.setValue(CronField.HOURS, String.valueOf(hour));
		
		// The two day fields are exclusive: one takes "?" while the other carries the schedule,
		// e.g. 9:30 on weekdays gives "0 30 9 ? * MON-FRI *", and every day gives day-of-month
		// "1/1".
		if(everyWeekDaySelected){
			cf.setValue(CronField.DAY_OF_WEEK, "MON-FRI");
			cf.setValue(CronField.DAY_OF_MONTH, "?");
		}else{
			int days = 1;
			cf.setValue(CronField.DAY_OF_MONTH,"1/"+days);
			cf.setValue(CronField.DAY_OF_WEEK, "?");
		}
		
		return cf.getCronFormattedString();
	}
}
