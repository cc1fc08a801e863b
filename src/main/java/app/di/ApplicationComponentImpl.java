/*
 * Application component whose initialize does nothing and which hands itself to each new
 * ActivityComponentBuilder.
 */
package app.di;

public final class ApplicationComponentImpl extends ApplicationComponentBase {
  public final ApplicationComponentImpl applicationComponentImpl = this;

  @Override
  public final void initialize() {
  }

  @Override
  public final ActivityComponentBuilder newActivityBuilder() {
    return new ActivityComponentBuilder(applicationComponentImpl);
  }
}
