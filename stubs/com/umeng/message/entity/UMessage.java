// Stand-in for the Umeng push message, which is served only in a version without
// PushAgent.enable(): the activity to open and the extra key/value pairs.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    public String activity;
    public Map<String, String> extra = new HashMap<>();
}
