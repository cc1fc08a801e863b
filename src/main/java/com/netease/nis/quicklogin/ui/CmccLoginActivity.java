/*
 * Builds and runs the customized one-tap login page on top of a carrier SDK's own authorization
 * activity. At creation it copies the UI config, token listener and request id from the
 * LoginUiHelper singleton, then setupViews restyles the layout's own views and scans the carrier's
 * view tree: it copies the masked number, hides the carrier's number, checkbox and login-button
 * rows, and redirects clicks to this page's own widgets. A WeakUiCallback stored back in the
 * singleton lets outside code close the page, set the privacy box or remove views. Every lifecycle
 * method forwards to the optional lifecycle callbacks and drives an optional background video
 * player.
 */
package com.netease.nis.quicklogin.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.netease.nis.basesdk.Logger;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.netease.nis.quicklogin.view.FastClickButton;
import com.netease.nis.quicklogin.view.GifView;
import com.netease.nis.quicklogin.view.PlayerView;
import com.velbetia.keeper.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import constants.ProtocolNames;

import listeners.LoginButtonClickListener;
import listeners.NavBackClickListener;
import listeners.PrivacyCheckListener;
import listeners.PrivacyClickListener;

import auth.helper.AuthHelper;
import auth.helper.ErrorReporter;
import auth.helper.ResourceHelper;
import auth.helper.ViewLayoutUtils;

/**
 * Activity that replaces the carrier page's look while keeping its authorization flow. All
 * configuration comes from uiConfig, so nearly every step is guarded by a zero, null or empty
 * check that leaves the layout default in place when a value is unset.
 */
public class CmccLoginActivity extends GenLoginAuthActivity {

    /**
     * Root of the layout; a null value here is the one layout failure that aborts setup and
     * reports an error.
     */
    public RelativeLayout rootLayout;
    public RelativeLayout navigationLayout;
    public RelativeLayout bodyLayout;
    /**
     * Either the config's custom loading view, added to rootLayout and hidden, or the layout's
     * built-in loading view.
     */
    public ViewGroup loadingView;

    /**
     * Static, so it is shared by every instance; onCreate overwrites it from the singleton and
     * finish clears it.
     */
    public static QuickLoginTokenListener tokenListener;
    public String requestId;
    /**
     * Only created when a background video and its placeholder image are both set and no GIF is
     * set; stays null otherwise, and the lifecycle methods skip it then.
     */
    public PlayerView videoPlayer;
    public CheckBox privacyCheckBox;
    public EditText phoneNumberEdit;
    public TextView sloganText;
    public TextView privacyText;
    public FastClickButton loginButton;

    /**
     * Weak reference to the carrier page's own checkbox found during the view scan, so this page
     * can tick it without keeping the carrier view alive.
     */
    public WeakReference<CheckBox> autoCheckBoxRef;

    public UnifyUiConfig uiConfig;

    /**
     * Turns resource names from the config into drawable and animation ids; set in onCreate before
     * setupViews, which depends on it.
     */
    public ResourceHelper resourceResolver;

    @Override
    public final void finish() {
        // Transitions and the listener reset run after super.finish, so they take effect even when
        // finish is reached from setupViews.
        super.finish();
        if (uiConfig != null) {
            // The transition is overridden only when at least one animation name is set; otherwise
            // the default transition is kept.
            if (!TextUtils.isEmpty(uiConfig.getActivityEnterAnimation()) || !TextUtils.isEmpty(uiConfig.getActivityExitAnimation())) {
                Context context = getApplicationContext();
                ResourceHelper resHelper = ResourceHelper.getInstance(context);
                overridePendingTransition(resHelper.getAnimId(uiConfig.getActivityEnterAnimation()), resHelper.getAnimId(uiConfig.getActivityExitAnimation()));
            }
        }
        if (tokenListener != null) {
            // Clearing the static field stops a finished page from keeping the listener reachable
            // through this class.
            tokenListener = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed to the config's callbacks after the superclass has handled them; any
        // exception they throw is printed and swallowed.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (uiConfig != null) {
                if (uiConfig.getActivityResultCallbacks() != null) {
                    uiConfig.getActivityResultCallbacks().onActivityResult(requestCode, resultCode, data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The singleton must be filled before this activity starts; when uiConfig is null here,
        // setupViews finishes the page at once.
        uiConfig = LoginUiHelper.getInstance().uiConfig;
        tokenListener = LoginUiHelper.getInstance().tokenListener;
        this.requestId = LoginUiHelper.getInstance().requestId;
        try {
            if (this.uiConfig != null) {
                if (this.uiConfig.getActivityLifecycleCallbacks() != null) {
                    // The host's onCreate callback runs before any view is customized, so views it
                    // changes may later be overwritten by setupViews.
                    this.uiConfig.getActivityLifecycleCallbacks().onCreate(this);
                }
            }
            Context context = this.getApplicationContext();
            this.resourceResolver = ResourceHelper.getInstance(context);
            // Any exception during view setup is printed and swallowed, leaving the page partly
            // styled rather than crashing.
            this.setupViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Callbacks run first; then all three containers are emptied and the player is
            // suspended and unhooked so its listeners no longer point into this page.
            if (this.uiConfig != null && this.uiConfig.getActivityLifecycleCallbacks() != null) {
                this.uiConfig.getActivityLifecycleCallbacks().onDestroy(this);
            }
            if (this.rootLayout != null) {
                this.rootLayout.removeAllViews();
            }
            if (this.navigationLayout != null) {
                this.navigationLayout.removeAllViews();
            }
            if (this.bodyLayout != null) {
                this.bodyLayout.removeAllViews();
            }
            if (this.videoPlayer != null) {
                this.videoPlayer.suspend();
                this.videoPlayer.setOnErrorListener(null);
                this.videoPlayer.setOnPreparedListener(null);
                this.videoPlayer.setOnCompletionListener(null);
                // Nulling the field makes later lifecycle calls skip the player.
                this.videoPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (uiConfig != null) {
                // When the config turns back off, the key-up event is consumed and never reaches
                // the superclass; any other key, or back with no config, goes through normally.
                if (!uiConfig.getBackPressedAvailable()) {
                    return true;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            if (this.uiConfig != null && this.uiConfig.getActivityLifecycleCallbacks() != null) {
                this.uiConfig.getActivityLifecycleCallbacks().onPause(this);
            }
            // Pausing only a playing video avoids a pause call on a stopped player; onResume
            // starts it again.
            if (this.videoPlayer != null && this.videoPlayer.isPlaying()) {
                this.videoPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs the time the page became visible.
        Logger.d("onePass [timeEnd]" + System.currentTimeMillis());
        try {
            if (this.uiConfig != null && this.uiConfig.getActivityLifecycleCallbacks() != null) {
                this.uiConfig.getActivityLifecycleCallbacks().onResume(this);
            }

            // Restarts the video paused in onPause; the not-playing check avoids restarting
            // playback already running.
            if (this.videoPlayer != null && !this.videoPlayer.isPlaying()) {
                this.videoPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            if (this.uiConfig != null && this.uiConfig.getActivityLifecycleCallbacks() != null) {
                this.uiConfig.getActivityLifecycleCallbacks().onStart(this);
            }
            if (this.videoPlayer != null && !this.videoPlayer.isPlaying()) {
                // onStart uses startPlayback, the same call setupViews uses, so a video stopped in
                // onStop begins again when the page returns.
                this.videoPlayer.startPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            if (this.uiConfig != null && this.uiConfig.getActivityLifecycleCallbacks() != null) {
                this.uiConfig.getActivityLifecycleCallbacks().onStop(this);
            }
            if (this.videoPlayer != null) {
                // Stopped rather than paused, so onStart's startPlayback is what brings it back.
                this.videoPlayer.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies uiConfig to every known view id in a fixed order: loading view, window mode,
     * backgrounds, status bar, navigation, logo, slogan, masked number, login button, privacy row,
     * then custom views. The carrier-tree scan must come before the number field is styled and the
     * privacy row is set up, since both use what the scan found.
     */
    public final void setupViews() {
        this.rootLayout = this.findViewById(R.id.yd_rl_root);
        this.navigationLayout = this.findViewById(R.id.yd_rl_navigation);
        this.bodyLayout = this.findViewById(R.id.yd_rl_body);
        // Without a config nothing can be styled, so the page is closed at once and nothing else
        // runs.
        if (this.uiConfig == null) {
            this.finish();
        } else {
            boolean initSuccess = true;
            if (this.rootLayout == null) {
                initSuccess = false;
                // The host learns of the failure through the token listener with the current
                // request id before the error report is sent.
                if (tokenListener != null) {
                    tokenListener.onGetMobileNumberError(this.requestId, "移动接口添加易盾布局文件失败");
                }
                // Fills the shared error-report record field by field, with a fixed code of -3 and
                // empty trace and payload fields, then sends it.
                ErrorReporter.ErrorInfo errorInfo = ErrorReporter.getInstance().errorInfo;
                errorInfo.sdkVersion = "3.3.8";
                errorInfo.timestamp = String.valueOf(System.currentTimeMillis());
                errorInfo.model = Build.MODEL;
                errorInfo.osVersion = Build.VERSION.RELEASE;
                errorInfo.errorType = "userErr";
                ErrorReporter.ErrorInfo.Detail detail = errorInfo.detail;
                detail.code = -3;
                detail.message = "移动添加易盾布局文件失败";
                detail.traceId = "";
                detail.requestData = "";
                detail.responseData = "";
                detail.extraData = "";
                ErrorReporter.getInstance().send();
                this.finish();
            } else {
                // A custom loading view takes priority over the layout's own; it is added hidden
                // so the page starts without a spinner.
                if (this.uiConfig.getLoadingView() != null) {
                    this.loadingView = this.uiConfig.getLoadingView();
                    this.loadingView.bringToFront();
                    try {
                        // addView throws if the view still belongs to another parent, for example
                        // a view reused from an earlier page; the failure is swallowed and setup
                        // continues.
                        this.rootLayout.addView(this.loadingView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.loadingView.setVisibility(View.GONE);
                } else {
                    this.loadingView = this.findViewById(R.id.yd_rl_loading);
                }
            }

            if (initSuccess) {
                this.phoneNumberEdit = this.findViewById(R.id.yd_et_number);
                this.sloganText = this.findViewById(R.id.yd_tv_brand);
                this.privacyText = this.findViewById(R.id.yd_tv_privacy);
                this.loginButton = this.findViewById(R.id.yd_btn_oauth);
                this.privacyCheckBox = this.findViewById(R.id.yd_cb_privacy);
                // Registers a callback in the singleton that holds this page and its views only
                // weakly, so outside code can act on the page while it is alive.
                LoginUiHelper.getInstance().uiCallback = new CmccLoginActivity.WeakUiCallback(this, this.privacyCheckBox, this.rootLayout, this.navigationLayout, this.bodyLayout);
                // Dialog mode sizes and positions the window through ViewLayoutUtils and skips the
                // orientation lock entirely.
                if (this.uiConfig.isDialogMode()) {
                    ViewLayoutUtils.setupDialogMode(this, this.uiConfig.getDialogWidth(), this.uiConfig.getDialogHeight(), this.uiConfig.getDialogX(), this.uiConfig.getDialogY(), this.uiConfig.isBottomDialog());
                } else {
                    boolean landscape = this.uiConfig.isLandscape();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // On API 26 only landscape is requested, and as SCREEN_ORIENTATION_BEHIND,
                    // which follows the activity underneath; a portrait request is skipped there.
                    // On every other version the chosen orientation is locked.
                    if (sdkInt == Build.VERSION_CODES.O) {
                        if (landscape) {
                            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
                        }
                    } else {
                        if (landscape) {
                            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                }

                String gifUrl = this.uiConfig.getBackgroundImage();
                Drawable gifDrawable = this.uiConfig.getBackgroundImageDrawable();
                String gifUrl1 = this.uiConfig.getBackgroundGif();
                Drawable gifDrawable1 = this.uiConfig.getBackgroundGifDrawable();
                View parent;
                // A static background image is used only when no GIF is set. Example: image "bg"
                // and no GIF makes the root transparent and puts the "bg" drawable on the root's
                // parent; with a GIF set as well, this block does nothing.
                if (!TextUtils.isEmpty(gifUrl) || gifDrawable != null) {
                    if (TextUtils.isEmpty(gifUrl1) && gifDrawable1 == null) {
                        parent = this.findViewById(R.id.yd_rl_root);
                        parent.setBackgroundColor(0);
                        parent = (View) parent.getParent();
                        // A drawable object wins over a resource name when both are set.
                        if (gifDrawable != null) {
                            parent.setBackground(gifDrawable);
                        } else {
                            parent.setBackgroundResource(this.resourceResolver.getDrawableId(gifUrl));
                        }
                    }
                }

                String videoUri = this.uiConfig.getBackgroundVideo();
                // Variables are reused here: gifUrl and gifDrawable now hold the video placeholder
                // image, while gifUrl1 and gifDrawable1 still hold the GIF.
                gifUrl = this.uiConfig.getBackgroundVideoImage();
                gifDrawable = this.uiConfig.getBackgroundVideoImageDrawable();
                GifView gifView;
                // A GIF takes priority over a video. Without a GIF, a player is built only when a
                // video URI and a placeholder image are both set; a video with no placeholder
                // shows nothing.
                if (TextUtils.isEmpty(gifUrl1) && gifDrawable1 == null) {
                    if (!TextUtils.isEmpty(videoUri) && (!TextUtils.isEmpty(gifUrl) || gifDrawable != null)) {
                        // The root stops fitting system windows so the full-screen media can draw
                        // under the status bar.
                        this.rootLayout.setFitsSystemWindows(false);
                        this.videoPlayer = new PlayerView(this);
                        this.videoPlayer.setVideoURI(Uri.parse(videoUri));
                        if (this.uiConfig.getBackgroundVideoImageDrawable() != null) {
                            this.videoPlayer.setLoadingImageResId(gifDrawable);
                        } else {
                            this.videoPlayer.setLoadingImageResId(this.resourceResolver.getDrawableId(gifUrl));
                        }

                        // -1 is MATCH_PARENT, so the player fills the root.
                        LayoutParams videoParams1 = new LayoutParams(-1, -1);
                        this.videoPlayer.setLayoutParams(videoParams1);
                        this.videoPlayer.startPlayback();
                        // Index 0 puts the player behind every existing child of the root, so all
                        // controls stay on top.
                        this.rootLayout.addView(this.videoPlayer, 0);
                    }
                } else {
                    this.rootLayout.setFitsSystemWindows(false);
                    gifView = new GifView(this);
                    if (gifDrawable1 != null) {
                        gifView.setGifDrawable(gifDrawable1);
                    } else {
                        gifView.setGifResId(this.resourceResolver.getDrawableId(gifUrl1));
                    }

                    LayoutParams videoParams = new LayoutParams(-1, -1);
                    gifView.setLayoutParams(videoParams);
                    // The GIF goes in at index 0 for the same reason as the video: behind all
                    // other content.
                    this.rootLayout.addView(gifView, 0);
                }

                ViewLayoutUtils.setStatusBarColor(this, this.uiConfig.getStatusBarColor());
                ViewLayoutUtils.setStatusBarDarkMode(this, this.uiConfig.isStatusBarDarkColor());
                parent = (View) this.getWindow().getDecorView().findViewById(android.R.id.content);
                // The first child of android.R.id.content is the root of the activity's inflated
                // layout; it is also the container scanned below for carrier views.
                ViewGroup contentView = (ViewGroup) ((ViewGroup) parent).getChildAt(0);
                gifUrl = this.uiConfig.getBackgroundGif();
                gifDrawable = this.uiConfig.getBackgroundGifDrawable();
                videoUri = this.uiConfig.getBackgroundVideo();
                // This check only asks whether a GIF or video is configured, so fitsSystemWindows
                // is turned off even when the video was not built for lack of a placeholder image.
                if (!TextUtils.isEmpty(gifUrl) || gifDrawable != null || !TextUtils.isEmpty(videoUri)) {
                    contentView.setFitsSystemWindows(false);
                }

                if (this.navigationLayout != null) {
                    // A zero colour means unset and keeps the layout's own background.
                    if (this.uiConfig.getNavBackgroundColor() != 0) {
                        this.navigationLayout.setBackgroundColor(this.uiConfig.getNavBackgroundColor());
                    }

                    if (this.uiConfig.isHideNav()) {
                        // INVISIBLE rather than GONE keeps the bar's space in the layout.
                        this.navigationLayout.setVisibility(View.INVISIBLE);
                    }

                    LayoutParams navParams = (LayoutParams) this.navigationLayout.getLayoutParams();
                    // The height is always reset from the config in dp, with no zero check, so an
                    // unset height gives a zero-height bar.
                    navParams.height = ViewLayoutUtils.dpToPx(this, this.uiConfig.getNavHeight());
                    this.navigationLayout.setLayoutParams(navParams);
                }

                ImageView backIconView = (ImageView) this.findViewById(R.id.yd_iv_navigation);
                if (backIconView != null) {
                    if (this.uiConfig.isHideBackIcon()) {
                        backIconView.setVisibility(View.INVISIBLE);
                    }

                    if (this.uiConfig.getNavBackIconDrawable() != null) {
                        backIconView.setImageDrawable(this.uiConfig.getNavBackIconDrawable());
                    } else if (!TextUtils.isEmpty(this.uiConfig.getNavBackIcon())) {
                        backIconView.setImageResource(this.resourceResolver.getDrawableId(this.uiConfig.getNavBackIcon()));
                    }

                    LayoutParams gifParams = (LayoutParams) backIconView.getLayoutParams();
                    gifParams.width = ViewLayoutUtils.dpToPx(this, this.uiConfig.getNavBackIconWidth());
                    gifParams.height = ViewLayoutUtils.dpToPx(this, this.uiConfig.getNavBackIconHeight());
                    // Gravity 0 means unset: in dialog mode the back icon then goes to the right
                    // (rule 11, ALIGN_PARENT_RIGHT); in all other cases it goes right only for
                    // Gravity.RIGHT, else left (rule 9, ALIGN_PARENT_LEFT).
                    if (this.uiConfig.getNavBackIconGravity() == 0 && this.uiConfig.isDialogMode()) {
                        gifParams.addRule(11);
                    } else {
                        gifParams.addRule(this.uiConfig.getNavBackIconGravity() == Gravity.RIGHT ? 11 : 9);
                    }

                    if (this.uiConfig.getNavBackIconMargin() != 0) {
                        // The margin is applied only on the left and replaces any margins the icon
                        // already had.
                        gifParams.setMargins(ViewLayoutUtils.dpToPx(this, this.uiConfig.getNavBackIconMargin()), 0, 0, 0);
                    }

                    backIconView.setLayoutParams(gifParams);
                    backIconView.setOnClickListener(new NavBackClickListener(this));
                }

                TextView navTitleView = (TextView) this.findViewById(R.id.yd_tv_navigation);
                if (navTitleView != null) {
                    if (!TextUtils.isEmpty(this.uiConfig.getNavTitle())) {
                        navTitleView.setText(this.uiConfig.getNavTitle());
                    }

                    if (this.uiConfig.getNavTitleColor() != 0) {
                        navTitleView.setTextColor(this.uiConfig.getNavTitleColor());
                    }

                    // The plain size is set in the default sp unit and wins over the dp size; the
                    // dp size, unit 1 (DIP), is used only when the plain size is zero.
                    if (this.uiConfig.getNavTitleSize() != 0) {
                        navTitleView.setTextSize(this.uiConfig.getNavTitleSize());
                    } else if (this.uiConfig.getNavTitleDpSize() != 0) {
                        navTitleView.setTextSize(1, this.uiConfig.getNavTitleDpSize());
                    }

                    if (this.uiConfig.isNavTitleBold()) {
                        // Style 1 is Typeface.BOLD.
                        navTitleView.setTypeface(Typeface.defaultFromStyle(1));
                    }

                    if (this.uiConfig.getNavTitleDrawable() != null) {
                        // setCompoundDrawables uses the drawable's existing bounds, so the
                        // config's drawable must already have bounds set to be shown.
                        navTitleView.setCompoundDrawables(this.uiConfig.getNavTitleDrawable(), null, null, null);
                        if (this.uiConfig.getNavTitleDrawablePadding() != 0) {
                            navTitleView.setCompoundDrawablePadding(this.uiConfig.getNavTitleDrawablePadding());
                        }
                    }
                }

                ImageView logoView = (ImageView) this.findViewById(R.id.yd_iv_logo);
                if (logoView != null) {
                    int width = this.uiConfig.getLogoWidth();
                    int height = this.uiConfig.getLogoHeight();
                    // A size is set only when at least one side is given, and a missing side falls
                    // back to 70dp. Example: width 0 and height 50 gives 70dp by 50dp; both zero
                    // keeps the layout size.
                    if (width != 0 || height != 0) {
                        LayoutParams logoViewParam;
                        if (width == 0) {
                            logoViewParam = new LayoutParams(ViewLayoutUtils.dpToPx(this, 70.0F), ViewLayoutUtils.dpToPx(this, height));
                            logoView.setLayoutParams(logoViewParam);
                        } else if (height == 0) {
                            logoViewParam = new LayoutParams(ViewLayoutUtils.dpToPx(this, width), ViewLayoutUtils.dpToPx(this, 70.0F));
                            logoView.setLayoutParams(logoViewParam);
                        } else {
                            logoViewParam = new LayoutParams(ViewLayoutUtils.dpToPx(this, width), ViewLayoutUtils.dpToPx(this, height));
                            logoView.setLayoutParams(logoViewParam);
                        }
                    }

                    // Top and bottom offsets are applied on their own, so both can be set
                    // together.
                    if (this.uiConfig.getLogoTopYOffset() != 0) {
                        ViewLayoutUtils.setTopOffset(this.uiConfig.getLogoTopYOffset(), logoView);
                    }

                    if (this.uiConfig.getLogoBottomYOffset() != 0) {
                        ViewLayoutUtils.setBottomOffset(this.uiConfig.getLogoBottomYOffset(), logoView);
                    }

                    // A zero X offset centers the logo horizontally instead of leaving the layout
                    // position.
                    if (this.uiConfig.getLogoXOffset() != 0) {
                        ViewLayoutUtils.setLeftOffset(this.uiConfig.getLogoXOffset(), logoView);
                    } else {
                        ViewLayoutUtils.centerHorizontally(logoView);
                    }

                    if (this.uiConfig.getLogoIconDrawable() != null) {
                        logoView.setImageDrawable(this.uiConfig.getLogoIconDrawable());
                    } else if (!TextUtils.isEmpty(this.uiConfig.getLogoIconName())) {
                        logoView.setImageResource(this.resourceResolver.getDrawableId(this.uiConfig.getLogoIconName()));
                    }

                    if (this.uiConfig.isHideLogo()) {
                        logoView.setVisibility(View.INVISIBLE);
                    }
                }

                if (this.sloganText != null) {
                    // The slogan text always comes from ProtocolNames, replacing whatever the
                    // layout or carrier set.
                    this.sloganText.setText(ProtocolNames.sloganText);
                    if (this.uiConfig.getSloganSize() != 0) {
                        // Same precedence as the other text sizes: the plain size first, the dp
                        // size only when that is zero.
                        this.sloganText.setTextSize(this.uiConfig.getSloganSize());
                    } else if (this.uiConfig.getSloganDpSize() != 0) {
                        this.sloganText.setTextSize(1, this.uiConfig.getSloganDpSize());
                    }

                    if (this.uiConfig.getSloganColor() != 0) {
                        this.sloganText.setTextColor(this.uiConfig.getSloganColor());
                    }

                    if (this.uiConfig.getSloganTopYOffset() != 0) {
                        ViewLayoutUtils.setTopOffset(this.uiConfig.getSloganTopYOffset(), this.sloganText);
                    }

                    if (this.uiConfig.getSloganBottomYOffset() != 0) {
                        ViewLayoutUtils.setBottomOffset(this.uiConfig.getSloganBottomYOffset(), this.sloganText);
                    }

                    // A zero X offset centers the slogan rather than keeping its layout position.
                    if (this.uiConfig.getSloganXOffset() != 0) {
                        ViewLayoutUtils.setLeftOffset(this.uiConfig.getSloganXOffset(), this.sloganText);
                    } else {
                        ViewLayoutUtils.centerHorizontally(this.sloganText);
                    }
                }

                // Move the carrier page's masked number into our own field and hide the carrier's own number and checkbox rows
                ArrayList<View> children = (ArrayList<View>) ViewLayoutUtils.getAllChildViews(contentView);
                // Any TextView containing "****" other than our own number field is taken as the
                // carrier's masked number. Its text is copied into our field and its parent row is
                // hidden, so only this page's field shows the number.
                Iterator<View> childIterator = children.iterator();

                while (childIterator.hasNext()) {
                    View child = childIterator.next();
                    String content;
                    if (child instanceof TextView) {
                        content = ((TextView) child).getText().toString();
                        if (!TextUtils.isEmpty(content) && content.contains("****") && child.getId() != R.id.yd_et_number && this.findViewById(R.id.yd_et_number) != null) {
                            ((EditText) this.findViewById(R.id.yd_et_number)).setText(content);
                            if (child.getParent() != null) {
                                ((ViewGroup) child.getParent()).setVisibility(View.GONE);
                            }
                        }
                    }

                    // Any CheckBox other than our privacy box is taken as the carrier's agreement
                    // box: its grandparent row is hidden and a weak reference kept so it can be
                    // ticked later. When several match, the last one found is kept.
                    if (child instanceof CheckBox && child.getId() != R.id.yd_cb_privacy) {
                        ViewGroup preView = (ViewGroup) child.getParent().getParent();
                        if (preView != null) {
                            preView.setVisibility(View.GONE);
                        }

                        this.autoCheckBoxRef = new WeakReference<>((CheckBox) child);
                    }
                }

                if (this.phoneNumberEdit != null) {
                    // The number field uses the same size precedence as the other texts: the plain
                    // size in sp, else the dp size.
                    if (this.uiConfig.getMaskNumberSize() != 0) {
                        this.phoneNumberEdit.setTextSize(this.uiConfig.getMaskNumberSize());
                    } else if (this.uiConfig.getMaskNumberDpSize() != 0) {
                        this.phoneNumberEdit.setTextSize(1, this.uiConfig.getMaskNumberDpSize());
                    }

                    if (this.uiConfig.getMaskNumberColor() != 0) {
                        this.phoneNumberEdit.setTextColor(this.uiConfig.getMaskNumberColor());
                    }

                    if (this.uiConfig.getMaskNumberTypeface() != null) {
                        this.phoneNumberEdit.setTypeface(this.uiConfig.getMaskNumberTypeface());
                    }

                    if (this.uiConfig.getMaskNumberTopYOffset() != 0) {
                        ViewLayoutUtils.setTopOffset(this.uiConfig.getMaskNumberTopYOffset(), this.phoneNumberEdit);
                    }

                    if (this.uiConfig.getMaskNumberBottomYOffset() != 0) {
                        ViewLayoutUtils.setBottomOffset(this.uiConfig.getMaskNumberBottomYOffset(), this.phoneNumberEdit);
                    }

                    // The background is resolved by name only; there is no drawable-object option
                    // for this field.
                    if (!TextUtils.isEmpty(this.uiConfig.getMaskNumberBackgroundRes())) {
                        this.phoneNumberEdit.setBackground(this.resourceResolver.getDrawable(this.uiConfig.getMaskNumberBackgroundRes()));
                    }

                    // A zero X offset centers the field horizontally.
                    if (this.uiConfig.getMaskNumberXOffset() != 0) {
                        ViewLayoutUtils.setLeftOffset(this.uiConfig.getMaskNumberXOffset(), this.phoneNumberEdit);
                    } else {
                        ViewLayoutUtils.centerHorizontally(this.phoneNumberEdit);
                    }

                    // The listener runs after the scan, so it receives the masked number copied
                    // from the carrier view, or the layout's text if none was found.
                    if (this.uiConfig.getMaskNumberListener() != null) {
                        try {
                            this.uiConfig.getMaskNumberListener().onGetMaskNumber(this.phoneNumberEdit, this.phoneNumberEdit.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The carrier's own login button row is hidden and replaced by ours
                ViewGroup customViewGroup;
                // The carrier layout's third child, when it is a RelativeLayout, is taken as its
                // login-button row.
                if (contentView.getChildCount() >= 3 && contentView.getChildAt(2) instanceof RelativeLayout) {
                    customViewGroup = (RelativeLayout) contentView.getChildAt(2);
                } else {
                    customViewGroup = null;
                }

                // The row is replaced only when it has exactly one child. It is hidden and passed
                // to this page's button listener; otherwise our button keeps no click listener.
                if (customViewGroup instanceof RelativeLayout && customViewGroup.getChildCount() == 1) {
                    customViewGroup.setVisibility(View.GONE);
                    if (this.loginButton != null) {
                        // Turning off all-caps keeps the configured button text as typed.
                        this.loginButton.setAllCaps(false);
                        if (this.uiConfig.getLoginBtnWidth() != 0) {
                            // Width and height are written straight into the existing layout
                            // params, converted from dp, without calling setLayoutParams.
                            this.loginButton.getLayoutParams().width = ViewLayoutUtils.dpToPx(this, this.uiConfig.getLoginBtnWidth());
                        }

                        if (this.uiConfig.getLoginBtnHeight() != 0) {
                            this.loginButton.getLayoutParams().height = ViewLayoutUtils.dpToPx(this, this.uiConfig.getLoginBtnHeight());
                        }

                        if (!TextUtils.isEmpty(this.uiConfig.getLoginBtnText())) {
                            this.loginButton.setText(this.uiConfig.getLoginBtnText());
                        }

                        if (this.uiConfig.getLoginBtnTextColor() != 0) {
                            this.loginButton.setTextColor(this.uiConfig.getLoginBtnTextColor());
                        }

                        if (this.uiConfig.getLoginBtnTextSize() != 0) {
                            this.loginButton.setTextSize(this.uiConfig.getLoginBtnTextSize());
                        } else if (this.uiConfig.getLoginBtnTextDpSize() != 0) {
                            this.loginButton.setTextSize(1, this.uiConfig.getLoginBtnTextDpSize());
                        }

                        if (this.uiConfig.getLoginBtnTopYOffset() != 0) {
                            ViewLayoutUtils.setTopOffset(this.uiConfig.getLoginBtnTopYOffset(), this.loginButton);
                        }

                        if (this.uiConfig.getLoginBtnBottomYOffset() != 0) {
                            ViewLayoutUtils.setBottomOffset(this.uiConfig.getLoginBtnBottomYOffset(), this.loginButton);
                        }

                        if (this.uiConfig.getLoginBtnXOffset() != 0) {
                            ViewLayoutUtils.setLeftOffset(this.uiConfig.getLoginBtnXOffset(), this.loginButton);
                        } else {
                            ViewLayoutUtils.centerHorizontally(this.loginButton);
                        }

                        // A drawable object beats a resource name; with neither set, the layout
                        // background stays.
                        if (this.uiConfig.getLoginBtnBackgroundDrawable() != null) {
                            this.loginButton.setBackground(this.uiConfig.getLoginBtnBackgroundDrawable());
                        } else if (!TextUtils.isEmpty(this.uiConfig.getLoginBtnBackgroundRes())) {
                            this.loginButton.setBackground(this.resourceResolver.getDrawable(this.uiConfig.getLoginBtnBackgroundRes()));
                        }
                    }

                    if (this.loginButton != null) {
                        this.loginButton.setOnClickListener(new LoginButtonClickListener(this, customViewGroup));
                    }
                }

                // The variables are reused: the group now holds the protocol row, and contentView
                // holds the privacy checkbox container inside it.
                customViewGroup = (LinearLayout) this.findViewById(R.id.yd_ll_protocol);
                if (customViewGroup != null) {
                    contentView = (RelativeLayout) customViewGroup.findViewById(R.id.yd_rl_privacy);
                    // Hiding removes the checkbox container with GONE; otherwise a non-zero
                    // gravity repositions it within the LinearLayout.
                    if (this.uiConfig.isHidePrivacyCheckBox()) {
                        if (contentView != null) {
                            contentView.setVisibility(View.GONE);
                        }
                    } else if (this.uiConfig.getCheckBoxGravity() != 0) {
                        LinearLayout.LayoutParams privacyLp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                        privacyLp.gravity = this.uiConfig.getCheckBoxGravity();
                        contentView.setLayoutParams(privacyLp);
                    }

                    if (this.uiConfig.getPrivacyCheckBoxWidth() != 0) {
                        this.privacyCheckBox.getLayoutParams().width = ViewLayoutUtils.dpToPx(this, this.uiConfig.getPrivacyCheckBoxWidth());
                    }

                    if (this.uiConfig.getPrivacyCheckBoxHeight() != 0) {
                        this.privacyCheckBox.getLayoutParams().height = ViewLayoutUtils.dpToPx(this, this.uiConfig.getPrivacyCheckBoxHeight());
                    }

                    // The carrier's hidden checkbox is always ticked here, whatever the config's
                    // privacy state, but only when the protocol row exists.
                    if (this.autoCheckBoxRef != null && this.autoCheckBoxRef.get() != null) {
                        this.autoCheckBoxRef.get().setChecked(true);
                    }

                    // The initial state picks both the checked value and the matching background;
                    // a drawable object wins over an image name in each case.
                    if (this.uiConfig.isPrivacyState()) {
                        this.privacyCheckBox.setChecked(true);
                        if (this.uiConfig.getCheckedImageDrawable() != null) {
                            this.privacyCheckBox.setBackground(this.uiConfig.getCheckedImageDrawable());
                        } else if (!TextUtils.isEmpty(this.uiConfig.getCheckedImageName())) {
                            this.privacyCheckBox.setBackgroundResource(this.resourceResolver.getDrawableId(this.uiConfig.getCheckedImageName()));
                        }
                    } else {
                        this.privacyCheckBox.setChecked(false);
                        if (this.uiConfig.getUnCheckedImageNameDrawable() != null) {
                            this.privacyCheckBox.setBackground(this.uiConfig.getUnCheckedImageNameDrawable());
                        } else if (!TextUtils.isEmpty(this.uiConfig.getUnCheckedImageName())) {
                            this.privacyCheckBox.setBackgroundResource(this.resourceResolver.getDrawableId(this.uiConfig.getUnCheckedImageName()));
                        }
                    }

                    // The listener is attached after setChecked, so the initial state set above
                    // does not trigger it.
                    this.privacyCheckBox.setOnCheckedChangeListener(new PrivacyCheckListener(this));
                    if (this.privacyText != null) {
                        this.privacyText.setOnClickListener(new PrivacyClickListener(this));
                        if (this.uiConfig.getPrivacyLineSpacingAdd() != 0.0F) {
                            // The extra spacing is converted from dp and the multiplier falls back
                            // to 1 when not positive. Example: add 4 with multiplier 0 gives 4dp
                            // extra at multiplier 1.
                            this.privacyText.setLineSpacing(ViewLayoutUtils.dpToPx(this, this.uiConfig.getPrivacyLineSpacingAdd()), this.uiConfig.getPrivacyLineSpacingMul() > 0.0F ? this.uiConfig.getPrivacyLineSpacingMul() : 1.0F);
                        }

                        // Sizes are applied after the privacy text is filled in, so they govern
                        // the final text.
                        AuthHelper.applyPrivacyText(0, this.uiConfig, this.privacyText);
                        if (this.uiConfig.getPrivacySize() != 0) {
                            this.privacyText.setTextSize(this.uiConfig.getPrivacySize());
                        } else if (this.uiConfig.getPrivacyDpSize() != 0) {
                            this.privacyText.setTextSize(1, this.uiConfig.getPrivacyDpSize());
                        }

                        if (this.uiConfig.getPrivacyTextMarginLeft() != 0) {
                            TextView marginView = this.privacyText;
                            int privacyTextMarginLeft = this.uiConfig.getPrivacyTextMarginLeft();
                            if (marginView != null) {
                                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) marginView.getLayoutParams();
                                marginParams.leftMargin = ViewLayoutUtils.dpToPx(marginView.getContext(), privacyTextMarginLeft);
                                marginView.setLayoutParams(marginParams);
                            }
                        }

                        // The status bar height is added to the top offset, and the offset is used
                        // only when no bottom offset is set. Example: top 20 with bottom 0 applies
                        // 20 plus the bar height; any bottom offset replaces it.
                        if (this.uiConfig.getPrivacyTopYOffset() != 0 && this.uiConfig.getPrivacyBottomYOffset() == 0) {
                            ViewLayoutUtils.setTopOffset(this.uiConfig.getPrivacyTopYOffset() + ViewLayoutUtils.getStatusBarHeight(this), customViewGroup);
                        }

                        if (this.uiConfig.getPrivacyBottomYOffset() != 0) {
                            ViewLayoutUtils.setBottomOffset(this.uiConfig.getPrivacyBottomYOffset(), customViewGroup);
                        }

                        if (this.uiConfig.getPrivacyMarginLeft() != 0) {
                            // A zero left margin resets the protocol row's horizontal offset
                            // instead of keeping its layout value.
                            ViewLayoutUtils.setLeftOffset(this.uiConfig.getPrivacyMarginLeft(), customViewGroup);
                        } else {
                            ViewLayoutUtils.resetHorizontalOffset(customViewGroup);
                        }

                        // The right margin goes on the privacy text itself, not on the row.
                        if (this.uiConfig.getPrivacyMarginRight() != 0) {
                            TextView marginView = this.privacyText;
                            int privacyMarginRight = this.uiConfig.getPrivacyMarginRight();
                            if (marginView != null) {
                                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) marginView.getLayoutParams();
                                marginParams.rightMargin = ViewLayoutUtils.dpToPx(marginView.getContext(), privacyMarginRight);
                                marginView.setLayoutParams(marginParams);
                            }
                        }

                        if (this.uiConfig.isPrivacyTextGravityCenter()) {
                            this.privacyText.setGravity(Gravity.CENTER);
                        }

                        // A non-zero gravity positions the text within its LinearLayout parent.
                        if (this.uiConfig.getPrivacyTextLayoutGravity() != 0) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.privacyText.getLayoutParams();
                            params.gravity = this.uiConfig.getPrivacyTextLayoutGravity();
                            this.privacyText.setLayoutParams(params);
                        }
                    }
                }

                // The shadow goes at index 1, right above the video at index 0, and only when a
                // video player was built; with a GIF or a still background no shadow is added.
                if (this.uiConfig.getBackgroundShadow() != null && this.videoPlayer != null) {
                    this.rootLayout.addView(this.uiConfig.getBackgroundShadow(), 1);
                }

                ArrayList<LoginUiHelper.CustomViewHolder> holders = this.uiConfig.getCustomViewHolders();
                if (holders != null) {
                    Iterator<LoginUiHelper.CustomViewHolder> holderIterator = holders.iterator();

                    while (holderIterator.hasNext()) {
                        LoginUiHelper.CustomViewHolder holder = holderIterator.next();
                        if (holder.view != null) {
                            // A view from an earlier page may still sit in its old container, and
                            // addView throws while a view has a parent, so it is detached first.
                            if (holder.view.getParent() != null && holder.view.getParent() instanceof ViewGroup) {
                                ((ViewGroup) holder.view.getParent()).removeView(holder.view);
                            }

                            // region: 1 = navigation bar, 0 = body, 2 = root
                            if (holder.region == 1) {
                                // A region other than 0, 1 or 2 leaves the view detached from
                                // every container, but it still gets a click listener below.
                                this.navigationLayout.addView(holder.view);
                            } else if (holder.region == 0) {
                                this.bodyLayout.addView(holder.view);
                            } else if (holder.region == 2) {
                                this.rootLayout.addView(holder.view);
                            }

                            if (holder.view != null) {
                                // Every custom view's clicks are routed through a listener that
                                // holds this page only weakly.
                                holder.view.setOnClickListener(new CmccLoginActivity.CustomViewClickListener(this, holder));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Static helper that forwards a click event and view id to the config's click listener. It
     * does nothing without a config or listener, and it swallows any exception the listener
     * throws.
     */
    public static void dispatchClickEvent(CmccLoginActivity activity, int event, int id) {
        try {
            if (activity.uiConfig != null && activity.uiConfig.getClickEventListener() != null) {
                activity.uiConfig.getClickEventListener().onClick(event, id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards clicks on a host-supplied custom view to its holder's listener, holding the
     * activity weakly so the view's listener does not keep a finished page alive.
     */
    public static final class CustomViewClickListener implements View.OnClickListener {
        public final WeakReference<CmccLoginActivity> activityRef;
        public final LoginUiHelper.CustomViewHolder viewHolder;

        public CustomViewClickListener(CmccLoginActivity activity, LoginUiHelper.CustomViewHolder holder) {
            this.activityRef = new WeakReference<>(activity);
            this.viewHolder = holder;
        }

        @Override
        public final void onClick(View v) {
            LoginUiHelper.CustomViewHolder holder = this.viewHolder;
            LoginUiHelper.CustomViewListener listener = holder.listener;
            if (listener != null) {
                try {
                    // The listener gets the application context, not the activity, together with
                    // the clicked view; exceptions are printed and swallowed.
                    listener.onClick(this.activityRef.get().getApplicationContext(), holder.view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Kept in the LoginUiHelper singleton; every reference is weak, so the singleton never holds
     * the page or its views alive, and each action does nothing once its target is collected.
     */
    public static final class WeakUiCallback implements LoginUiHelper.UiCallback {
        public final WeakReference<CmccLoginActivity> activityRef;
        public final WeakReference<CheckBox> checkBoxRef;
        public final WeakReference<RelativeLayout> rootRef;
        public final WeakReference<RelativeLayout> navigationRef;
        public final WeakReference<RelativeLayout> bodyRef;

        public WeakUiCallback(CmccLoginActivity activity, CheckBox checkBox, RelativeLayout rootLayout, RelativeLayout navigationLayout, RelativeLayout bodyLayout) {
            this.activityRef = new WeakReference<>(activity);
            this.checkBoxRef = new WeakReference<>(checkBox);
            this.rootRef = new WeakReference<>(rootLayout);
            this.navigationRef = new WeakReference<>(navigationLayout);
            this.bodyRef = new WeakReference<>(bodyLayout);
        }

        @Override
        public final void close() {
            // Finishes the page only while it is still alive; once it is collected this call does
            // nothing.
            if (this.activityRef.get() != null) {
                (this.activityRef.get()).finish();
            }

        }

        @Override
        public final void setPrivacyChecked(boolean checked) {
            // Changing the box here triggers the PrivacyCheckListener set in setupViews, just like
            // a user tap.
            if (this.checkBoxRef.get() != null) {
                (this.checkBoxRef.get()).setChecked(checked);
            }

        }

        @Override
        public final void removeView(int region, View view) {
            // Same region numbers as setupViews: 1 is the navigation bar and 0 is the body; any
            // other value, not only 2, removes from the root.
            if (region == 1) {
                if (this.navigationRef.get() != null) {
                    (this.navigationRef.get()).removeView(view);
                }
            } else if (region == 0) {
                if (this.bodyRef.get() != null) {
                    (this.bodyRef.get()).removeView(view);
                }
            } else if (this.rootRef.get() != null) {
                (this.rootRef.get()).removeView(view);
            }

        }
    }
}
