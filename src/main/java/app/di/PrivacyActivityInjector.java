/*
 * Injection callback for PrivacyActivity, called at most once by PrivacyActivityInjectorListener.
 */
package app.di;

public interface PrivacyActivityInjector {
    void inject();
}
