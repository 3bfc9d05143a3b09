/*
 * Offers one static helper that derives a context for a given language code.
 */
package b.b.b.a.b.d;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The app's language switch.
 */
public class LanguageContext {
    /**
     * Returns a context whose resources are those of the given language ("en" or "zh"); the given
     * context's own resources are not changed.
     */
    public static Context forLanguage(Context context, String language) {
        // Copied, so setLocale changes only the new configuration and not the one the given
        // context uses.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        // The caller must look up resources through the returned context to get the chosen
        // language.
        return context.createConfigurationContext(configuration);
    }
}
