// Stand-in for com.google.android.gms.appinvite.AppInviteInvitation (play-services-appinvite 10/11).
// IntentBuilder builds the same Intent as the real one: action
// com.google.android.gms.appinvite.ACTION_APP_INVITE for the package com.google.android.gms, with
// the title, message, deep link and email subject/content extras under the real keys. Play services
// answers it with RESULT_OK and the sent invitation ids in the string-array extra
// com.google.android.gms.appinvite.RESULT_INVITATION_IDS, which getInvitationIds reads; a test
// answers the started Intent the same way.
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class AppInviteInvitation {

    private static final String EXTRA_PREFIX = "com.google.android.gms.appinvite.";

    private AppInviteInvitation() {
    }

    /** Null unless resultCode is RESULT_OK. */
    public static String[] getInvitationIds(int resultCode, Intent result) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        return result.getStringArrayExtra(EXTRA_PREFIX + "RESULT_INVITATION_IDS");
    }

    public static final class IntentBuilder {

        public static final int MAX_MESSAGE_LENGTH = 100;

        private final Intent intent;
        private String emailSubject;
        private String emailHtmlContent;

        public IntentBuilder(CharSequence title) {
            if (title == null) {
                throw new NullPointerException("null reference");
            }
            intent = new Intent(EXTRA_PREFIX + "ACTION_APP_INVITE");
            intent.setPackage("com.google.android.gms");
            intent.putExtra(EXTRA_PREFIX + "TITLE", title);
        }

        public IntentBuilder setMessage(CharSequence message) {
            if (message != null && message.length() > MAX_MESSAGE_LENGTH) {
                throw new IllegalArgumentException(
                        "Message must be " + MAX_MESSAGE_LENGTH + " chars or less.");
            }
            intent.putExtra(EXTRA_PREFIX + "MESSAGE", message);
            return this;
        }

        public IntentBuilder setDeepLink(Uri deepLink) {
            if (deepLink != null) {
                intent.putExtra(EXTRA_PREFIX + "DEEP_LINK_URL", deepLink);
            } else {
                intent.removeExtra(EXTRA_PREFIX + "DEEP_LINK_URL");
            }
            return this;
        }

        public IntentBuilder setEmailSubject(String subject) {
            emailSubject = subject;
            return this;
        }

        public IntentBuilder setEmailHtmlContent(String htmlContent) {
            emailHtmlContent = htmlContent;
            return this;
        }

        /** Subject and HTML content go together: one without the other is refused. */
        public Intent build() {
            if (!TextUtils.isEmpty(emailSubject)) {
                if (TextUtils.isEmpty(emailHtmlContent)) {
                    throw new IllegalArgumentException(
                            "Email html content must be set when email subject is set.");
                }
                intent.putExtra(EXTRA_PREFIX + "EMAIL_SUBJECT", emailSubject);
                intent.putExtra(EXTRA_PREFIX + "EMAIL_CONTENT", emailHtmlContent);
            } else if (!TextUtils.isEmpty(emailHtmlContent)) {
                throw new IllegalArgumentException(
                        "Email subject must be set when email html content is set.");
            }
            return intent;
        }
    }
}
