/*
 * Drops leftover milliseconds: 125999 ms is 125 s, shown as 02:05; past 99 minutes the minutes
 * widen, as in 100:00.
 */
package tai.hljh.meeting.util;

import java.util.Locale;

/** Milliseconds as "mm:ss". */
public class TimeFormatter {
    public String format(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
