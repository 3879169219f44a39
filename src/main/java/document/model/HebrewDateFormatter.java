/*
 * Formats the month, day and year fields of dates from a Hebrew calendar model into transliterated
 * names or plain numbers, and reports he-IL as its locale. isSupportedField accepts only 'M', 'd'
 * and 'y', whatever the count. formatField throws IllegalArgumentException for any other field and
 * for values outside its tables.
 */
package document.model;

import app.io.CalendarDate;
import app.io.CalendarSystem;
import app.io.LocaleInfo;
import app.io.LocaleTable;
import app.io.Locales;

public final class HebrewDateFormatter extends BaseDateFormatter {
    public HebrewDateFormatter(CalendarSystem calendarModel) {
        super(calendarModel);
    }

    @Override
    public final boolean isSupportedField(char field, int count) {
        // Returns true only for fields this class formats itself.
        return field == 'M' || field == 'd' || field == 'y';
    }

    @Override
    public final String formatField(CalendarDate date, char field, int count) {
        int monthValue;
        CalendarSystem calendar = (CalendarSystem) model;
        switch (field) {
            case 'M':
                // The model's month numbers are shifted onto one 14-entry table. In a common year,
                // months after the sixth move up by 2, so month 6 stays Adar and month 7 becomes
                // Nissan. In a leap year, months after the fifth move up by 1, so month 6 is Adar
                // Alef, 7 is Adar Beit and 8 is Nissan.
                monthValue = calendar.getMonth(date);
                // Leap years carry Adar Alef and Adar Beit, other years only Adar
                if (!calendar.isLeapYear(calendar.getYear(date), 0))
                {
                    if (monthValue > 6)
                    {
                        monthValue += 2;
                    }
                }
                else if (monthValue > 5)
                {
                    monthValue++;
                }
                switch (monthValue) {
                    case 1:
                        return "Tishrei";
                    case 2:
                        return "Cheshvan";
                    case 3:
                        return "Kislev";
                    case 4:
                        return "Tevet";
                    case 5:
                        return "Shevat";
                    case 6:
                        return "Adar";
                    case 7:
                        return "Adar Alef";
                    case 8:
                        return "Adar Beit";
                    case 9:
                        return "Nissan";
                    case 10:
                        return "Iyar";
                    case 11:
                        return "Sivan";
                    case 12:
                        return "Tamuz";
                    case 13:
                        return "Av";
                    case 14:
                        return "Elul";
                    default:
                        throw new IllegalArgumentException();
                }
            case 'd':
                // A count above 2 gives the weekday name, from day-of-week 0 as Yom Rishon through
                // 6 as Shabat. Otherwise the day of month is printed without padding, so day 5
                // gives "5" even for a count of 2.
                if (count > 2) {
                    switch (calendar.getDayOfWeek(date)) {

                        case 0:
                            return "Yom Rishon";
                        case 1:
                            return "Yom Sheni";
                        case 2:
                            return "Yom Shlishi";
                        case 3:
                            return "Yom Revi'i";
                        case 4:
                            return "Yom Chamishi";
                        case 5:
                            return "Yom Shishi";
                        case 6:
                            return "Shabat";
                        default:
                            throw new IllegalArgumentException();
                    }
                }
                return Integer.toString(calendar.getDayOfMonth(date));
            case 'y':
                // The year is printed in full with no padding, whatever the count.
                return Integer.toString(calendar.getYear(date));
            default:
                throw new IllegalArgumentException();
        }
    }
    /**
     * A shared locale instance, built once in the static initializer.
     */
    public static final LocaleInfo HEBREW_LOCALE;

    static {
        LocaleTable table = Locales.DEFAULT;
        HEBREW_LOCALE = new LocaleInfo("he-IL", 0);
    }

    @Override
    public final LocaleInfo getLocale() {
        return HEBREW_LOCALE;
    }
}
