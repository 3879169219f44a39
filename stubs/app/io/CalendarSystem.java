// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface CalendarSystem {
    int getDayOfMonth(CalendarDate a0);

    int getDayOfWeek(CalendarDate a0);

    int getMonth(CalendarDate a0);

    int getYear(CalendarDate a0);

    boolean isLeapYear(Object a0, int a1);
}
