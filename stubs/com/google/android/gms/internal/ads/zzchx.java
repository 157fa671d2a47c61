// Stand-in for the Google Mobile Ads SDK's obfuscated class zzchx (not served by any registry); the
// copied SDK classes in package unnamed only name the type.
package com.google.android.gms.internal.ads;

public class zzchx {
}
