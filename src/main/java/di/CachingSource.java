package di;

import javax.inject.Provider;

/**
 * Asks its delegate once and gives back that instance on every later call.
 */
public final class CachingSource<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public CachingSource(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Volatile instance makes the unlocked read see a finished value. If delegate.get()
        // throws, instance stays UNINITIALIZED and the delegate is kept, so the next call tries
        // again.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    instance = result;
                    // The delegate is not needed once the instance is kept.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
