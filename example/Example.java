/*
 * Builds a cron expression firing Mondays and Fridays at 9:30, prints it, then prints the next
 * three fire times from now.
 */
import com.galtato.api.QuartzExpressionBuilder;
import com.galtato.api.common.Day;

import java.util.Date;

public class Example {

	public static void main(String[] args) {
		QuartzExpressionBuilder builder = new QuartzExpressionBuilder();
		String cron = builder.makeWeekBasedExpression().setDays(Day.Monday, Day.Friday).setTime(9, 30).getCronExpression();
		System.out.println(cron);
		for (Date date : builder.calcNextDates(new Date(), 3))
			System.out.println(date);
	}
}
