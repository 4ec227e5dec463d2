/*
 * Splits a millisecond count into days, hours, minutes and seconds through setTotalMillis and
 * formats them as a two-digit clock. The fields stay zero until setTotalMillis is called.
 */
package app.spans;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class TimeSpan {
    public long totalMillis;

    public long days;
    public long hours;
    public long minutes;
    public long seconds;

    public TimeSpan(){}

    public long getDays() {
        return days;
    }

    public long getHours() {
        return hours;
    }

    public long getMinutes() {
        return minutes;
    }

    public long getSeconds() {
        return seconds;
    }

    /**
     * Days are folded into hours, so the hour part can exceed 23 or two digits; e.g. 90061000 ms
     * gives "25:01:01".
     */
    public String toClockString(){
        String clockString = "";
        String newFormatter = "00";

        NumberFormat decimalFormat = new DecimalFormat(newFormatter);
        clockString += decimalFormat.format(this.hours + this.days * 24);
        clockString += ":";

        clockString += decimalFormat.format(this.minutes);
        clockString += ":";

        clockString += decimalFormat.format(this.seconds);

        return clockString;
    }

    /**
     * Matches toClockString but puts spaces around each colon, e.g. "25 : 01 : 01".
     */
    public String toSpacedString(){
        String clockString = "";
        String newFormatter = "00";

        NumberFormat decimalFormat = new DecimalFormat(newFormatter);
        clockString += decimalFormat.format(this.hours + this.days * 24);
        clockString += " : ";

        clockString += decimalFormat.format(this.minutes);
        clockString += " : ";

        clockString += decimalFormat.format(this.seconds);

        return clockString;
    }

    /**
     * Each unit takes what the larger ones leave. For example, 90061000 ms is 1 day, leaving
     * 3661000 for 1 hour, 61000 for 1 minute and 1000 for 1 second. Any leftover below a second is
     * dropped.
     */
    public void setTotalMillis(long millis){
        this.totalMillis = millis;
        this.days = this.totalMillis / (1000 * 60 * 60 * 24);

        long remains = millis - this.days * (1000 * 60 * 60 * 24);
        this.hours = remains / (1000 * 60 * 60);

        remains = remains - this.hours * (1000 * 60 * 60);
        this.minutes = remains / (1000 * 60);

        remains = remains - this.minutes * (1000 * 60);
        this.seconds = remains / 1000;
    }
}
