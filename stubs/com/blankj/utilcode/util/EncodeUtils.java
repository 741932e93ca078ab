// Stand-in for com.blankj:utilcode's EncodeUtils (called members only).
package com.blankj.utilcode.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class EncodeUtils {
  private EncodeUtils() {
  }

  /** URL-encodes input as UTF-8; "" for null or empty input. */
  public static String urlEncode(String input) {
    if (input == null || input.isEmpty()) {
      return "";
    }
    try {
      return URLEncoder.encode(input, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }
}
