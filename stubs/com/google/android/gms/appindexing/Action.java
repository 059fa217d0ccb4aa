// Stand-in for com.google.android.gms.appindexing.Action (play-services-appindexing 10/11): a user
// action on a piece of content (type, title, web URL and app URI), as reported to App Indexing.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {

    private final String type;
    private final String objectName;
    private final Uri webUrl;
    private final Uri appUri;

    private Action(String type, String objectName, Uri webUrl, Uri appUri) {
        this.type = type;
        this.objectName = objectName;
        this.webUrl = webUrl;
        this.appUri = appUri;
    }

    public static Action newAction(String actionType, String objectName, Uri webUrl, Uri appUri) {
        if (actionType == null || appUri == null) {
            throw new NullPointerException("null reference");
        }
        return new Action(actionType, objectName, webUrl, appUri);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Action)) {
            return false;
        }
        Action other = (Action) o;
        return type.equals(other.type) && appUri.equals(other.appUri)
                && (objectName == null ? other.objectName == null : objectName.equals(other.objectName))
                && (webUrl == null ? other.webUrl == null : webUrl.equals(other.webUrl));
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + appUri.hashCode();
    }

    @Override
    public String toString() {
        return "Action{" + type + ", " + objectName + ", " + webUrl + ", " + appUri + "}";
    }
}
