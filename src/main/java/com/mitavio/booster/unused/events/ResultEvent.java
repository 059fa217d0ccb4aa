/*
 * Holds the complete list from one scan. The same list instance is stored and returned, so a
 * change made by any holder is visible to all of them.
 */
package com.mitavio.booster.unused.events;

import com.mitavio.booster.unused.UsageAppInfo;

import java.util.ArrayList;

public class ResultEvent {

    private final ArrayList<UsageAppInfo> mUsageAppInfos;

    public ResultEvent(ArrayList<UsageAppInfo> usageAppInfos) {
        mUsageAppInfos = usageAppInfos;
    }

    public ArrayList<UsageAppInfo> getUsageAppInfos() {
        return mUsageAppInfos;
    }

}
