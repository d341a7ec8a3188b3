/*
 * Creates generators of each schedule kind, remembers the last one made as the current generator,
 * and previews upcoming fire times. Quartz is reached only through reflection: a trigger class is
 * loaded by name, given the cron expression and start time, then asked repeatedly for its next
 * fire time. Because of this the class needs no Quartz import, but Quartz must be on the classpath
 * when dates are calculated.
 */
package com.galtato.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QuartzExpressionBuilder {	

	CronExpressionGenerator cronExpressionGenerator;
		
	public MinuteBasedExpression makeMinuteBasedExpression(){
		MinuteBasedExpression exp = new MinuteBasedExpression();
		cronExpressionGenerator = exp;
		return exp;
	}
	
	public HourBasedExpression makeHourBasedExpression(){
		HourBasedExpression exp = new HourBasedExpression();
		cronExpressionGenerator = exp;
		return exp;
	}
	
	public DayBasedCronExpression makeDayBasedExpression(){
		DayBasedCronExpression exp = new DayBasedCronExpression();
		cronExpressionGenerator = exp;
		return exp;
	}
	
	public WeekBasedExpression makeWeekBasedExpression(){
		WeekBasedExpression exp = new WeekBasedExpression();
		cronExpressionGenerator = exp;
		return exp;
	}
	
	public MonthBasedExpression makeMonthBasedExpression(){
		MonthBasedExpression exp = new MonthBasedExpression();
		cronExpressionGenerator = exp;
		return exp;
	}
	
	public YearBasedExpression makeYearBasedExpression(){
		YearBasedExpression exp = new YearBasedExpression();
		cronExpressionGenerator = exp;
		return exp;
	}
	
	public CronExpressionGenerator getCronExpressionGenerator(){
		return cronExpressionGenerator;
	}
	
	/**
	 * Calculate next dates of trigger (by using quartz) after given start date.
	 * @param startDate
	 * @param count
	 * @return
	 */
	public List<Date> calcNextDates(Date startDate,int count)
	{
		// Relies on a prior make...Expression call to have set the current generator.
		String cronExpression = cronExpressionGenerator.getCronExpression();
		
		return calcNextDates(cronExpression, startDate, count);
	}
	
	public List<Date> calcNextDates(String cronExpression,Date startDate,int count)
	{
		List<Date> nextDateList = new ArrayList<Date>();		
		Object trigger = initTrigger(cronExpression,startDate);
		
		Method m;
		try {
			m = trigger.getClass().getMethod("getFireTimeAfter", Date.class);
		} catch (Exception e) {
			throw new RuntimeException(e);
		} 
		
		// Each result becomes the start for the next call, so the list holds count consecutive
		// fire times; a count of zero or less returns an empty list.
		for (int i = 0; i < count; i++) {
			Date nextDate = null;
			try {
				nextDate = (Date) m.invoke(trigger,startDate);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			
			nextDateList.add(nextDate);
			startDate = nextDate;
		}
		return nextDateList;
	}
	
	private Object initTrigger(String cronExpression,Date startTime)
	{
		try {
			// Tries the trigger implementation class first and falls back to
			// org.quartz.CronTrigger only when that class is not found; any other failure is
			// rethrown as a RuntimeException.
			Class clazz = Class.forName("org.quartz.impl.triggers.CronTriggerImpl"); 
			return initTriggerWithCronObj(clazz,cronExpression,startTime);
		}catch(ClassNotFoundException e){
			try {
				Class clazz = Class.forName("org.quartz.CronTrigger"); 
				return initTriggerWithCronObj(clazz,cronExpression,startTime);
			} catch (Exception e1) {				
				throw new RuntimeException(e1);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	private Object initTriggerWithCronObj(Class clazz,String cronExpression,Date startTime)throws Exception{
		// Needs a public no-argument constructor plus public setCronExpression(String) and
		// setStartTime(Date); an expression the trigger rejects surfaces as the
		// InvocationTargetException thrown by invoke.
		Object cron = clazz.newInstance();
		
		Method mSetCronExp = clazz.getMethod("setCronExpression", String.class);
		Method mSetStartTime = clazz.getMethod("setStartTime", Date.class);
		
		mSetCronExp.invoke(cron, cronExpression);
		
		mSetStartTime.invoke(cron, startTime);
		
		return cron;
	}
}
