/*
 * An immutable pair of display strings, such as "3.2" and "km", as built by
 * AppUtils.formatDistance.
 */
package com.bribera.tourguide.util;

/**
 * A distance ready to show: its number and its unit.
 */
public class FormattedDistance {

    public final String value;
    public final String unit;

    public FormattedDistance(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }
}
