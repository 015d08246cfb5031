package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (its server can't be had), under the short names the game
 * calls: e() the instance, s(p) settings, t(xml) defaults from a defaults-map resource, c() fetch
 * and activate, g(key) the active value, else the default, else "". The server's values are what
 * a test puts in {@link #published} (none by default); a fetch fails while {@link #fetchFails}
 * is set.
 */
public class k {
    public static final Map<String, String> published = new HashMap<>();
    public static boolean fetchFails;

    private static k instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private p settings;

    public static k e() {
        if (instance == null) {
            instance = new k();
        }
        return instance;
    }

    public void s(p settings) {
        this.settings = settings;
    }

    public void t(int xmlResourceId) {
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(xmlResourceId)) {
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("key")) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("value")) {
                    defaults.put(key, parser.nextText());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("unreadable defaults resource " + xmlResourceId, e);
        }
    }

    /** Fetches the published values and activates them; the result tells whether they changed. */
    public Task<Boolean> c() {
        if (fetchFails) {
            return new Task<>(null, new Exception("fetch failed"));
        }
        boolean changed = !active.equals(published);
        active.clear();
        active.putAll(published);
        return new Task<>(changed, null);
    }

    public String g(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.getOrDefault(key, "");
    }
}
