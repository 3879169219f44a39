/*
 * Keeps the default for each numbered property in a static StateFactory that is filled once when
 * the class loads. Each instance also carries its own values table and a parent reference, and
 * setDefault writes into that values table.
 */
package document.model;

import app.io.StateFactory;

public final class PropertyDefaults {

	public static final StateFactory DEFAULTS;

	// Default value of each property, keyed by property index
	static {
		StateFactory defaults;

		// Every call passes false first, then the value, then the property index.
		defaults = new StateFactory(0);

		defaults
				.put(false, 90.0, 0);
		defaults.put(false, true, 1);
		defaults.put(false, true, 2);
		defaults.put(false, 0, 3);

		defaults
				.put(false, -Double.MAX_VALUE, 4);
		defaults.put(false, false, 5);
		defaults.put(false, 0, 6);
		defaults.put(false, false, 7);
		defaults.put(false, false, 8);
		// Index 9 is skipped, so it gets no entry here.
		defaults.put(false, false, 10);
		defaults.put(false, false, 11);
		defaults.put(false, 0, 12);
		defaults.put(false, false, 13);
		// A NaN default is unequal to itself under ==, so code testing for this default must use
		// Double.isNaN or Double.compare.
		defaults
				.put(false, Double.NaN, 14);
		// Indices 15 and 20 default to the empty string.
		defaults.put(false, "", 15);
		defaults
				.put(false, Double.NaN, 16);
		defaults
				.put(false, Double.NaN, 17);
		defaults.put(false, false, 18);
		defaults
				.put(false, Double.NaN, 19);
		defaults.put(false, "", 20);
		// Values keep their literal boxed types: 100 here is an Integer, while 0.0 at indices 23
		// and 66 is a Double, so a reader must cast to the matching type.
		defaults.put(false, 100, 21);
		defaults.put(false, false, 22);
		defaults.put(false, 0.0, 23);
		defaults.put(false, true, 24);
		defaults.put(false, 0, 25);
		defaults
				.put(false, Double.NaN, 26);
		// Index 27 is the only negative integer default.
		defaults.put(false, -1, 27);

		defaults.put(false, false, 28);
		defaults.put(false, 0, 29);
		defaults.put(false, 0, 30);
		defaults.put(false, 12, 31);
		defaults.put(false, false, 32);
		defaults.put(false, false, 33);
		defaults.put(false, false, 34);
		defaults
				.put(false, Double.NaN, 35);
		defaults.put(false, false, 36);
		defaults
				.put(false, Double.NaN, 37);
		defaults
				.put(false, Double.NaN, 38);
		defaults.put(false, 0, 39);
		defaults.put(false, 0, 40);
		defaults.put(false, false, 41);
		defaults.put(false, 0, 42);
		defaults.put(false, false, 43);
		defaults.put(false, false, 44);
		defaults.put(false, false, 45);
		defaults.put(false, 0, 46);
		defaults.put(false, false, 47);
		defaults.put(false, 0, 48);
		defaults.put(false, 0, 49);
		defaults.put(false, 0, 50);
		defaults.put(false, false, 51);
		defaults
				.put(false, Double.NaN, 52);
		defaults.put(false, 0, 53);
		defaults.put(false, 0, 54);
		defaults
				.put(false, Double.NaN, 55);
		defaults.put(false, false, 56);
		defaults.put(false, false, 57);
		defaults.put(false, false, 58);
		defaults.put(false, true, 59);
		defaults.put(false, false, 60);
		defaults.put(false, false, 61);
		defaults.put(false, 0, 62);
		defaults.put(false, 0, 63);
		defaults.put(false, false, 64);
		defaults.put(false, true, 65);
		defaults.put(false, 0.0, 66);
		DEFAULTS = defaults;
	}

	public static RunPropertyParser2 parser;

	public PropertyDefaults parent;
	public StateFactory values;

	/**
	 * This writes into this instance's values and leaves the shared DEFAULTS untouched. values has
	 * no initializer, so it must be assigned before this call.
	 */
	public final void setDefault(int id, Object value) {
		values.put(false, value, id);
	}

}
