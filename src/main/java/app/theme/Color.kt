/*
 * Maps the app's many colour names onto a small private palette. The names are exposed as
 * top-level values, extension properties on material3 ColorScheme and material Colors, wrapper
 * functions and objects, and a composition-local palette. Every ColorScheme and Colors accessor
 * returns a fixed tone and ignores the scheme it is called on, except ColorScheme.primary(), so a
 * different MaterialTheme scheme leaves them unchanged. Restyling one private tone moves every
 * name that reads it.
 */
package app.theme

import androidx.compose.foundation.background
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material.Colors as MaterialColors

// The app's light palette. Every colour name below reads one of these tones, so the screens stay
// consistent: dark text on white cards over a light grey page.
private val Blue = Color(0xFF2F7CF6)
/**
 * This tone backs chips, counters, selections, highlight, primaryLight and englishTertiary, so
 * they all change together.
 */
private val BlueLight = Color(0xFFE8F1FE)
/**
 * Titles, labels, menus and primary text use this tone; it is also the default title, text and
 * back tint of AppColorPalette.
 */
private val TextDark = Color(0xFF333333)
private val TextMedium = Color(0xFF666666)
/**
 * Hints, captions, notes and muted text use this tone.
 */
private val TextLight = Color(0xFF999999)
/**
 * Shared by disabled text, disabled content and inactive icons.
 */
private val TextDisabledGrey = Color(0xFFBBBBBB)
/**
 * Dividers use DividerGrey, while borders, outlines, input borders and the disabled button colour
 * use BorderGrey.
 */
private val DividerGrey = Color(0xFFEEEEEE)
private val BorderGrey = Color(0xFFE0E0E0)
/**
 * Behind pages, lists, headers, pagers and the sidebar; Modifier.pageBackground and
 * screenBackground paint it too.
 */
private val PageGrey = Color(0xFFF5F6F8)
/**
 * Used for placeholders, avatars, image, option and search backgrounds, and unselected chips and
 * modes.
 */
private val SurfaceGrey = Color(0xFFF7F7F7)
/**
 * Prices, salary, error text and failed scores all read Red.
 */
private val Red = Color(0xFFF23030)
/**
 * Accent, highlight, points, reward, tips and the reset and secondary button values all read
 * Orange.
 */
private val Orange = Color(0xFFFF8A00)
private val OrangeLight = Color(0xFFFFF4E5)
private val Gold = Color(0xFFD9A441)
/**
 * Only the signed and success colours use Green.
 */
private val Green = Color(0xFF27AE60)

// Colours read as plain values.
val AccentColor = Orange
/**
 * Plain values for code that has no colour scheme at hand; they are fixed and never follow a
 * theme.
 */
val ConfirmButtonBg = Blue
val DividerColor = DividerGrey
/**
 * EnglishBlue is the only plain value not taken from a private tone; enVipColor and englishPrimary
 * read it.
 */
val EnglishBlue = Color(0xFF3D8BFF)
val HighlightColor = Orange
val PointsColor = Orange
val PriceColor = Red
val PriceTextColor = Red
val PrimaryButtonColor = Blue
val ResetButtonBg = Orange
val RewardColor = Orange
val SalaryColor = Red
/**
 * Without the JvmName, the getters of SalaryColor and salaryColor would both be named
 * getSalaryColor on the JVM and clash; salaryColor's getter is renamed instead.
 */
@get:JvmName("getSalaryColorValue")
val salaryColor = Red
/**
 * This is Orange, unlike secondaryButtonColors in ButtonColors.kt, whose container is a light
 * blue.
 */
val SecondaryButtonColor = Orange
val SignedColor = Green
val VipGold = Gold

// Colours read from MaterialTheme.colorScheme (material3).
val ColorScheme.accentColor: Color get() = Orange
/**
 * Each extension ignores its receiver: for example MaterialTheme.colorScheme.avatarBackground is
 * SurfaceGrey whatever scheme the theme holds.
 */
val ColorScheme.avatarBackground: Color get() = SurfaceGrey
val ColorScheme.bannerTextColor: Color get() = Color.White
val ColorScheme.blackFont: Color get() = TextDark
val ColorScheme.borderColor: Color get() = BorderGrey
val ColorScheme.buttonLabelColor: Color get() = TextMedium
val ColorScheme.captionTextColor: Color get() = TextLight
val ColorScheme.cardBackground: Color get() = Color.White
val ColorScheme.certifiedText: Color get() = Blue
val ColorScheme.chipBackground: Color get() = BlueLight
/**
 * chipColor and chipBackground are the same tone.
 */
val ColorScheme.chipColor: Color get() = BlueLight
val ColorScheme.chipUnselectedBackground: Color get() = SurfaceGrey
val ColorScheme.chipUnselectedText: Color get() = TextMedium
val ColorScheme.contentText: Color get() = TextMedium
val ColorScheme.counterBackground: Color get() = BlueLight
val ColorScheme.counterText: Color get() = Blue
val ColorScheme.detailTextColor: Color get() = TextMedium
val ColorScheme.disabledButtonColor: Color get() = BorderGrey
val ColorScheme.disabledContainer: Color get() = SurfaceGrey
val ColorScheme.disabledContent: Color get() = TextDisabledGrey
val ColorScheme.divider: Color get() = DividerGrey
/**
 * divider and dividerColor give the same tone.
 */
val ColorScheme.dividerColor: Color get() = DividerGrey
val ColorScheme.enVipColor: Color get() = EnglishBlue
val ColorScheme.englishPrimary: Color get() = EnglishBlue
val ColorScheme.englishTertiary: Color get() = BlueLight
val ColorScheme.errorTextColor: Color get() = Red
val ColorScheme.failedScoreColor: Color get() = Red
val ColorScheme.grayBackground: Color get() = PageGrey
val ColorScheme.headerBackground: Color get() = PageGrey
/**
 * highlight is the light blue background, while highlightTextColor is Orange; the names pair but
 * the tones differ.
 */
val ColorScheme.highlight: Color get() = BlueLight
val ColorScheme.highlightTextColor: Color get() = Orange
val ColorScheme.hint: Color get() = TextLight
/**
 * The four hint names (hint, hintColor, hintText, hintTextColor) all return TextLight.
 */
val ColorScheme.hintColor: Color get() = TextLight
val ColorScheme.hintText: Color get() = TextLight
val ColorScheme.hintTextColor: Color get() = TextLight
val ColorScheme.iconInactive: Color get() = TextDisabledGrey
val ColorScheme.iconTint: Color get() = TextMedium
val ColorScheme.imageBackground: Color get() = SurfaceGrey
/**
 * White at half alpha, so the indicator shows 50% of whatever lies under it.
 */
val ColorScheme.indicatorBackground: Color get() = Color.White.copy(alpha = 0.5f)
val ColorScheme.inputBorder: Color get() = BorderGrey
val ColorScheme.jobTypeColor: Color get() = Blue
val ColorScheme.labelText: Color get() = TextDark
val ColorScheme.lightBackground: Color get() = SurfaceGrey
val ColorScheme.linkColor: Color get() = Blue
val ColorScheme.listBackground: Color get() = PageGrey
val ColorScheme.markedBackground: Color get() = BlueLight
val ColorScheme.menuText: Color get() = TextDark
val ColorScheme.menuTextColor: Color get() = TextDark
val ColorScheme.modeUnselectedBackground: Color get() = SurfaceGrey
val ColorScheme.modeUnselectedText: Color get() = TextMedium
val ColorScheme.mutedText: Color get() = TextLight
val ColorScheme.noteText: Color get() = TextLight
val ColorScheme.optionBackground: Color get() = SurfaceGrey
val ColorScheme.optionText: Color get() = TextDark
val ColorScheme.outlineColor: Color get() = BorderGrey
/**
 * pageBackground, pagerBackground and pagerBackgroundColor are the same PageGrey.
 */
val ColorScheme.pageBackground: Color get() = PageGrey
val ColorScheme.pagerBackground: Color get() = PageGrey
val ColorScheme.pagerBackgroundColor: Color get() = PageGrey
val ColorScheme.placeholderColor: Color get() = SurfaceGrey
val ColorScheme.primaryLight: Color get() = BlueLight
val ColorScheme.primaryText: Color get() = TextDark
val ColorScheme.screenBackground: Color get() = PageGrey
val ColorScheme.searchBackground: Color get() = SurfaceGrey
val ColorScheme.searchBorder: Color get() = BorderGrey
val ColorScheme.secondaryText: Color get() = TextMedium
val ColorScheme.secondaryTextColor: Color get() = TextMedium
val ColorScheme.sectionTitle: Color get() = TextDark
val ColorScheme.selectedBackground: Color get() = BlueLight
val ColorScheme.sidebarColor: Color get() = PageGrey
val ColorScheme.subTextColor: Color get() = TextMedium
val ColorScheme.subtitleColor: Color get() = TextMedium
val ColorScheme.subtleText: Color get() = TextLight
/**
 * Returns PageGrey, not the scheme's own surface colour.
 */
val ColorScheme.surfaceBackground: Color get() = PageGrey
val ColorScheme.tabBackground: Color get() = Color.White
val ColorScheme.tabText: Color get() = TextMedium
val ColorScheme.text: Color get() = TextDark
val ColorScheme.textAccent: Color get() = Orange
val ColorScheme.textColor: Color get() = TextDark
val ColorScheme.textDisabled: Color get() = TextDisabledGrey
val ColorScheme.textHint: Color get() = TextLight
val ColorScheme.textPrimary: Color get() = TextDark
val ColorScheme.textSecondary: Color get() = TextMedium
val ColorScheme.textSuccess: Color get() = Green
val ColorScheme.textTitle: Color get() = TextDark
val ColorScheme.tipBackground: Color get() = OrangeLight
val ColorScheme.tipText: Color get() = Orange
val ColorScheme.tipTextColor: Color get() = Orange
val ColorScheme.titleColor: Color get() = TextDark
val ColorScheme.titleText: Color get() = TextDark
val ColorScheme.titleTextColor: Color get() = TextDark
val ColorScheme.unselectedTextColor: Color get() = TextMedium
val ColorScheme.warningBackground: Color get() = OrangeLight

// Read as calls on the colour scheme.
fun ColorScheme.backgroundColor(): Color = PageGrey
/**
 * Inside the extension, primary resolves to ColorScheme's member property, because members win
 * over extensions. So this returns the scheme's real primary, the one accessor here that follows
 * the theme.
 */
fun ColorScheme.primary(): Color = primary
/**
 * Returns the TextMedium text tone, not the scheme's secondary colour.
 */
fun ColorScheme.secondary(): Color = TextMedium

// The same colours read with the scheme as an argument.
fun bodyTextColor(colors: ColorScheme): Color = colors.textSecondary
/**
 * The function's JVM name is dividerColor and the extension getter's is getDividerColor, so both
 * forms can live in this file.
 */
fun dividerColor(colors: ColorScheme): Color = colors.dividerColor
fun headerBackground(colors: ColorScheme): Color = colors.headerBackground
fun hintTextColor(colors: ColorScheme): Color = colors.hintTextColor
fun primaryText(colors: ColorScheme): Color = colors.primaryText
fun secondaryText(colors: ColorScheme): Color = colors.secondaryText
fun titleTextColor(colors: ColorScheme): Color = colors.titleTextColor

// Colours read from MaterialTheme.colors (material).
val MaterialColors.actionLabelColor: Color get() = Blue
val MaterialColors.buttonGradientEnd: Color get() = Blue
/**
 * Together with buttonGradientEnd these hold the same two values as buttonBrush in
 * ButtonColors.kt, but separately, so changing one leaves the other as it was.
 */
val MaterialColors.buttonGradientStart: Color get() = Color(0xFF5A9BFF)
val MaterialColors.caption: Color get() = TextLight
val MaterialColors.hintTextColor: Color get() = TextLight
val MaterialColors.itemLabelColor: Color get() = TextMedium
val MaterialColors.pageBackground: Color get() = PageGrey
val MaterialColors.primaryText: Color get() = TextDark
val MaterialColors.secondaryText: Color get() = TextMedium
val MaterialColors.subtitleText: Color get() = TextMedium
val MaterialColors.textColor: Color get() = TextDark
val MaterialColors.textHint: Color get() = TextLight
val MaterialColors.textPrimary: Color get() = TextDark
val MaterialColors.textSecondary: Color get() = TextMedium
val MaterialColors.titleText: Color get() = TextDark

/**
 * Colours looked up by name, as plain values or from a colour scheme.
 */
object AppColors {
    /**
     * The value form and divider(colors) give the same tone.
     */
    val divider = DividerGrey

    fun borderColor(colors: ColorScheme): Color = colors.borderColor
    /**
     * The material overload ignores its argument and returns BorderGrey directly; the argument
     * type picks the overload.
     */
    fun borderColor(colors: MaterialColors): Color = BorderGrey
    fun cardBackground(colors: ColorScheme): Color = colors.cardBackground
    /**
     * color returns the secondary text tone, while colorOf returns the primary one.
     */
    fun color(colors: ColorScheme): Color = colors.textSecondary
    fun colorOf(colors: ColorScheme): Color = colors.textPrimary
    fun divider(colors: ColorScheme): Color = colors.divider
    fun dividerColor(colors: ColorScheme): Color = colors.dividerColor
    fun getExplainTextColor(colors: ColorScheme): Color = colors.textSecondary
    fun hintColor(colors: ColorScheme): Color = colors.hintColor
    fun hintTextColor(colors: ColorScheme): Color = colors.hintTextColor
    fun inactiveColor(colors: ColorScheme): Color = colors.iconInactive
    fun labelTextColor(colors: ColorScheme): Color = colors.labelText
    fun menuItemTextColor(colors: ColorScheme): Color = colors.menuTextColor
    fun pageBackground(colors: ColorScheme): Color = colors.pageBackground
    fun panelBackground(colors: ColorScheme): Color = colors.lightBackground
    fun primaryText(colors: ColorScheme): Color = colors.primaryText
    fun primaryTextColor(colors: ColorScheme): Color = colors.primaryText
    fun secondaryText(colors: ColorScheme): Color = colors.secondaryText
    fun secondaryTextColor(colors: ColorScheme): Color = colors.secondaryTextColor
    fun tabText(colors: ColorScheme): Color = colors.tabText
    /**
     * tertiaryText and textTertiary both return the hint tone.
     */
    fun tertiaryText(colors: ColorScheme): Color = colors.hintText
    fun text(colors: ColorScheme): Color = colors.text
    fun textColor(colors: ColorScheme): Color = colors.textColor
    /**
     * The call resolves to the MaterialColors.textColor extension, which is TextDark.
     */
    fun textColor(colors: MaterialColors): Color = colors.textColor
    fun textPrimary(colors: ColorScheme): Color = colors.textPrimary
    fun textSecondary(colors: ColorScheme): Color = colors.textSecondary
    fun textTertiary(colors: ColorScheme): Color = colors.hintText
    fun titleColor(colors: ColorScheme): Color = colors.titleColor
    fun titleText(colors: ColorScheme): Color = colors.titleText
    /**
     * The unselected pair reads the mode colours: SurfaceGrey behind and TextMedium text.
     */
    fun unselectedBackground(colors: ColorScheme): Color = colors.modeUnselectedBackground
    fun unselectedContent(colors: ColorScheme): Color = colors.modeUnselectedText
    fun valueColor(colors: ColorScheme): Color = colors.textPrimary
}

/**
 * Colours read from a colour scheme under the names of the exam and hospital screens.
 */
object ThemeColors {
    /**
     * The same lookups as AppColors under other names; textHighlight gives Orange and
     * secondaryBackground gives SurfaceGrey.
     */
    fun iconInactive(colors: ColorScheme): Color = colors.iconInactive
    fun pageBackground(colors: ColorScheme): Color = colors.pageBackground
    fun secondaryBackground(colors: ColorScheme): Color = colors.lightBackground
    fun textHighlight(colors: ColorScheme): Color = colors.textAccent
    fun textPrimary(colors: ColorScheme): Color = colors.textPrimary
    fun textSecondary(colors: ColorScheme): Color = colors.textSecondary
}

/**
 * Colours of the drawing styles.
 */
object ColorTokens {
    /**
     * Fixed values for drawing code with no scheme: the border tone and the divider tone.
     */
    val border = BorderGrey
    val lineBackground = DividerGrey
}

/**
 * The palette held by [LocalAppColors] and read through [AppTheme.colors].
 */
@Immutable
class AppColorPalette(
    val primary: Color = Blue,
    val onPrimary: Color = Color.White,
    val background: Color = Color.White,
    val imageBackground: Color = SurfaceGrey,
    val titleText: Color = TextDark,
    val textColor: Color = TextDark,
    val hintText: Color = TextLight,
    val pointText: Color = Orange,
    val backTint: Color = TextDark,
)

/**
 * With no provider above it, this yields a default AppColorPalette. Being static, providing a new
 * palette recomposes all content under the provider, not only the readers.
 */
val LocalAppColors = staticCompositionLocalOf { AppColorPalette() }

/** The exam screens read the same palette under this name. */
val LocalThemeColors = LocalAppColors

/**
 * Unlike the scheme extensions, tint follows the palette it is read from; the default palette
 * gives TextDark.
 */
val AppColorPalette.tint: Color get() = textColor

/**
 * Function form of the tint extension.
 */
fun tint(colors: AppColorPalette): Color = colors.tint

/** Paints the light grey page colour behind the content. */
fun Modifier.pageBackground(): Modifier = background(PageGrey)

/**
 * Paints the same PageGrey as pageBackground.
 */
fun Modifier.screenBackground(): Modifier = background(PageGrey)
