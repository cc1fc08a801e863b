/*
 * Wraps a ComponentActivity as a no-argument function whose call returns the activity's
 * fully-drawn reporter callback result for that owner.
 */
package androidx.activity;

import functions.Function0;

public final class InvalidateAction implements Function0 {
   public final ComponentActivity owner;

   public InvalidateAction(ComponentActivity owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      return ComponentActivity.fullyDrawnReporterCallback(this.owner);
   }
}
