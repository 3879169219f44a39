/*
 * Abstract calendar base. Subclasses supply an integer id through computeId, plus date arithmetic
 * over TableWidth values. The base maps that id to a cached calendar kind, checks time-of-day
 * input and makes type-checked clones. getCalendarKind reads calendarId, and through it computeId,
 * only while cachedKind is still -1, so the id is asked for once per instance unless the field is
 * reset.
 */
package app.io;

public abstract class CalendarBase implements Cloneable {
    /**
     * -1 means the kind has not been worked out yet. The field is public, so writing -1 back makes
     * getCalendarKind ask for the id again.
     */
    public int cachedKind = -1;

    public static long timeOfDayTicks(int hour, int minute, int second) {
        // Each part must be in range: hour 0 to 23, minute and second 0 to 59. For example,
        // 24:00:00 or 10:60:00 throws before any ticks are computed.
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60 || second < 0 || second >= 60) {
            throw new IllegalArgumentException("ArgumentOutOfRange_BadHourMinuteSecond");
        }

        // The first term is zero, so the result equals TimeTicks.fromTime for the checked values.
        return 0L * 10000L + TimeTicks.fromTime(hour, minute, second);
    }

    // Computed from the calendar id on first use and cached
    public final int getCalendarKind() {
        // The kind is stored only after a recognized id, so an unknown id throws again on every
        // call and is never cached.
        if (cachedKind == -1) {
            // Id 0 gives kind 0, ids 1, 2 and 4 through 23 give kind 1, and id 3 gives kind 4. Any
            // other id, such as 24 or -1, is rejected.
            switch (calendarId()) {
                case 0:
                    cachedKind = 0;
                    break;
                case 1:
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    cachedKind = 1;
                    break;
                case 3:
                    cachedKind = 4;
                    break;
                default:
                    throw new IllegalArgumentException("BaseCalendarID");
            }
        }

        return cachedKind;
    }

    public int calendarId() {
        return computeId();
    }

    public abstract int computeId();

    public final Object copy() {
        Object copy;
        try {
            // The checked CloneNotSupportedException is rewrapped as IllegalStateException, so
            // callers need no try block. With the default Object.clone, the copy carries the
            // current cachedKind.
            copy = clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        ((CalendarBase) copy).getClass();
        return copy;
    }

    public abstract int[] getFieldMinimums();

    public abstract int getDayOfWeek(TableWidth date);

    public abstract int getDayOfYear(TableWidth date);

    public abstract TableWidth getMinDate();

    public abstract TableWidth getMaxDate();

    public abstract void clearCache();

    public abstract int getEra(TableWidth date);

    public abstract boolean isLeapYear(int year, int era);

    public abstract TableWidth createDate(int year, int month, int day, int hour, int minute, int second, int fraction);

    public abstract int getMonthLength(TableWidth date);

    public abstract int getYearLength(TableWidth date);
}
