/*
 * Builds an hourly Quartz expression, firing either every N hours from midnight or once a day at a
 * set hour and minute. getCronExpression picks the mode by whether an interval is set and writes
 * only minutes and hours, leaving other fields at CronFormat defaults.
 */
package com.galtato.api;

import com.galtato.api.common.GaltaToUtil;

public class HourBasedExpression implements CronExpressionGenerator{
	
	private static GaltaToUtil galtaToUtil = new GaltaToUtil(); 
	
	public enum HourInterval{
		Hour1(1),Hour2(2),Hour3(3),Hour4(4),Hour6(6),Hour12(12);
		private int interval;
		private HourInterval(int interval){
			this.interval = interval;
		}
		public int getInterval() {
			return interval;
		}
		/**
		 * Returns null rather than throwing when the number is null or matches no constant.
		 */
		public static HourInterval getBy(Integer interval) {
			for(HourInterval hourInterval:HourInterval.values())
				if(interval!=null && interval.equals(hourInterval.interval))
					return hourInterval;
			return null;
		}
	};
	
	CronFormat cf = new CronFormat();
	
	// Every interval
	private HourInterval interval;
	
	// All day
	private int hour = 12;
	private int minute;
	
	/**
	 * Run at each interval
	 * @param interval
	 */
	public HourBasedExpression setInterval(HourInterval interval) {
		this.interval = interval;
		return this;
	}
	
	/**
	 * Run at time of day
	 */
	public HourBasedExpression setTime(int hour,int minute){
		galtaToUtil.checkTime(hour, minute);
		
		this.hour = hour;
		this.minute = minute;
		
		return this;
	}

	@Override
	public String getCronExpression() {
		
		// An interval overrides any time from setTime; e.g. Hour6 gives minutes "0" and hours
		// "0/6", firing at 0:00, 6:00, 12:00 and 18:00.
		if(interval != null){
			cf.setValue(CronField.MINUTES, "0");
			cf.setValue(CronField.HOURS, "0/"+interval.getInterval());
		}else{
			cf.setValue(CronField.MINUTES, String.valueOf(minute));
			cf.setValue(CronField.HOURS, String.valueOf(hour));
		}
		
		return cf.getCronFormattedString();
	}	
}
