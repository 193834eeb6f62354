// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting, served by no registry): whether a chart shows its
// description; this stand-in draws none.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
