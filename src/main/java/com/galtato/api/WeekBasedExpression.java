package com.galtato.api;

import com.galtato.api.common.GaltaToUtil;
import com.galtato.api.common.Day;

import java.util.Arrays;
import java.util.Iterator;

/**
 * API for every # of week date time expressions
 *
 */
public class WeekBasedExpression implements CronExpressionGenerator {

	CronFormat cf = new CronFormat();
		
	/**
	 * List of week days including to schedule
	 */
	Day[] days;
	
	private int hour = 12;
	private int minute;
	
	private static GaltaToUtil galtaToUtil = new GaltaToUtil(); 

	/**
	 * These week days are included to schedule.
	 * @param days Week days
	 */
	public WeekBasedExpression setDays(Day... days){
		this.days = days;
		return this;
	}
	
	/**
	 * Run at time of day
	 */
	public WeekBasedExpression setTime(int hour,int minute){
		
		galtaToUtil.checkTime(hour, minute);
		
		this.hour = hour;
		this.minute = minute;
		
		return this;
	}
		
	/**
	 * Quartz cron expression generator 
	 * <br>for each # of week date time
	 * <p>
	 * At least, call days setter method.
	 * 
	 * @return Cron expression defined by given days.
	 */
	@Override
	public String getCronExpression() {
		// An empty array would give an empty day-of-week and fail isFull; this reports it earlier
		// with a clearer message.
		if(days ==null || days.length ==0){
			throw new IllegalStateException("Days must be chosen !");
		}
		
		String dayStr ="";
		// Joins abbreviations with commas and no trailing one, e.g. "X,Y" for days abbreviated X
		// and Y; duplicates are kept as given.
		for (Iterator<Day> iterator = Arrays.asList(days).iterator(); iterator.hasNext();) {
			Day day = iterator.next();
			dayStr +=day.getCronAbbr();
			if(iterator.hasNext()){
				dayStr +=",";
			}
		}
		
		// Day-of-week carries the schedule, so day-of-month must be "?".
		cf.setValue(CronField.DAY_OF_MONTH, "?");
		cf.setValue(CronField.DAY_OF_WEEK, dayStr);
		cf.setValue(CronField.MINUTES,String.valueOf(minute));
		cf.setValue(CronField.HOURS, String.valueOf(hour));
		
		return cf.getCronFormattedString();
	}	
}
