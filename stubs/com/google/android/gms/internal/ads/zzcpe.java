// Stand-in for the Google Mobile Ads SDK's obfuscated ad web view class zzcpe (not served by any
// registry), declaring only the field i and its P0(boolean) that AdViewRenderer uses.
package com.google.android.gms.internal.ads;

public class zzcpe {
    public zza i;

    public interface zza {
        void P0(boolean z);
    }
}
