/*
 * Builds one shared default font-substitution configuration in a static initializer. A
 * substitution XML resource is chosen by platform (osKind 1, then Android, otherwise the third
 * file) and loaded into the document-fonts lookup. It then wires user, substitute and extra rules,
 * a disabled empty system-font table, a cache and a source set, all sharing one lock object. Any
 * load failure is wrapped in a RuntimeException, which makes class initialization fail.
 */
package document.model;

import app.io.BlockUtil;
import app.io.DefaultProvider;
import app.io.EmptyTable;
import app.io.FontFamily;
import app.io.Platform;
import app.io.ResourceContext;
import app.io.SourceEntry;
import app.io.SourceSet;
import app.io.StreamReader;
import app.io.StringUtils;
import app.io.SubstitutionTable;
import app.io.TableDefaults;

public final class TableSubstitutions {

	public FontFamily resolver;

	/**
	 * Returns the default font substitution configuration applicable to the
	 * current platform.
	 */
	public static final TableSubstitutions DEFAULT;
	public Object lock;
	public SourceSet fontMap;
	public BookmarkHandle cache;
	public ContentContext registry;

	static {
		TableSubstitutions target = new TableSubstitutions();

		Object lock = new Object();
		target.lock = lock;

		// The cache shares the configuration's lock, so all parts serialize on one monitor.
		BookmarkHandle cache = new BookmarkHandle(10, false);
		cache.provider = DefaultProvider.getInstance();
		cache.lock = lock;
		target.cache = cache;

		ContentContext registry = new ContentContext(0, false);

		FieldLookup fontResolver = new FieldLookup(lock, 1);
		if (Platform.osKind == 1) {
			try {
				// ensure the loader classes are initialized
				TableDefaults defaults = SubstitutionTable.defaults;
				ResourceLocator locator = ResourceContext.current;
				StreamReader reader = StringUtils.openResource("Aspose.Resources.TableSubstitutionLinux.xml", BlockUtil.class);
				SubstitutionTable config;
				// The reader is disposed even when load throws; the exception is then wrapped
				// below.
				try {
					config = SubstitutionTable.load(reader);
				} finally {
					reader.dispose();
				}
				// The lookup target is assigned under the shared lock, the same monitor its users
				// hold.
				synchronized (lock) {
					fontResolver.target = config;
				}
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		} else if (Platform.isAndroid()) {
			try {
				TableDefaults defaults = SubstitutionTable.defaults;
				ResourceLocator locator = ResourceContext.current;
				StreamReader reader = StringUtils.openResource("Aspose.Resources.TableSubstitutionAndroid.xml", BlockUtil.class);
				SubstitutionTable config;
				try {
					config = SubstitutionTable.load(reader);
				} finally {
					reader.dispose();
				}
				synchronized (lock) {
					fontResolver.target = config;
				}
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		} else {
			try {
				TableDefaults defaults = SubstitutionTable.defaults;
				ResourceLocator locator = ResourceContext.current;
				StreamReader reader = StringUtils.openResource("Aspose.Resources.TableSubstitutionWin.xml", BlockUtil.class);
				SubstitutionTable config;
				try {
					config = SubstitutionTable.load(reader);
				} finally {
					reader.dispose();
				}
				synchronized (lock) {
					fontResolver.target = config;
				}
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		}
		registry.documentFonts = fontResolver;

		registry.userFonts = new SubstitutionRule(lock, 1);
		registry.substituteFonts = new SubstitutionRule(lock, 0);

		FieldLookup fontDictionary = new FieldLookup(lock, 0);
		// System fonts start from an empty table and are switched off, so only the loaded table
		// and the rules take part.
		fontDictionary.target = new EmptyTable();
		registry.systemFonts = fontDictionary;
		synchronized (lock) {
			// Java monitors are reentrant, so taking the same lock twice here cannot deadlock.
			synchronized (lock) {
				fontDictionary.enabled = false;
			}
		}

		registry.extraFonts = new SubstitutionRule(lock, 2);

		target.registry = registry;
		synchronized (lock) {
			// The font map starts with a single DefaultSource.
			target.fontMap = new SourceSet(new SourceEntry[] { new DefaultSource() });
		}

		// Assigned last, so DEFAULT is published only after every part above is set.
		DEFAULT = target;
	}

}
