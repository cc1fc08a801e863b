/*
 * Converts text sizes between scaled pixels and pixels. When the font scale is at least 1.03 and
 * the non-linear flag is off, it uses a non-linear font-scale converter; otherwise it does a plain
 * multiply or divide. It also holds small composer, canvas and system-bar helpers. The composer
 * helpers open groups that the caller has to close.
 */
package androidx.activity;

import com.umeng.commonsdk.debug.UMLogUtils;

import alignment.Alignment;
import checks.StringUtils;
import fontscale.FontScaleConverter;
import fontscale.FontScaleConverterFactory;
import layout.Arrangement;
import layout.ColumnMeasure;
import measure.MeasurePolicy;
import runtime.Composer;
import shader.Canvas;
import shader.ColorMath;
import shader.ResumeListQuery;
import systembars.SystemBarsStyler;
import systembars.SystemBarsUtil;
import text.TextValue;
import textunit.FontSizes;
import unit.Density;
import unit.FontScaling;
import unit.FontScalingFlags;
import unit.TextUnit;
import unit.TextUnitType;
import values.IntTriple;

public final class ActivityMiscKt {
   /**
    * Any unit type other than Sp is rejected before converting. On the linear path the result is
    * value times font scale: 16sp at scale 1.0 gives 16.0. At scale 1.5 with no converter found,
    * 16sp gives 24.0.
    */
   public static float spToPx(Density density, long value) {
      // 4294967296L is the Sp unit type
      if (TextUnitType.equalsType(TextUnit.getType(value), 4294967296L) != true) {
         throw new IllegalStateException("Only Sp can convert to Px".toString());
      }

      float[] table = FontScaleConverterFactory.scaleTable;
      if (density.getFontScale() >= 1.03F && (Boolean)FontScalingFlags.disableNonLinear.getValue() == false) {
         FontScaleConverter converter = FontScaleConverterFactory.forScale(density.getFontScale());
         float sp;
         if (converter == null) {
            sp = TextUnit.getValue(value);
            return sp * density.getFontScale();
         } else {
            return converter.convertSpToDp(TextUnit.getValue(value));
         }
      } else {
         float sp = TextUnit.getValue(value);
         return sp * density.getFontScale();
      }
   }

   /**
    * Mirrors spToPx. The linear path divides by the font scale, so 24 at scale 1.5 becomes 16sp.
    * The non-linear path uses the converter's dp-to-sp mapping when one exists for the scale.
    */
   public static long pxToSp(FontScaling scaling, float px) {
      float[] table = FontScaleConverterFactory.scaleTable;
      if (scaling.getFontScale() >= 1.03F && (Boolean)FontScalingFlags.disableNonLinear.getValue() == false) {
         FontScaleConverter converter = FontScaleConverterFactory.forScale(scaling.getFontScale());
         return FontSizes.toSp(converter != null ? converter.convertDpToSp(px) : px / scaling.getFontScale());
      } else {
         return FontSizes.toSp(px / scaling.getFontScale());
      }
   }

   public static void attachLayoutNode(Canvas canvas, ResumeListQuery query) {
      canvas.clip(query, 1);
   }

   /**
    * Adds the offset before multiplying: a hash of 7, offset 1 and factor 31 give (7 + 1) * 31 =
    * 248. Int overflow wraps.
    */
   public static int hashCombine(TextValue value, int offset, int factor) {
      return (value.hashCode() + offset) * factor;
   }

   /**
    * Builds the triple before opening the group under key, and leaves that group open for the
    * caller.
    */
   public static IntTriple rememberState(int first, int second, int third, Composer composer, int key) {
      IntTriple triple = new IntTriple(first, second, third);
      composer.startReplaceableGroup(key);
      return triple;
   }

   public static String appendUrl(String path, StringBuilder builder) {
      builder.append(UMLogUtils.makeUrl(path));
      return builder.toString();
   }

   public static String appendIntChar(StringBuilder builder, int number, char suffix) {
      builder.append(number);
      builder.append(suffix);
      return builder.toString();
   }

   public static StringBuilder newCheckedBuilder(String value, String message) {
      StringUtils.checkExpressionValue(value, message);
      return new StringBuilder();
   }

   /**
    * Opens one group with startKey before building the column measure policy and a second with
    * endKey after it; neither is closed here, so the caller must end both.
    */
   public static MeasurePolicy createSubcomposition(Composer composer, int startKey, Arrangement.Vertical arrangement, Alignment.Horizontal horizontalAlignment, Composer innerComposer, int endKey) {
      composer.startReplaceableGroup(startKey);
      MeasurePolicy policy = ColumnMeasure.measurePolicy(arrangement, horizontalAlignment, innerComposer);
      composer.startReplaceableGroup(endKey);
      return policy;
   }

   public static void animateToOffset(SystemBarsStyler styler, long color, boolean darkIcons, int mask) {
      // bit 2: derive dark icons from the color's luminance; bit 4: apply the darken transform
      if ((mask & 2) != 0) {
         // Bit 2 overrides the darkIcons argument: a color with luminance 0.8 yields true, and 0.5
         // or below yields false.
         darkIcons = ColorMath.luminance(color) > 0.5F;
      }

      styler.applyStatusBarStyle(color, darkIcons, (mask & 4) != 0 ? SystemBarsUtil.darkenTransform : null);
   }
}
