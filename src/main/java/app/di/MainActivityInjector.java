/*
 * Injection callback for MainActivity; ActivityInjectorListener calls inject2 at most once.
 */
package app.di;

public interface MainActivityInjector {

    void inject2();
}
