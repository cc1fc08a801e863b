package app.di;

/**
 * Root component as the application sees it: initialized once from ApplicationBase.onCreate.
 */
public interface ApplicationComponent {
    /**
     * Sets the component up. ApplicationBase.onCreate calls it once.
     */
    void initialize();
}
