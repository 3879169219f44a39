/*
 * Supplies document-level default properties keyed by integer id, one instance per current locale
 * id. getForCurrentLocale copies every entry of the static base set into a new instance. It then
 * adds page-size values from getPageSize and tab widths from defaultTabWidthFor for that id, and
 * caches the result in localeCache. Instance getters cast lookups of fixed ids, so each id must
 * hold the type the base set or the per-locale build puts there.
 */
package document.model;

import app.io.LocaleHolder;
import app.io.StateFactory;

public final class DefaultProperties extends NodeStyle implements PropertySource {
    /**
     * The same four ids that getMarginLeft, getMarginTop, getMarginRight and getMarginBottom read,
     * each holding a BorderStyle2 in base.
     */
    public static final int[] marginIds = {2130, 2140, 2150, 2160};
    public static final Object lock = new Object();
    public static final ScaleFactors defaultPageSize = new ScaleFactors(1800, 1800, 1440, 1440);

    /**
     * Maps a locale id to its built DefaultProperties; every read and store goes through lock.
     */
    public static final StateFactory localeCache = new StateFactory(0);

    /**
     * Holds the locale-independent entries that the static block below fills in; each per-locale
     * instance starts as a copy of them.
     */
    public static final DefaultProperties base = new DefaultProperties();
    static {
        base.set(2030, 2);
        base.set(2040, false);
        base.set(2100, false);
        base.set(2340, 0);
        base.set(2440, 0);
        base.set(2450, false);
        base.set(2260, 12240);
        base.set(2270, 15840);
        base.set(2210, 1);
        base.set(2090, 0);
        base.set(2312, 0);
        base.set(2070, 0);
        base.set(2080, 0);
        base.set(2020, 0);
        base.set(2190, 0);
        base.set(2010, 0);
        base.set(2050, false);
        base.set(2200, 1);
        base.set(2110, 0);
        base.set(2120, 0);
        base.set(2400, 0);
        base.set(2180, 1);
        base.set(2360, true);
        base.set(2350, 1);
        base.set(2060, false);
        base.set(2380, new ColumnList());
        base.set(2410, false);
        base.set(2390, false);
        base.set(2140, new BorderStyle2());
        base.set(2160, new BorderStyle2());
        base.set(2130, new BorderStyle2());
        base.set(2150, new BorderStyle2());
        base.set(2220, 0);
        base.set(2240, 0);
        base.set(2230, true);
        base.set(2420, 0);
        base.set(2170, 0);
        base.set(2430, 0);
        base.set(2500, 1);
        base.set(2530, 0);
        base.set(2520, 1);
        base.set(2510, 0);
        base.set(2540, 0);
        base.set(2600, 3);
        base.set(2630, 2);
        base.set(2620, 1);
        base.set(2610, 0);
        base.set(2650, 0);
        base.set(2250, 0);
    }

    /**
     * Resolves the id against the instance for the current locale, building and caching that
     * instance on first use.
     */
    public static Object getDefaultProperty(int id) {
        return getForCurrentLocale().resolve(id);
    }

    public static DefaultProperties getForCurrentLocale() {
        int key = LocaleHolder.current().getId();

        DefaultProperties cached;
        // Only the cache read and the store are guarded, so building the instance happens outside
        // the lock.
        synchronized (lock) {
            cached = (DefaultProperties) localeCache.cached(key);
        }
        if (cached != null) return cached;

        DefaultProperties next = new DefaultProperties();

        for (int i = 0; i < base.getCount(); i++) {
            next.set(base.getKey(i), base.getValue(i));
        }

        // For example key -1 gets the shared defaultPageSize and a tab width of 720, since
        // defaultTabWidthFor is called with useMetric false.
        ScaleFactors pageSize = getPageSize(key);

        next.set(2280, pageSize.xDivisor);
        next.set(2290, pageSize.yMultiplier);
        next.set(2300, pageSize.xMultiplier);
        next.set(2310, pageSize.yNumerator);
        next.set(2320, defaultTabWidthFor(key, false));
        next.set(2330, defaultTabWidthFor(key, false));
        // Id 2370 is filled only here and not in base, so getDefaultTabWidth relies on reading a
        // per-locale instance.
        next.removeProperty(2370);
        next.set(2370, defaultTabWidthFor(key, false));

        synchronized (lock) {
            localeCache.store(false, next, key);
        }

        return next;
    }

    /**
     * useMetric changes the result only for -1; with false, both -1 and 1033 give 720 and every
     * other id gives 708.
     */
    public static int defaultTabWidthFor(int localeId, boolean useMetric) {
        switch (localeId) {
            case 1033:
                return 720;
            case -1:
                return useMetric ? 708 : 720;
            default:
                return 708;
        }
    }

    // page margins for a locale id; -1 gives the shared default instance
    public static ScaleFactors getPageSize(int size) {
        switch (size) {
            case -1:
                return defaultPageSize;
            case 1026:
            case 1029:
            case 1036:
            case 1043:
            case 1044:
            case 1045:
            case 1050:
            case 1053:
            case 1055:
            case 2060:
            case 2067:
            case 4108:
                return new ScaleFactors(1417, 1417, 1417, 1417);
            case 1030:
                return new ScaleFactors(1134, 1134, 1701, 1701);
            case 1031:
            case 2055:
            case 3079:
            case 4103:
            case 5127:
                return new ScaleFactors(1417, 1417, 1417, 1134);
            case 1032:
            case 1037:
            case 2052:
                return new ScaleFactors(1800, 1800, 1440, 1440);
            case 1033:
            case 2057:
            case 3081:
            case 4105:
            case 5129:
                return new ScaleFactors(1440, 1440, 1440, 1440);
            case 1040:
            case 2064:
                return new ScaleFactors(1417, 1134, 1134, 1134);
            case 1041:
                return new ScaleFactors(1701, 1701, 1985, 1701);
            case 1049:
            case 1092:
                return new ScaleFactors(1701, 850, 1134, 1134);
            case 1058:
                return new ScaleFactors(1417, 850, 850, 850);
            case 1063:
                return new ScaleFactors(1701, 567, 1701, 1134);
            case 1046:
            case 2058:
            case 2070:
            case 3082:
            case 11274:
            case 13322:
                return new ScaleFactors(1701, 1701, 1417, 1417);
            default:
                // Ids not listed above fall back on their low byte; for example 7177 & 0xFF is 9,
                // which gives 1440 on all four sides, and any low byte other than 7, 9 or 10 gives
                // 1417 on all four.
                switch (size & 0xFF) {
                    case 7:
                        return new ScaleFactors(1417, 1417, 1417, 1134);
                    case 9:
                        return new ScaleFactors(1440, 1440, 1440, 1440);
                    case 10:
                        return new ScaleFactors(1701, 1701, 1417, 1417);
                    default:
                        return new ScaleFactors(1417, 1417, 1417, 1417);
                }
        }
    }

    public int getSpacing() {
        return (Integer) lookup(2350);
    }

    public ColumnList getNoteSettings() {
        return (ColumnList) lookup(2380);
    }

    public int getDefaultTabWidth() {
        return (Integer) lookup(2370);
    }

    public boolean isHyphenationEnabled() {
        return (Boolean) lookup(2360);
    }

    /**
     * Writing either 2260 or 2270 first removes any stored 2090 value, then stores the new value.
     */
    @Override
    public void setProperty(int key, Object value) {
        if (key == 2260 || key == 2270) {
            removeProperty(2090);
        }

        store(key, value);
    }

    public BorderStyle2 getMarginBottom() {
        return (BorderStyle2) this.lookup(2160);
    }

    public BorderStyle2 getMarginTop() {
        return (BorderStyle2) this.lookup(2140);
    }

    public BorderStyle2 getMarginRight() {
        return (BorderStyle2) this.lookup(2150);
    }

    public BorderStyle2 getMarginLeft() {
        return (BorderStyle2) this.lookup(2130);
    }

    /**
     * Returns the shared cached instance for the current locale, not this object.
     */
    @Override
    public StyleOps toAttributes() {
        return getForCurrentLocale();
    }

}
