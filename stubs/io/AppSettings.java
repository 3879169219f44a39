// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public class AppSettings {
    public static io.AppSettings.Instance getInstance() {
        return null;
    }

    public static class Instance {
        public static class LocaleSource {
            public app.io.WriterSettings.Locale getLocale() {
                return null;
            }
        }

        public io.AppSettings.Instance.LocaleSource localeSource;
    }
}
