/*
 * Gives callers a locale-switched context without changing the one passed in.
 */
package localization

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

object LanguageManager {

    /** A context whose resources resolve in the language of langCode. */
    fun applyLanguage(context: Context, langCode: String): Context {
        // Works on a copy so the passed context's configuration stays as it was.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(langCode))
        return context.createConfigurationContext(configuration)
    }
}
