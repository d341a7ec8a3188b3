/*
 * Builds a Quartz expression firing every N minutes of every hour, writing minutes "0/N" and hours
 * "*". getCronExpression only formats, so it throws IllegalStateException until setInterval has
 * supplied the HOURS field; getBy throws for null or unlisted numbers.
 */
package com.galtato.api;

public class MinuteBasedExpression implements CronExpressionGenerator{
	
	public enum MinuteInterval{
		Min1(1),Min2(2),Min3(3),Min4(4),Min5(5),Min6(6),Min10(10),Min15(15),Min20(20),Min30(30);
		private int interval;
		private MinuteInterval(int interval){
			this.interval = interval;
		}
		public int getInterval() {
			return interval;
		}
		public static MinuteInterval getBy(Integer interval) {
			for(MinuteInterval minuteInterval:MinuteInterval.values())
				if(interval!=null && interval.equals(minuteInterval.getInterval()))
					return minuteInterval;		
			throw new IllegalStateException("No suitable interval found for interval="+interval);
		}
	};
	
	CronFormat cf = new CronFormat();
	
	private void setInterval(int interval){
		cf.setValue(CronField.HOURS, "*");
		cf.setValue(CronField.MINUTES, "0/"+interval);
	}
	
	public void setInterval(MinuteInterval interval){
		setInterval(interval.getInterval());
	}

	@Override
	public String getCronExpression() {
		return cf.getCronFormattedString();
	}
}
