/*
 * Holds one route string per travel mode and compares two beans by value across all four modes.
 */
package com.braredex.norbeza.map.bean;

import java.util.Objects;

public class PolylineBean {
    /**
     * Every mode starts as an empty string rather than null.
     */
    public String cycling = "";
    public String driving = "";
    public String transit = "";
    public String walking = "";

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PolylineBean)) return false;
        PolylineBean that = (PolylineBean) o;
        // Objects.equals treats two nulls as equal and never throws; hashCode hashes the same four
        // fields, which keeps it consistent with equals.
        return Objects.equals(cycling, that.cycling) && Objects.equals(driving, that.driving) && Objects.equals(transit, that.transit) && Objects.equals(walking, that.walking);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cycling, driving, transit, walking);
    }
}
