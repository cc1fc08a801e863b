package managers;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Retained holder of the creation extras of the activity that currently owns it.
 */
public final class SavedStateHolder {
    /**
     * Null until an owning activity sets it; the factory creates the holder empty.
     */
    public CreationExtras extras;
}
