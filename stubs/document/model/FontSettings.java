// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FontSettings {
    public FontSpecHolder fontSpecs;

    public static class Compatibility {
        public boolean isSet() {
            return false;
        }
    }

    public document.model.FontSettings.Compatibility compatibility;

    public CompatibilityLevel compatibilityLevel;

    public Object compatibilityMode;

    public document.model.FontSettings.DataBindingValue dataBinding;

    public static class DataBindingValue {
        public Object entries;
    }

    public document.model.FontSettings.DefaultsValue defaults;

    public static class DefaultsValue {
        public int value;

        public void assign(int a0) {
        }
    }

    public int defaultTabStop;

    public boolean defaultWidowControl;

    public Object differentLeftPages;

    public document.model.FontSettings.FlagsValue flags;

    public static class FlagsValue {
        public void set(int a0, boolean a1) {
        }
    }

    public boolean isEnabled() {
        return false;
    }

    public static class Locale {
        public Object getName() {
            return null;
        }
    }

    public document.model.FontSettings.Locale locale;

    public static class MailMerge {
        public MailMergeData data;
    }

    public document.model.FontSettings.MailMerge mailMerge;

    public static class Protection {
        public Object hashValue;
    }

    public document.model.FontSettings.Protection protection;

    public static class Rsids {
        public void add(int a0) {
        }
    }

    public document.model.FontSettings.Rsids rsids;

    public Object subject;

    public Object tabStops;

    public document.model.FontSettings.ThemeLanguagesValue themeLanguages;

    public static class ThemeLanguagesValue {
        public Object complexScript;

        public Object eastAsian;

        public Object latin;
    }

    public Object title;

    public Object trackChanges;

    public WriteProtection writeProtection;
}
