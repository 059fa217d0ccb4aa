// Stand-in for Google Play services ads (AdMob mediation)
// com.google.android.gms.ads.mediation.customevent.CustomEvent: the custom-event interface; the app only
// uses it as the key type of its per-event extras, so it declares nothing.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
}
