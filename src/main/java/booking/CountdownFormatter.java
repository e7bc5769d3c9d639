/*
 * Formats a countdown as minutes and seconds, with static helpers that turn a target time or
 * elapsed seconds into a zero-padded mm:ss string.
 */
package booking;

import java.util.Calendar;
import java.util.Date;

import in.braneren.trainmanandroidapp.BranerenUtils;

public interface CountdownFormatter {
    String formatSeconds(long totalSeconds);

    final class CountdownHelpersKt {
        /**
         * Gives text only inside a ten-minute window: the gap from now to date via millisBetween,
         * in whole seconds, must be 0 to 599, otherwise null; a null date becomes -1 and also
         * yields null.
         */
        public static String remainingText(CountdownFormatter
                                                   formatter, Date date) {
            long sec;
            if (date != null) {
                sec = BranerenUtils.millisBetween(Calendar.getInstance().getTime(), date) / 1000;
            } else {
                sec = -1L;
            }
            if (0 <= sec && sec < 600) {
                return formatter.formatSeconds(sec);
            } else {
                return null;
            }
        }

        /**
         * Zero-pads both parts to two digits; for example 125 gives min 2 and seconds 5, so
         * "02:05".
         */
        public static String formatDuration(CountdownFormatter formatter, long sec) {
            int min = (int) (sec / 60);
            long seconds = sec - min * 60;

            String minStr = "" + min;
            String minutes = min < 10 ? "0" + minStr : minStr;

            String secStr = "" + seconds;
            String seconds2 = seconds < 10 ? "0" + secStr : secStr;
            return minutes + ":" + seconds2;
        }

        /**
         * Counts down from ten minutes: 125 elapsed seconds gives 475, shown as "07:55".
         */
        public static String formatRemaining(CountdownFormatter formatter, long sec) {
            return formatDuration(formatter, 10 * 60 - sec);
        }
    }
}
