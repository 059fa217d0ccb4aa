// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth
// 10/11): the signed-in account, here carrying the id token minted locally by SignInHubActivity.
// The real class is only built inside Play services; this one has a public constructor for the
// stand-in sign-in hub. Parcelable because it travels in the sign-in result Intent.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {

    private final String idToken;

    public GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    /** Null unless the sign-in options requested an id token. */
    public String getIdToken() {
        return idToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idToken);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel source) {
            return new GoogleSignInAccount(source.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
