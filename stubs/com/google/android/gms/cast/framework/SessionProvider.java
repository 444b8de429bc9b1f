// Stand-in for the Cast framework's SessionProvider (no Cast device here): only named as a type.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
