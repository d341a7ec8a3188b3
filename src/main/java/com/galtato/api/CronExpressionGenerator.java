package com.galtato.api;

/**
 * Expression generator interface for implementation 
 * of custom quartz custom builders.
 *
 */
public interface CronExpressionGenerator {

	/**
	 * Quartz cron expression generator.
	 * At least, call any setter method. i.e.
	 * setForEveryDay
	 * 
	 * @return Cron expression after is initialized 
	 * by setter methods.
	 */
	public String getCronExpression();
}
