/*
 * Produces a saved-state bundle chosen by kind. Kind 0 saves the owning activity's results, and
 * every other kind treats the owner as a SavedStateHandle. An owner of the wrong type fails its
 * cast.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import savedstate.StateRegistry;

public final class SavedStateProvider implements StateRegistry.StateProvider {
   public final int kind;
   public final Object owner;

   public SavedStateProvider(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Bundle saveState() {
      switch(this.kind) {
      case 0:
         return ComponentActivity.saveActivityResults((ComponentActivity)this.owner);
      default:
         return SavedStateHandle.saveHandleState((SavedStateHandle)this.owner);
      }
   }
}
