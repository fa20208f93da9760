// Stand-in for the maker's app data store (com.evrolor.icam.util.DataManager, not served): one store of the
// users signed in on this phone, loaded from users.json beside this file, and the current one.
package com.evrolor.icam.util;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataManager {
    private static DataManager instance;

    private final Map<String, UserSession> users = new HashMap<>();
    private final String currentUserId;

    private DataManager(JSONObject data) {
        JSONArray list = data.optJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            String id = list.optJSONObject(i).optString("id");
            users.put(id, new UserSession(id));
        }
        currentUserId = data.optString("current");
    }

    public static synchronized DataManager getInstance() {
        if (instance == null) {
            try (InputStream in = DataManager.class.getResourceAsStream("users.json")) {
                instance = new DataManager(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException("users.json", e);
            }
        }
        return instance;
    }

    public UserSession getCurrentUser() {
        return users.get(currentUserId);
    }

    public static class UserSession {
        private final String id;

        UserSession(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
