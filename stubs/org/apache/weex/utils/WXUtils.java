// Stand-in for Apache Weex's org.apache.weex.utils.WXUtils: value conversions used with page data,
// and the JSON banner at the top of a page bundle.
package org.apache.weex.utils;

public class WXUtils {
    public static int getInt(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        String s = value.toString().trim();
        if (s.endsWith("px")) {
            s = s.substring(0, s.length() - 2).trim();
        }
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float getFloat(Object value) {
        if (value == null) {
            return Float.NaN;
        }
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        String s = value.toString().trim();
        if (s.endsWith("px")) {
            s = s.substring(0, s.length() - 2).trim();
        }
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }

    /**
     * The JSON object in the bundle's leading comment ("// {...}" on the first line, or a leading
     * "/*! ... *&#47;" block), or null when the bundle has none.
     */
    public static String getBundleBanner(String content) {
        if (content == null) {
            return null;
        }
        String s = content.trim();
        String banner = null;
        if (s.startsWith("//")) {
            int end = s.indexOf('\n');
            banner = (end < 0 ? s.substring(2) : s.substring(2, end)).trim();
        } else if (s.startsWith("/*!") || s.startsWith("/**")) {
            int end = s.indexOf("*/");
            if (end > 0) {
                banner = s.substring(3, end).trim();
            }
        }
        if (banner != null && banner.startsWith("{") && banner.endsWith("}")) {
            return banner;
        }
        return null;
    }
}
