/*
 * Builds a monthly Quartz expression firing every 1, 2, 3, 4 or 6 months counted from January,
 * either on a fixed day of the month or on the Nth occurrence of a weekday. Setters store the
 * choice and the time; getCronExpression uses the ranked form whenever a rank is set, otherwise
 * the stored day, and then formats its CronFormat.
 */
package com.galtato.api;

import com.galtato.api.common.GaltaToUtil;
import com.galtato.api.common.Day;
import com.galtato.api.common.Rank;

import java.util.Arrays;
import java.util.List;

public class MonthBasedExpression implements CronExpressionGenerator{
		
	CronFormat cf = new CronFormat();
		
	private int day;
	
	private MonthInterval monthInterval;
	private Day weekDay;
	private Rank rank;
	
	private int hour = 12;
	private int minute;
	
	private static GaltaToUtil galtaToUtil = new GaltaToUtil(); 
		
	/**
	 * Run on a day every # of months
	 * @param day
	 * @param interval
	 */
	public MonthBasedExpression setDayOfMonthInterval(int day,MonthInterval interval)
	{
		if(day >31 )throw new IllegalArgumentException("Day can't be greater than 31");
		if(interval==null)throw new IllegalArgumentException("Interval should be set !");
		
		this.day = day;
		this.monthInterval = interval;
		
		return this;
	}
	
	/**
	 * Run on a Rank of Day every # of months
	 * @param rank
	 * @param day
	 * @param interval
	 * @return
	 */
	public MonthBasedExpression setDayRankOfMonthInterval(Rank rank,Day day,MonthInterval interval)
	{
		this.rank = rank;
		this.weekDay = day;
		this.monthInterval = interval;
		
		return this;
	}
	
	/**
	 * Run at time of day
	 */
	public MonthBasedExpression setTime(int hour,int minute){
		
		galtaToUtil.checkTime(hour, minute);
		
		this.hour = hour;
		this.minute = minute;
		
		return this;
	}

	@Override
	public String getCronExpression() {
		cf.setValue(CronField.MINUTES, String.valueOf(minute));
		cf.setValue(CronField.HOURS, String.valueOf(hour));
		
		// Rank's declaration position plus one becomes the Quartz "#" number, so the first
		// constant gives weekday "#1"; an interval of 3 gives month "1/3", meaning January, April,
		// July and October.
		if(rank != null){
			cf.setValue(CronField.MONTH, "1/"+monthInterval.getInterval());
			cf.setValue(CronField.DAY_OF_MONTH, "?");
			List<Rank> rankList = Arrays.asList(Rank.values());
			int rankInt = rankList.indexOf(rank)+1;
			
			cf.setValue(CronField.DAY_OF_WEEK, weekDay.getCronAbbr()+"#"+rankInt);
		}else{
			// setDayOfMonthInterval rejects a null interval for this form; e.g. day 15 every 2
			// months at the default 12:00 gives "0 0 12 15 1/2 ? *".
			cf.setValue(CronField.DAY_OF_MONTH,""+day);
			cf.setValue(CronField.MONTH, ("1/"+monthInterval.interval));
		}
		return cf.getCronFormattedString();
					
	}
	
	public enum MonthInterval{
		Month1(1),Month2(2),Month3(3),Month4(4),Month6(6);
		private int interval;
		private MonthInterval(int interval){
			this.interval = interval;
		}
		public int getInterval() {
			return interval;
		}
		public static MonthInterval getBy(Integer interval) {
			for(MonthInterval monthInterval:MonthInterval.values()){
				if(interval != null && monthInterval.getInterval() == interval)
					return monthInterval;
			}
			throw new IllegalStateException("No suitable interval found="+interval);
		}
	}
}
