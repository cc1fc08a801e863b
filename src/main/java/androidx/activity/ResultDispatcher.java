/*
 * When run, delivers one activity result to the callback registered under its request code. If no
 * callback is registered yet, it stores the value in the registry's parsed pending results
 * instead.
 */
package androidx.activity;

import contract.ResultContract;
import result.ActivityResultCallback;
import result.ActivityResultRegistry;

public final class ResultDispatcher implements Runnable {
   public final ComponentActivity.ResultRegistry owner;
   public final int key;
   public final ResultContract.Result result;

   public ResultDispatcher(ComponentActivity.ResultRegistry owner, int key, ResultContract.Result result) {
      this.owner = owner;
      this.key = key;
      this.result = result;
   }

   @Override
   public final void run() {
      Object value = this.result.value;
      ActivityResultRegistry registry = this.owner;
      // A request code with no name mapping is dropped and nothing is stored.
      String name = (String)registry.rcToKey.get(this.key);
      if (name != null) {
         ActivityResultRegistry.CallbackAndContract entry = (ActivityResultRegistry.CallbackAndContract)registry.keyToCallback.get(name);
         if (entry != null) {
            ActivityResultCallback callback = entry.callback;
            if (callback != null) {
               // Delivers only if the name was still marked as launched. Because the mark is
               // removed, a second run for the same name delivers nothing and returns without
               // storing the value.
               if (registry.launchedKeys.remove(name)) {
                  callback.onActivityResult(value);
               }

               return;
            }
         }

         // no registered callback yet: keep the result until one is registered
         registry.pendingResults.remove(name);
         registry.parsedPendingResults.put(name, value);
      }
   }
}
