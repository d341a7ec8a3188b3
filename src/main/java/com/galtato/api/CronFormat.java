/*
 * Holds the seven fields of a Quartz cron expression in a map keyed by CronField and joins them
 * into one space-separated string in field order. The constructor seeds defaults through clear(),
 * generators overwrite fields with setValue, and getCronFormattedString only builds once every
 * field is set and non-empty.
 */
package com.galtato.api;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CronFormat implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private Map<CronField,String> cronValues = new HashMap<CronField, String>();
	
	public CronFormat(){
		clear();
	}
	
	@Override
	public String toString() {
		return cronValues.toString();
	}
	
	public void setValue(CronField cronField,String value){
		cronValues.put(cronField, value);
	}
	
	public String getValue(CronField cronField){
		return cronValues.get(cronField);
	}
	
	/**
	 * All fields values are set ?
	 * @return
	 */
	public boolean isFull() {
		for (CronField field : CronField.values()) {
			if(!cronValues.containsKey(field))  
				return false;
			
			String value = cronValues.get(field);
			if (value == null || value.length() <= 0) 
				return false;
		}
		
		return true;
	}
	
	public String getCronFormattedString() {
		// Fails fast here so an unset field never appears as the text "null" inside the
		// expression.
		if(!isFull()) throw new IllegalStateException("All cron values must be set before creating cron format");
		
		String str = "";
		str = str + cronValues.get(CronField.SECONDS) + " " 
				  + cronValues.get(CronField.MINUTES) + " ";
		str = str + cronValues.get(CronField.HOURS) + " "
				  + cronValues.get(CronField.DAY_OF_MONTH) + " ";
		str = str + cronValues.get(CronField.MONTH) + " " 
				  + cronValues.get(CronField.DAY_OF_WEEK) + " "
				  + cronValues.get(CronField.YEAR);
		
		return str;
	}
	
	/**
	 * After clear(), HOURS is the only field left unset, so isFull() stays false until a caller
	 * supplies it; the defaults mean second 0, minute 0, every day of every month, any year.
	 */
	public void clear(){
		cronValues.clear();
		cronValues.put(CronField.SECONDS, "0");
		cronValues.put(CronField.MINUTES, "0");
		
		cronValues.put(CronField.YEAR, "*");
		cronValues.put(CronField.MONTH, "*");
		cronValues.put(CronField.DAY_OF_MONTH, "1/1");
		cronValues.put(CronField.DAY_OF_WEEK, "?");
	}
}
