/*
 * Small helpers for predicates on modifier elements, hash mixing, composer group work, string
 * appends and an orientation name lookup. They share no state.
 */
package androidx.activity;

import androidx.compose.ui.Modifier;

import functions.Function1;
import node.UiNode;
import runtime.ComposerImpl;
import runtime.Composer;
import shader.ColorFormat;

public final class ActivityUtilsKt {
   /**
    * The predicate's result is cast to Boolean and unboxed. A null result raises
    * NullPointerException, and a non-Boolean result raises ClassCastException.
    */
   public static boolean evaluateBoolean(Modifier.Element element, Function1 predicate) {
      return (Boolean)predicate.invoke(element);
   }

   public static int hashCombineString(String value, int offset, int factor) {
      return (value.hashCode() + offset) * factor;
   }

   public static void setKeyedGroupAt(int key, ComposerImpl composer, int hash, UiNode.Setters.KeyHashSetter setter) {
      composer.updateRememberedValue(key);
      composer.apply(hash, setter);
   }

   public static void appendValueAndSuffix(long value, StringBuilder builder, String suffix) {
      builder.append((Object)ColorFormat.format(value));
      builder.append(suffix);
   }

   /**
    * Passes only for null; any other value raises ClassCastException.
    */
   public static void requireNull(Object value) {
      if (value != null) {
         throw new ClassCastException();
      }
   }

   public static void failUnreachable(Object value, int first, int second, int third) {
      throw null;
   }

   public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
   }

   /**
    * Closes three groups and one node in this order; each must match an earlier start.
    */
   public static void emitGroups(Composer composer) {
      composer.endReplaceableGroup();
      composer.endNode();
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
   }

   /**
    * 1 gives Horizontal, 2 gives Vertical, and anything else gives the text null.
    */
   public static String orientationToString(int value) {
      String name;
      if (value != 1) {
         if (value != 2) {
            name = "null";
         } else {
            name = "Vertical";
         }
      } else {
         name = "Horizontal";
      }

      return name;
   }
}
