/*
 * Formats numbers with capped decimals and keeps an EditText to at most two decimal places as the
 * user types.
 */
package library;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalHelper {
    /** A format with at most that many decimals, cut off rather than rounded up (12.36 -> "12.3"). */
    public static DecimalFormat formateDecimal(int fractionDigits) {
        DecimalFormat format = new DecimalFormat();
        // No thousands separators, so 12345.6 stays "12345.6"; DOWN drops extra digits toward
        // zero.
        format.setGroupingUsed(false);
        format.setMaximumFractionDigits(fractionDigits);
        format.setRoundingMode(RoundingMode.DOWN);
        return format;
    }

    public static String formateDecimal(int fractionDigits, float value) {
        return formateDecimal(fractionDigits).format(value);
    }

    /** Keeps a money input to two decimals; a leading "." becomes "0.". */
    public static void setPoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changing s fires afterTextChanged again, and that pass finds nothing to fix:
                // ".5" becomes "0.5", which then has point 1.
                String text = s.toString();
                int point = text.indexOf('.');
                if (point == 0) {
                    s.insert(0, "0");
                } else if (point > 0 && text.length() - point - 1 > 2) {
                    // "12.345" has point 2 and three decimals, so everything from index 5 on goes,
                    // leaving "12.34".
                    s.delete(point + 3, text.length());
                }
            }
        });
    }
}
