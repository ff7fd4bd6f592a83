/*
 * Stores and applies the app's UI language, kept under a key in the default SharedPreferences.
 * getSelectedLanguage resolves a language from the saved value or a caller's fallback. setLocale
 * saves that language, sets the JVM default Locale and returns a context configured for it. On API
 * 24 and above the result is a new configuration context, and below that the given context's
 * resources are updated in place, so callers must use the returned context.
 */
package com.mivazo;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.preference.PreferenceManager;

import com.mivazo.utilities.ExceptionLogger;

import java.util.Locale;

public class LocaleHelper {

	/**
	 * With a null context this returns "en"; otherwise the saved language, or the device's
	 * language if none is saved.
	 */
	public static String getDefaultLanguage(Context context) {
		String language = "en";
		if (context != null) {
			String deviceLanguage = Locale.getDefault().getLanguage();
			language = getSelectedLanguage(context, deviceLanguage);
		}
		return language;
	}

	/**
	 * The defaultValue is used only when no language is saved; a null context yields "en" whatever
	 * default is passed.
	 */
	public static String getSelectedLanguage(Context context, String defaultValue) {
		String language = "en";
		if (context != null) {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
			language = preferences.getString("Language.Helper.Selected.Language", defaultValue);
		}
		return language;
	}

	/**
	 * Reads a separate key with "en_US" as its null-context result; nothing in this class writes
	 * that key.
	 */
	public static String getSelectedServerLanguage(Context context, String defaultValue) {
		String language = "en_US";
		if (context != null) {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
			language = preferences.getString("Language.Helper.Selected.Server.Language", defaultValue);
		}
		return language;
	}

	/**
	 * Differs from applyLanguage only in its fallback: the device language here, the caller's
	 * value there.
	 */
	public static Context applySavedLanguage(Context context) {
		String deviceLanguage = Locale.getDefault().getLanguage();
		String language = getSelectedLanguage(context, deviceLanguage);
		return setLocale(context, language);
	}

	public static Context applyLanguage(Context context, String defaultValue) {
		String language = getSelectedLanguage(context, defaultValue);
		return setLocale(context, language);
	}

	private static void saveLanguage(Context context, String language) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor preferenceEditor = preferences.edit();
		preferenceEditor.putString("Language.Helper.Selected.Language", language);
		preferenceEditor.apply();
	}

	public static Context setLocale(Context context, String language) {
		// Saving comes first, so the language persists even if applying the configuration later
		// fails and is only logged.
		saveLanguage(context, language);
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return updateConfigurationApi24(context, locale);
		} else {
			return updateConfigurationLegacy(context, locale);
		}
	}

	@TargetApi(Build.VERSION_CODES.N)
	private static Context updateConfigurationApi24(Context context, Locale locale) {
		Configuration config = null;
		if (context != null) {
			try {
				config = context.getResources().getConfiguration();
				config.setLocale(locale);
				LocaleList localeList = new LocaleList(locale);
				LocaleList.setDefault(localeList);
				config.setLocales(localeList);
				config.setLayoutDirection(locale);
				context = context.createConfigurationContext(config);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			}
		}
		return context;
	}

	/**
	 * Works on a copy of the configuration and retries the copy once if it fails.
	 * updateConfiguration then changes the given context's resources in place, so the same context
	 * is returned.
	 */
	private static Context updateConfigurationLegacy(Context context, Locale locale) {
		Configuration config = null;
		if (context != null && locale != null) {
			try {
				config = new Configuration(context.getResources().getConfiguration());
			} catch (Exception e) {
				try {
					// Retry
					config = new Configuration(context.getResources().getConfiguration());
				} catch (Exception e1) {
					ExceptionLogger.logException(e1);
				}
			}
			try {
				if (config != null) {
					config.locale = locale;
					// Layout direction is only available from API 17, so older devices keep their
					// current text direction.
					if (Build.VERSION.SDK_INT >= 17) {
						config.setLayoutDirection(locale);
					}
					context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			}
		}
		return context;
	}
}
