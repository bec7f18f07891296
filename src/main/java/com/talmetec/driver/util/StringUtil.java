/*
 * Static string helpers: joining a list with a separator, capitalizing words, formatting amounts
 * as US dollar strings, turning a dotted version name into a comparable integer, and replacing
 * null with an empty string. The helpers share no state.
 */
package com.talmetec.driver.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class StringUtil {
    /**
     * Appends each element followed by the separator, then cuts the last separator off. For
     * example, ["a", "b"] with ", " builds "a, b, " and returns "a, b". A null separator or an
     * empty list gives an empty string, and null elements appear as "null".
     */
    public static String joinString(String conjunction, ArrayList<String> strings) {
        if (strings.isEmpty()) {
            return "";
        }

        if (conjunction == null) {
            return "";
        }

        String resultString = "";

        for (String string: strings) {
            resultString += string + conjunction;
        }

        if (resultString.isEmpty()) {
            return resultString;
        }

        return resultString.substring(0, resultString.length() - conjunction.length());
    }

    //TODO: need fix corner cases in names like Mcdonald's etc.
    public static String getFirstCharacterCapitalizedString(String st) {
        if (TextUtils.isEmpty(st)) {
            return "";
        }

        String outputString = "";
        // Splits on single spaces, so runs of spaces yield empty tokens that are kept and
        // rejoined, which preserves inner spacing; trailing spaces are dropped by split. For
        // example, "king of the hill" becomes "King of The Hill": only "of" and "a" stay as
        // written, and the rest of each word keeps its case.
        String[] tokens = st.split(" ");
        for (String token : tokens) {
            String output_token = token;
            if (!token.equalsIgnoreCase("of") && !token.equalsIgnoreCase("a")) {
                if (token.length() > 1) {
                    output_token = token.substring(0, 1).toUpperCase() + token.substring(1);
                } else {
                    output_token = token.toUpperCase();
                }
            }

            if (outputString.isEmpty()) {
                outputString = output_token;
            } else {
                outputString = String.format(Locale.getDefault(), "%s %s", outputString, output_token);
            }
        }

        return outputString;
    }

    public static String priceString(Double amount) {
        return priceString(BigDecimal.valueOf(amount));
    }

    public static String priceString(Float amount) {
        return priceString(BigDecimal.valueOf(amount));
    }

    /**
     * Formats the absolute value and prepends a minus sign for negatives, so -12.5 gives "-$12.50"
     * however the US currency format itself renders negatives.
     */
    public static String priceString(BigDecimal amount) {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
        if (BigDecimal.ZERO.compareTo(amount) > 0) {
            return "-" + formatter.format(amount.negate());
        }
        return  formatter.format(amount);
    }

    /**
     * Sample client version number: 1.5.4. If the version number doesn't matched this pattern, method will try best
     * possible to convert string to integer.
     *
     * Exp: 1.12.0 -> 112 * 100 + 0 = 11200
     * Exp: 1.11.2 -> 111 * 100 + 2 = 11102
     *
     * @param versionName format like "1.5.4", where the first part is the most significant.
     * @return converted value
     */
    public static int getClientVersionNumberAsInteger(@Nullable String versionName) {
        int clientVersionNumberAsInteger = 0;

        if (versionName == null || TextUtils.isEmpty(versionName)) {
            return clientVersionNumberAsInteger;
        }

        String[] versions = versionName.split("\\.");
        int loopIndex = 0;

        // Sample client version number: 1.5.4. If the version number doesn't matched this pattern, method will try best
        // possible to convert string to integer.
        for (int n = 2; n > -1; n--, loopIndex++) {
            if (versions.length > loopIndex) {
                String token = versions[loopIndex];

                // Non-numeric parts add nothing. An empty part, as in "1..4", passes isDigitsOnly
                // but fails parseInt, so it is logged and skipped, giving 10004.
                if (TextUtils.isDigitsOnly(token)) {
                    try {
                        double increment = Integer.parseInt(token) * Math.pow(100, n);
                        // The compound assignment narrows the double sum back to int.
                        clientVersionNumberAsInteger += increment;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return clientVersionNumberAsInteger;
    }

    @NonNull
    public static String safeString(@Nullable String input) {
        return input != null ? input : "";
    }
}
