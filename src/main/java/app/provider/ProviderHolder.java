/*
 * Fills the static provider lazily and only once, using double-checked locking on the class.
 */
package app.provider;

import androidx.lifecycle.u_2;

public final class ProviderHolder {
    public static IdProvider provider;
    public static boolean providerReady;

    public static void ensureProvider() {
        if (provider == null && !providerReady) {
            synchronized (ProviderHolder.class) {
                if (provider == null && !providerReady) {
                    provider = u_2.e();
                    // This is set even when the call returns null, so a null result is kept rather
                    // than retried.
                    providerReady = true;
                }
            }
        }
    }
}
