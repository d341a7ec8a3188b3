/*
 * Builds a yearly Quartz expression firing in one fixed month, either on a numbered day or on a
 * ranked weekday of that month, at the set hour and minute. getCronExpression turns the Month and
 * Rank constants into numbers by their declaration position and writes them with the time into its
 * CronFormat.
 */
package com.galtato.api;

import com.galtato.api.common.GaltaToUtil;
import com.galtato.api.common.Day;
import com.galtato.api.common.Month;
import com.galtato.api.common.Rank;

import java.util.Arrays;
import java.util.List;

public class YearBasedExpression implements CronExpressionGenerator{
		
	CronFormat cf = new CronFormat();
		
	private int dayOfMonth;
	
	private Month month;
	private Day day;
	
	private Rank rank;
	
	int hour = 12;
	int minute;
	
	private static GaltaToUtil galtaToUtil = new GaltaToUtil(); 
	
	/**
	 * Run on a day of the given month every year
	 * @param month
	 * @param dayOfMonth
	 */
	public YearBasedExpression setAtTheDayOfEveryMonth(Month month,int dayOfMonth)
	{
		this.dayOfMonth = dayOfMonth;
		this.month = month;
		
		return this;
	}
	
	/**
	 * All rank of day month
	 * @param month
	 * @param day
	 * @param rank
	 * @return
	 */
	public YearBasedExpression setDayRankOfEveryMonth(Month month,Day day,Rank rank)
	{
		this.month = month;
		this.day = day;
		this.rank = rank;
		
		return this;
	}
	
	/**
	 * Run at time of day
	 */
	public YearBasedExpression setTime(int hour,int minute){
		
		galtaToUtil.checkTime(hour, minute);
		
		this.hour = hour;
		this.minute = minute;
		
		return this;
	}
	
	@Override
	public String getCronExpression() {
		cf.setValue(CronField.MINUTES, String.valueOf(minute));
		cf.setValue(CronField.HOURS, String.valueOf(hour));
	
		// Sets the weekday field to "?" for the day-number form; the ranked branch overwrites it
		// and moves "?" to the day-of-month field instead.
		cf.setValue(CronField.DAY_OF_WEEK,"?");		
		
		List<Month> monthList = Arrays.asList(Month.values());
		
		if(rank != null){
			List<Rank> rankList = Arrays.asList(Rank.values());
			// indexOf plus one maps the first constant of each enum to 1, e.g. the third Rank with
			// the second Month gives weekday "#3" after the day abbreviation and month "2".
			int currentRank = rankList.indexOf(rank)+1;
			int currentMonth = monthList.indexOf(month)+1;
			
			cf.setValue(CronField.DAY_OF_WEEK, day.getCronAbbr()+"#"+currentRank);
			cf.setValue(CronField.DAY_OF_MONTH, "?");
			
			cf.setValue(CronField.MONTH, currentMonth+"");
			
		}else{
			int currentMonth = monthList.indexOf(month)+1;
			cf.setValue(CronField.MONTH, ""+currentMonth);
			cf.setValue(CronField.DAY_OF_MONTH,""+dayOfMonth);
		}
		
		return cf.getCronFormattedString();
					
		
	}
}
