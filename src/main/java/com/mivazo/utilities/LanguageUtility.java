/*
 * Localizes URLs and UI text between English and Hindi. getLanguage reads the locale stored by
 * LocaleHelper and falls back to "en"; the other methods compare that code against
 * AppConstants.defaultLanguage and hindiLanguage. For Hindi, translations come from the map held
 * by the DashboardActivity view model, so the context passed in must be that activity. Any other
 * context makes the cast throw, which each method catches and answers with the untranslated text.
 * Failures are logged through ExceptionLogger and never reach the caller.
 */
package com.mivazo.utilities;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mivazo.LocaleHelper;
import com.mivazo.dashboard.activities.DashboardActivity;

public class LanguageUtility {

    public static String appendLanguageParam(Context context, String url, String multiLangFlag) {
        try {
            String webUrl;
            if (url != null) {
                webUrl = url;

                if (!AppUtils.isNullOrEmpty(multiLangFlag) && multiLangFlag.equalsIgnoreCase("1")) {
                    if (!LanguageUtility.getLanguage(context).equalsIgnoreCase(AppConstants.defaultLanguage)) {
                        if (url.contains("?")) {
                            webUrl += "&lang=";
                        } else {
                            webUrl += "?lang=";
                        }
                    }

                    // The value is appended only for Hindi, while the separator step above runs
                    // for any language other than English.
                    if (LanguageUtility.getLanguage(context).equalsIgnoreCase(AppConstants.hindiLanguage)) {
                        webUrl += AppConstants.hindiLanguage;
                    }
                }

            } else {
                webUrl = "";
            }

            // print web view url
            try {
                // Logging is wrapped on its own so that a logging failure doesn't discard the URL
                // already built.
                AppLogger.Companion.logDebug("MultiLangUtility", "Web URL - " + webUrl);
            } catch (Exception e) {
                ExceptionLogger.logException(e);
            }
            return webUrl;
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            return url;
        }
    }

    /**
     * An empty or null stored language becomes "en", so callers always get a non-null code to
     * compare.
     */
    public static String getLanguage(Context context) {
        String language = LocaleHelper.getDefaultLanguage(context);

        if (!AppUtils.isNullOrEmpty(language)) {
            return language;
        } else {
            return "en";
        }
    }

    /**
     * Returns the Hindi translation stored under the given id when the app language is Hindi,
     * otherwise the given text.
     */
    public static String translateText(Context context, String text, String id) {
        try {
            AppUtils.isNullOrEmpty(text);

            // English returns text as is, including null; only translateTextOrEmpty converts null
            // to "".
            if (LanguageUtility.getLanguage(context).equalsIgnoreCase(AppConstants.defaultLanguage)) {
                return text;

            } else if (LanguageUtility.getLanguage(context).equalsIgnoreCase(AppConstants.hindiLanguage)) {
                try {
                    // The key must be present, not just the map non-null, because get on a missing
                    // key gives null and the toString call would throw.
                    if (!AppUtils.isNullOrEmpty(id) && ((DashboardActivity) context).getDashboardViewModel().getTranslations() != null && ((DashboardActivity) context).getDashboardViewModel().getTranslations().containsKey(id)) {
                        // toString lets any stored value type become text.
                        return ((DashboardActivity) context).getDashboardViewModel().getTranslations().get(id).toString();

                    } else {
                        return text;
                    }

                } catch (Exception e) {
                    return text;
                }

            } else {
                return text;
            }

        } catch (Exception e) {
            ExceptionLogger.logException(e);
            return text;
        }
    }

    /**
     * Same as {@link #translateText}, but an empty or null text becomes "".
     */
    public static String translateTextOrEmpty(Context context, String text, Object id) {
        String fallback = "";
        try {
            // Normalizing first means every return path, including the outer catch through
            // fallback, hands back a non-null string.
            text = AppUtils.isNullOrEmpty(text) ? "" : text;
            fallback = text;

            if (LanguageUtility.getLanguage(context).equalsIgnoreCase(AppConstants.defaultLanguage)) {
                return text;

            } else if (LanguageUtility.getLanguage(context).equalsIgnoreCase(AppConstants.hindiLanguage)) {
                try {
                    // String.valueOf turns a null id into "null", which passes the emptiness
                    // check, so the containsKey lookup alone decides a null id.
                    if (!AppUtils.isNullOrEmpty(String.valueOf(id)) && ((DashboardActivity) context).getDashboardViewModel().getTranslations() != null && ((DashboardActivity) context).getDashboardViewModel().getTranslations().containsKey(id)) {
                        return ((DashboardActivity) context).getDashboardViewModel().getTranslations().get(id).toString();

                    } else {
                        return text;
                    }

                } catch (Exception e) {
                    return text;
                }

            } else {
                return text;
            }

        } catch (Exception e) {
            ExceptionLogger.logException(e);
            return fallback;
        }
    }

    /**
     * Sets the text, or its Hindi translation when the app language is Hindi, on a
     * TextView, EditText or Button.
     */
    public static void applyTranslation(Context context, View view, String text, String id) {
        String fallback = "";
        try {
            text = AppUtils.isNullOrEmpty(text) ? "" : text;
            // Set before the language check so the outer catch can still write the normalized
            // text.
            fallback = text;

            if (LanguageUtility.getLanguage(context).equalsIgnoreCase(AppConstants.defaultLanguage)) {
                if (view != null) {
                    if (view instanceof TextView) {
                        ((TextView) view).setText(text);

                    } else if (view instanceof EditText) {
                        ((EditText) view).setText(text);

                    } else if (view instanceof Button) {
                        ((Button) view).setText(text);
                    }
                }

            } else if (LanguageUtility.getLanguage(context).equalsIgnoreCase(AppConstants.hindiLanguage)) {
                try {
                    // When the id is empty, no map exists or the map lacks the id, the original
                    // text is set instead; a null view means nothing is set at all.
                    if (view != null && !AppUtils.isNullOrEmpty(id) && ((DashboardActivity) context).getDashboardViewModel().getTranslations() != null && ((DashboardActivity) context).getDashboardViewModel().getTranslations().containsKey(id)) {
                        if (view instanceof TextView) {
                            ((TextView) view).setText(((DashboardActivity) context).getDashboardViewModel().getTranslations().get(id).toString());

                        } else if (view instanceof EditText) {
                            ((EditText) view).setText(((DashboardActivity) context).getDashboardViewModel().getTranslations().get(id).toString());

                        } else if (view instanceof Button) {
                            ((Button) view).setText(((DashboardActivity) context).getDashboardViewModel().getTranslations().get(id).toString());
                        }

                    } else {
                        if (view != null) {
                            if (view instanceof TextView) {
                                ((TextView) view).setText(text);

                            } else if (view instanceof EditText) {
                                ((EditText) view).setText(text);

                            } else if (view instanceof Button) {
                                ((Button) view).setText(text);
                            }
                        }
                    }

                } catch (Exception e) {
                    // A failed cast of the context to DashboardActivity lands here, and the
                    // untranslated text is shown.
                    if (view != null) {
                        if (view instanceof TextView) {
                            ((TextView) view).setText(text);

                        } else if (view instanceof EditText) {
                            ((EditText) view).setText(text);

                        } else if (view instanceof Button) {
                            ((Button) view).setText(text);
                        }
                    }
                }

            } else {
                if (view != null) {
                    if (view instanceof TextView) {
                        ((TextView) view).setText(text);

                    } else if (view instanceof EditText) {
                        ((EditText) view).setText(text);

                    } else if (view instanceof Button) {
                        ((Button) view).setText(text);
                    }
                }
            }

        } catch (Exception e) {
            // Logs the error, then still sets the normalized text so the view does not keep its
            // previous content.
            ExceptionLogger.logException(e);

            if (view != null) {
                if (view instanceof TextView) {
                    ((TextView) view).setText(fallback);

                } else if (view instanceof EditText) {
                    ((EditText) view).setText(fallback);

                } else if (view instanceof Button) {
                    ((Button) view).setText(fallback);
                }
            }
        }
    }
}
