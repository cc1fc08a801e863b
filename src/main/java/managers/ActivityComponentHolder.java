package managers;

import androidx.activity.ComponentActivity;

import app.di.ActivityComponentImpl;
import app.di.ComponentPair;

import entry.EntryPointLookup;

/**
 * Builds one activity component from the activity's retained component and keeps it for the
 * activity's life.
 */
public final class ActivityComponentHolder {
    public final RetainedComponentHolder retainedHolder;
    public volatile Object component;
    public final Object componentLock = new Object();

    public ActivityComponentHolder(ComponentActivity activity) {
        this.retainedHolder = new RetainedComponentHolder(activity);
    }

    /**
     * Double-checked on componentLock. Volatile component makes the unlocked read safe. If the
     * lookup or build throws, component stays null and the next call tries again.
     */
    public Object getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    ComponentPair pair = EntryPointLookup.lookup(ActivityBuilderEntry.class,
                            retainedHolder.getComponent()).newBuilder();
                    component = new ActivityComponentImpl(pair.application, pair.activityRetained);
                }
            }
        }
        return component;
    }

    /**
     * Implemented by the retained component, which hands out what a new activity component is
     * built from.
     */
    public interface ActivityBuilderEntry {
        /**
         * Gives the application and activity-retained parts passed to ActivityComponentImpl.
         */
        ComponentPair newBuilder();
    }
}
