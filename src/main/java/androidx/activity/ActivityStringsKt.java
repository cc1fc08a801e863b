/*
 * Chains and builds modifiers, awaits pointer events, supplies a service iterator, runs composer
 * group helpers and maps small int codes to names. No method shares state with another. The
 * composer helpers depend on matching group starts or ends that the caller makes.
 */
package androidx.activity;

import com.tencent.mm.opensdk.utils.Log;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

import alignment.Alignment;
import coroutines.Continuation;
import enums.EnumValues;
import layout.BoxMeasure;
import measure.MeasurePolicy;
import node.UiNode;
import platform.PlatformServiceFactory;
import pointer.AwaitPointerEventScope;
import pointer.PointerEventPass;
import runtime.Composer;
import services.ServiceFactory;

public final class ActivityStringsKt {
   public static int[] _values() {
      return EnumValues.range(8);
   }

   public static Modifier chainModifiers(Modifier first, Modifier second) {
      int stable = Modifier.$stable;
      Object result = first;
      // The empty companion modifier adds nothing, so first is returned unchanged. Any other
      // second is combined after first in a CombinedModifier.
      if (second != Modifier.Companion.$$INSTANCE) {
         result = new CombinedModifier(first, second);
      }

      return (Modifier)result;
   }

   public static Object withMainContext(AwaitPointerEventScope scope, Continuation continuation) {
      return scope.awaitPointerEvent(PointerEventPass.Main, continuation);
   }

   /**
    * Padding is applied first and so is outermost. The full-width fill and the wrap-content height
    * then apply to the space inside that padding.
    */
   public static Modifier paddedSize(Modifier.Companion companion, float horizontal, float vertical) {
      return SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(PaddingKt.padding(companion, horizontal, vertical)));
   }

   public static String concatWithNumbers(String prefix, int first, String middle, int second) {
      return (new StringBuilder(prefix)).append(first).append(middle).append(second).toString();
   }

   public static String appendFloatChar(StringBuilder builder, float number, char suffix) {
      builder.append(number);
      builder.append(suffix);
      return builder.toString();
   }

   public static StringBuilder concatStrings(String first, String second, String third) {
      return (new StringBuilder(first)).append(second).append(third);
   }

   /**
    * Yields a one-element iterator over a new PlatformServiceFactory. Any failure while building
    * it is rethrown as a ServiceConfigurationError with the original as its cause.
    */
   public static Iterator loadServices() {
      try {
         return Arrays.asList(new ServiceFactory[]{new PlatformServiceFactory()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }
   }

   /**
    * Brackets the box measure policy the same way: a group is opened with startKey before it and
    * another with endKey after it, and both stay open.
    */
   public static MeasurePolicy createAnimation(Composer composer, int startKey, Alignment contentAlignment, boolean propagate, Composer innerComposer, int endKey) {
      composer.startReplaceableGroup(startKey);
      MeasurePolicy policy = BoxMeasure.measurePolicy(contentAlignment, propagate, innerComposer);
      composer.startReplaceableGroup(endKey);
      return policy;
   }

   public static void setKeyedGroup(int key, Composer composer, int hash, UiNode.Setters.KeyHashSetter setter) {
      composer.updateRememberedValue(key);
      composer.apply(hash, setter);
   }

   /**
    * Appends the exception message to the caller's builder and logs the builder's full contents at
    * error level under tag. A null message appends the text null.
    */
   public static void logError(Exception error, StringBuilder builder, String tag) {
      builder.append(error.getMessage());
      Log.e(tag, builder.toString());
   }

   public static void failNull(Object value) {
      throw null;
   }

   /**
    * Closes six groups and two nodes in this fixed order. Each close must match an earlier start,
    * so the count and order can change only together with those starts.
    */
   public static void emitSequence(Composer composer) {
      composer.endReplaceableGroup();
      composer.endNode();
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
      composer.endNode();
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
   }

   /**
    * Maps 1, 2 and 3 to names. Any other value returns the text null, not a null reference;
    * boundToString below follows the same rule for 1 and 2.
    */
   public static String crossingToString(int value) {
      String name;
      if (value != 1) {
         if (value != 2) {
            if (value != 3) {
               name = "null";
            } else {
               name = "COLLAPSED";
            }
         } else {
            name = "NOT_CROSSED";
         }
      } else {
         name = "CROSSED";
      }

      return name;
   }

   public static String boundToString(int value) {
      String name;
      if (value != 1) {
         if (value != 2) {
            name = "null";
         } else {
            name = "Finished";
         }
      } else {
         name = "BoundReached";
      }

      return name;
   }
}
