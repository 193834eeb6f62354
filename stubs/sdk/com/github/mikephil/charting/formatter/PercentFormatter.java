// Stand-in for MPAndroidChart's PercentFormatter (com.github.mikephil.charting, served by no registry): writes a value as a percentage.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter {
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f %%", value);
    }
}
