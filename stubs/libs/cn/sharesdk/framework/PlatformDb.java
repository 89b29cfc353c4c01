// A small stand-in for ShareSDK (cn.sharesdk), written for this project: the signed-in
// user's details on a platform; nothing is stored while no one is signed in.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> mValues = new HashMap<>();

    public String get(String key) {
        return mValues.get(key);
    }

    public String getUserId() {
        return mValues.get("userID");
    }

    public String getUserName() {
        return mValues.get("nickname");
    }

    public String getUserIcon() {
        return mValues.get("icon");
    }

    void clear() {
        mValues.clear();
    }
}
