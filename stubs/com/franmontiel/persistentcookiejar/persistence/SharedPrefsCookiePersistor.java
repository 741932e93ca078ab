// Stand-in for franmontiel's PersistentCookieJar SharedPrefsCookiePersistor: keeps persistent cookies in the
// SharedPreferences file "CookiePersistence", one entry per cookie, stored as JSON.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedPrefsCookiePersistor {
  private final SharedPreferences prefs;

  public SharedPrefsCookiePersistor(Context context) {
    this.prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
  }

  public List<Cookie> loadAll() {
    List<Cookie> cookies = new ArrayList<>();
    for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
      Cookie cookie = decode(String.valueOf(entry.getValue()));
      if (cookie != null) {
        cookies.add(cookie);
      }
    }
    return cookies;
  }

  public void saveAll(Collection<Cookie> cookies) {
    SharedPreferences.Editor editor = prefs.edit();
    for (Cookie cookie : cookies) {
      String encoded = encode(cookie);
      if (encoded != null) {
        // Keys come from SetCookieCache.keyOf, which adds "|host" for host-only cookies; the
        // library's keys lack that suffix.
        editor.putString(SetCookieCache.keyOf(cookie), encoded);
      }
    }
    editor.apply();
  }

  public void removeAll(Collection<Cookie> cookies) {
    SharedPreferences.Editor editor = prefs.edit();
    for (Cookie cookie : cookies) {
      editor.remove(SetCookieCache.keyOf(cookie));
    }
    editor.apply();
  }

  public void clear() {
    prefs.edit().clear().apply();
  }

  /**
   * Cookies are stored as JSON here, while the library stores a serialized cookie as a hex string,
   * so such entries decode to null and loadAll skips them.
   */
  private static String encode(Cookie cookie) {
    try {
      JSONObject json = new JSONObject();
      json.put("name", cookie.name());
      json.put("value", cookie.value());
      json.put("expiresAt", cookie.expiresAt());
      json.put("domain", cookie.domain());
      json.put("path", cookie.path());
      json.put("secure", cookie.secure());
      json.put("httpOnly", cookie.httpOnly());
      json.put("hostOnly", cookie.hostOnly());
      return json.toString();
    } catch (JSONException e) {
      return null;
    }
  }

  private static Cookie decode(String encoded) {
    try {
      JSONObject json = new JSONObject(encoded);
      Cookie.Builder builder = new Cookie.Builder()
          .name(json.getString("name"))
          .value(json.getString("value"))
          .expiresAt(json.getLong("expiresAt"))
          .path(json.getString("path"));
      String domain = json.getString("domain");
      if (json.getBoolean("hostOnly")) {
        builder.hostOnlyDomain(domain);
      } else {
        builder.domain(domain);
      }
      if (json.getBoolean("secure")) {
        builder.secure();
      }
      if (json.getBoolean("httpOnly")) {
        builder.httpOnly();
      }
      return builder.build();
    } catch (JSONException | IllegalArgumentException e) {
      return null;
    }
  }
}
