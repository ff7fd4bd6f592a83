/*
 * Formats numbers and the current time as strings.
 */
package com.mivazo.utilities;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeFormatUtils {

    private static DecimalFormat twoDigitFormat = new DecimalFormat("00");

    /**
     * Pads to at least two digits: 7 becomes "07", 123 stays "123", and -5 stays "-5".
     */
    public static String formatTwoDigits(int value) {
        return String.format(Locale.getDefault(), "%02d", value);
    }
    public static String getCurrentTimestamp() {
        // The US locale keeps English month abbreviations on every device. The day has no padding,
        // and the time uses 24-hour HH:mm:ss.
        SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy, HH:mm:ss", Locale.US);
        return sdf.format(Calendar.getInstance().getTime());
    }
}
