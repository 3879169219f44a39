/*
 * Calendar with id 3 that hands nearly every date query to an EraCalculator built over the shared
 * ERAS table, passing either the date or its ticks. Its range runs from ERA_START up to
 * TableWidth.MAX_DATE.
 */
package app.io;

public final class EraChronology extends CalendarBase {

    public static final TableWidth ERA_START = new TableWidth(1868, 9, 8);
    public static final Era[] ERAS = EraCalculator.createEras(3);

    /**
     * Each instance gets its own calculator, linked back to this calendar, but every instance
     * shares the static ERAS array.
     */
    public final EraCalculator calculator = new EraCalculator(this, ERAS);

    @Override
    public final int computeId() {
        return 3;
    }

    @Override
    public final int getYearLength(TableWidth date) {
        return calculator.yearLength(date);
    }

    @Override
    public final int getMonthLength(TableWidth date) {
        // Month length and era are both read through datePart on the raw ticks, with selector 2
        // here and 3 in getEra.
        return calculator.datePart(2, date.ticks());
    }

    @Override
    public final int getDayOfYear(TableWidth date) {
        return calculator.dayOfYear(date);
    }

    @Override
    public final int getDayOfWeek(TableWidth date) {
        return calculator.dayOfWeek(date);
    }

    @Override
    public final int getEra(TableWidth date) {
        return calculator.datePart(3, date.ticks());
    }

    @Override
    public final TableWidth createDate(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        return calculator.createDate(year, month, day, hour, minute, second, millisecond);
    }

    @Override
    public final boolean isLeapYear(int year, int era) {
        // The year counts within the given era, so the calculator is given the era as well.
        return calculator.isLeap(year, era);
    }

    @Override
    public final void clearCache() {
        // Clears nothing; it only checks that the calculator's maxYear is at least 2029 and throws
        // IllegalArgumentException when it is lower, e.g. for a maxYear of 2028.
        if (2029 > calculator.maxYear) {
            throw new IllegalArgumentException("Parameter name: ArgumentOutOfRange_Range");
        }
    }

    @Override
    public final int[] getFieldMinimums() {
        return calculator.fieldMinimums();
    }

    @Override
    public final TableWidth getMinDate() {
        return ERA_START;
    }

    @Override
    public final TableWidth getMaxDate() {
        return TableWidth.MAX_DATE;
    }
}
