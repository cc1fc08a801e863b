/*
 * ViewModelProvider factory for the holder view model. It ignores the requested class and extras,
 * asks the application's builder entry for what a retained component needs, and wraps a new
 * retained component and a new SavedStateHolder in a HolderViewModel.
 */
package managers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ActivityComponentBuilder;
import app.di.ActivityRetainedComponentImpl;

import entry.EntryPointLookup;

/**
 * Creates the holder view model with a new retained component built from the application
 * component.
 */
public final class HolderViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;

    public HolderViewModelFactory(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        // The application context is passed because the RetainedBuilderEntry is implemented by the
        // application component, not the activity.
        ActivityComponentBuilder builder = EntryPointLookup.lookup(
                RetainedComponentHolder.RetainedBuilderEntry.class, context.getApplicationContext())
                .newActivityBuilder();
        // The cast is unchecked, so any requested class receives a HolderViewModel.
        return (T) new RetainedComponentHolder.HolderViewModel(
                new ActivityRetainedComponentImpl(builder.application), new SavedStateHolder());
    }
}
