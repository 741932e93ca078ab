/*
 * Every CookieStore method works on one SharedPreferences file. add writes or deletes a single
 * entry, getCookies decodes all entries and prunes unreadable or expired ones, and get and getURIs
 * filter that decoded list. The public methods are synchronized on the store, but writes use
 * apply, so they reach disk asynchronously.
 */
package com.braredex.norbeza;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 把 HTTP cookie 保存在 SharedPreferences 里的 CookieStore，重启后仍在。
 * 键为 "域名|路径|名称"，值为 cookie 各项的 JSON；过期的 cookie 在读取时删除。
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS_NAME = "CookiePrefsFile";
    /**
     * JSON field holding the wall-clock save time, which decode uses to shorten maxAge.
     */
    private static final String KEY_CREATED = "created";

    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        // Using the application context keeps the store from holding on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Domain, path and name together identify a cookie, so a new cookie with the same three
     * replaces the old entry.
     */
    private static String keyOf(HttpCookie cookie) {
        return cookie.getDomain() + "|" + cookie.getPath() + "|" + cookie.getName();
    }

    private static String encode(HttpCookie cookie) {
        try {
            JSONObject o = new JSONObject();
            o.put("name", cookie.getName());
            o.put("value", cookie.getValue());
            o.put("domain", cookie.getDomain());
            o.put("path", cookie.getPath());
            o.put("maxAge", cookie.getMaxAge());
            o.put("secure", cookie.getSecure());
            o.put("version", cookie.getVersion());
            // The save time is stamped on every write, so adding a cookie again restarts its
            // lifetime.
            o.put(KEY_CREATED, System.currentTimeMillis());
            return o.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** 解码；已过期时返回 null。 */
    private static HttpCookie decode(String text) {
        try {
            JSONObject o = new JSONObject(text);
            // The name is required, so an entry without one throws and decodes to null; a missing
            // value becomes an empty string.
            HttpCookie cookie = new HttpCookie(o.getString("name"), o.optString("value", ""));
            if (o.has("domain") && !o.isNull("domain")) cookie.setDomain(o.getString("domain"));
            if (o.has("path") && !o.isNull("path")) cookie.setPath(o.getString("path"));
            cookie.setSecure(o.optBoolean("secure"));
            cookie.setVersion(o.optInt("version"));
            long maxAge = o.optLong("maxAge", -1);
            // A negative maxAge marks a session cookie, which this store keeps with no expiry.
            // Example: maxAge 3600 saved 1000 s ago gives left 2600; saved 3600 s or more ago,
            // left is 0 or less and the cookie counts as expired.
            if (maxAge >= 0) {
                long left = maxAge - (System.currentTimeMillis() - o.optLong(KEY_CREATED)) / 1000;
                if (left <= 0) {
                    return null;
                }
                cookie.setMaxAge(left);
            }
            return cookie;
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            return;
        }
        // Filling the domain from the request host and the path with the root keeps keyOf from
        // writing null for them.
        if (cookie.getDomain() == null && uri != null) {
            cookie.setDomain(uri.getHost());
        }
        if (cookie.getPath() == null) {
            cookie.setPath("/");
        }
        String key = keyOf(cookie);
        // A maxAge of 0 is a delete instruction, so the stored entry is removed instead of
        // written.
        if (cookie.getMaxAge() == 0) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, encode(cookie)).apply();
        }
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<>();
        // A null uri leaves host null, so no cookie matches and the result is empty.
        String host = uri == null ? null : uri.getHost();
        String path = uri == null || uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        for (HttpCookie cookie : getCookies()) {
            boolean domainOk = host != null && cookie.getDomain() != null && HttpCookie.domainMatches(cookie.getDomain(), host)
                    || host != null && host.equalsIgnoreCase(cookie.getDomain());
            // The path match is a plain prefix test, so a cookie path of /a also matches /ab.
            boolean pathOk = cookie.getPath() == null || path.startsWith(cookie.getPath());
            if (domainOk && pathOk) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<>();
        // The editor is created lazily, so a pass with nothing to prune writes nothing; all
        // removals go out in one apply after the loop.
        SharedPreferences.Editor editor = null;
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            HttpCookie cookie = entry.getValue() instanceof String ? decode((String) entry.getValue()) : null;
            if (cookie == null) {
                if (editor == null) editor = prefs.edit();
                editor.remove(entry.getKey());
            } else {
                result.add(cookie);
            }
        }
        if (editor != null) {
            editor.apply();
        }
        return result;
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<>();
        for (HttpCookie cookie : getCookies()) {
            String domain = cookie.getDomain();
            if (domain == null) continue;
            // The leading dot is stripped to form a URI host, and duplicates are skipped, so
            // cookies on the same domain and path give one entry; the scheme is always http.
            if (domain.startsWith(".")) domain = domain.substring(1);
            try {
                URI uri = new URI("http", domain, cookie.getPath() == null ? "/" : cookie.getPath(), null);
                if (!result.contains(uri)) result.add(uri);
            } catch (java.net.URISyntaxException ignored) {
                // 域名不合法的 cookie 不列出
            }
        }
        return result;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            return false;
        }
        String key = keyOf(cookie);
        // Only the cookie's domain, path and name matter, and the uri argument is ignored; the
        // result says whether an entry existed before removal.
        boolean had = prefs.contains(key);
        prefs.edit().remove(key).apply();
        return had;
    }

    @Override
    public synchronized boolean removeAll() {
        // True when anything was stored, including entries that may already have expired.
        boolean had = !prefs.getAll().isEmpty();
        prefs.edit().clear().apply();
        return had;
    }
}
