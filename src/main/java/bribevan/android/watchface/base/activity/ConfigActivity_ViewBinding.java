/*
 * Connects a ConfigActivity instance to the views of its inflated layout, and later disconnects
 * them. The constructor first lets the base binding fill its own fields. It then looks up each
 * view by resource id, assigns it to the matching activity field and, for clickable views,
 * attaches a debouncing listener that forwards the click to the activity's single onClick method.
 * Views fetched with the required lookups must exist and have the expected class, or construction
 * throws; views fetched with plain findViewById are optional and get a listener only when present.
 * Views that received listeners are kept in this object's own fields so unbind can detach them,
 * null every activity field it set, and then hand off to the base unbind.
 */
package bribevan.android.watchface.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import bribevan.android.watchface.base.R;

/**
 * Subclassing the base binding lets one construction fill both the base-class fields and the
 * fields declared for this activity, and lets one unbind clear both.
 */
public class ConfigActivity_ViewBinding extends BaseAppFeaturesActivity_ViewBinding {
    /**
     * The bound activity; non-null from a successful construction until the first unbind, and used
     * by unbind to detect a second call.
     */
    private ConfigActivity target;
    /**
     * Each view field below holds a view that received a click listener, kept only so unbind can
     * detach it; the eleven for required ids are always set once construction succeeds, while the
     * eleven for optional ids stay null when the layout lacks that id.
     */
    private View viewSavePresetButton;
    private View viewTheme3Icon;
    private View viewRestorePurchaseBtn;
    private View viewTheme7Icon;
    private View viewTranslationMoreInfoBtn;
    private View viewTheme4Icon;
    private View viewResetPresetButton;
    private View viewTheme6Icon;
    private View viewTheme5Icon;
    private View viewUnlockPremiumButton;
    private View viewTheme2Icon;
    private View viewTheme1Icon;
    private View viewTheme8Icon;
    private View viewLogoLayout;
    private View viewMoreAppBtn;
    private View viewRateAppBtn;
    private View viewSendLogBtn;
    private View viewDonateBtn;
    private View viewOpenChangeLogBtn;
    private View viewReconnectButton;
    private View viewFullHourTestBtn;
    private View viewLostConnTestBtn;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window content; it should run only after the activity has set its content view, because
     * before that the required lookups find nothing and throw.
     */
    public ConfigActivity_ViewBinding(ConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A failure on any required id stops this constructor midway: fields bound before that id are
     * already set on the activity, and those after it stay untouched.
     */
    public ConfigActivity_ViewBinding(final ConfigActivity target, View source) {
        // The base binding runs first, so base-class fields are populated before any field below,
        // mirroring unbind, which clears this class's state before calling the base.
        super(target, source);
        // Stored so unbind can reach the same activity and know whether the bindings are still
        // live.
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name only makes that error point at the activity field.
        target.mNotConnectedContainer = Utils.findRequiredViewAsType(source, R.id.notConnectedContainer, "field 'mNotConnectedContainer'", LinearLayout.class);
        // Both containers must be LinearLayouts or subclasses of it; another layout class under
        // either id fails the cast inside this call.
        target.mConnectedContainer = Utils.findRequiredViewAsType(source, R.id.connectedContainer, "field 'mConnectedContainer'", LinearLayout.class);
        // Radio buttons are bound as separate fields; nothing here groups them, reads their
        // checked state or listens for changes.
        target.mLauncherType32Rb = Utils.findRequiredViewAsType(source, R.id.launcherType32Rb, "field 'mLauncherType32Rb'", RadioButton.class);
        target.mLauncherType22Rb = Utils.findRequiredViewAsType(source, R.id.launcherType22Rb, "field 'mLauncherType22Rb'", RadioButton.class);
        target.mCelsiusRb = Utils.findRequiredViewAsType(source, R.id.celsiusRadioButton, "field 'mCelsiusRb'", RadioButton.class);
        target.mFahrenheitRb = Utils.findRequiredViewAsType(source, R.id.fahrenheitRadioButton, "field 'mFahrenheitRb'", RadioButton.class);
        target.mMetricRb = Utils.findRequiredViewAsType(source, R.id.metricRadioButton, "field 'mMetricRb'", RadioButton.class);
        target.mImperialRb = Utils.findRequiredViewAsType(source, R.id.imperialRadioButton, "field 'mImperialRb'", RadioButton.class);
        // Clickable views are found and cast in two steps so the uncast View can also be kept in
        // viewTheme1Icon for listener removal in unbind.
        View view = Utils.findRequiredView(source, R.id.theme1Icon, "field 'mTheme1Icon'");
        // castView checks the found view against ImageView and throws on a mismatch, naming the id
        // and field in the message.
        target.mTheme1Icon = Utils.castView(view, R.id.theme1Icon, "field 'mTheme1Icon'", ImageView.class);
        this.viewTheme1Icon = view;
        // DebouncingOnClickListener ignores a click on this or any other debounced view until its
        // posted re-enable step runs on the main thread, so a fast double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class calls the same target.onClick, so the clicked view
                // v is the only thing that tells a theme icon apart from any other button.
                target.onClick(v);
            }
        });
        // The remaining seven theme icons repeat the same pattern: required lookup, ImageView
        // cast, kept view, forwarding listener.
        View view2 = Utils.findRequiredView(source, R.id.theme2Icon, "field 'mTheme2Icon'");
        target.mTheme2Icon = Utils.castView(view2, R.id.theme2Icon, "field 'mTheme2Icon'", ImageView.class);
        this.viewTheme2Icon = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.theme3Icon, "field 'mTheme3Icon'");
        target.mTheme3Icon = Utils.castView(view3, R.id.theme3Icon, "field 'mTheme3Icon'", ImageView.class);
        this.viewTheme3Icon = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.theme4Icon, "field 'mTheme4Icon'");
        target.mTheme4Icon = Utils.castView(view4, R.id.theme4Icon, "field 'mTheme4Icon'", ImageView.class);
        this.viewTheme4Icon = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.theme5Icon, "field 'mTheme5Icon'");
        target.mTheme5Icon = Utils.castView(view5, R.id.theme5Icon, "field 'mTheme5Icon'", ImageView.class);
        this.viewTheme5Icon = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.theme6Icon, "field 'mTheme6Icon'");
        target.mTheme6Icon = Utils.castView(view6, R.id.theme6Icon, "field 'mTheme6Icon'", ImageView.class);
        this.viewTheme6Icon = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.theme7Icon, "field 'mTheme7Icon'");
        target.mTheme7Icon = Utils.castView(view7, R.id.theme7Icon, "field 'mTheme7Icon'", ImageView.class);
        this.viewTheme7Icon = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last of the eight theme icons; all eight ids must exist in the layout for binding to get
        // past this point.
        View view8 = Utils.findRequiredView(source, R.id.theme8Icon, "field 'mTheme8Icon'");
        target.mTheme8Icon = Utils.castView(view8, R.id.theme8Icon, "field 'mTheme8Icon'", ImageView.class);
        this.viewTheme8Icon = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views from here on without a listener block are bound as fields only; any listeners they
        // need are not set by this class.
        target.mDayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'mDayTv'", TextView.class);
        target.mHourTv = Utils.findRequiredViewAsType(source, R.id.hourTv, "field 'mHourTv'", TextView.class);
        target.mMinuteTv = Utils.findRequiredViewAsType(source, R.id.minuteTv, "field 'mMinuteTv'", TextView.class);
        target.mSecondTv = Utils.findRequiredViewAsType(source, R.id.secondTv, "field 'mSecondTv'", TextView.class);
        target.mAmPmTv = Utils.findRequiredViewAsType(source, R.id.amPmTv, "field 'mAmPmTv'", TextView.class);
        target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'mVersionTv'", TextView.class);
        // Spinners are bound without adapters or selection listeners; filling and observing them
        // is left to the activity.
        target.mIntervalSpinner = Utils.findRequiredViewAsType(source, R.id.intervalSpinner, "field 'mIntervalSpinner'", Spinner.class);
        target.mScreenTimeSpinner = Utils.findRequiredViewAsType(source, R.id.screenTimeSpinner, "field 'mScreenTimeSpinner'", Spinner.class);
        target.mConnectedToTv = Utils.findRequiredViewAsType(source, R.id.connectedToTv, "field 'mConnectedToTv'", TextView.class);
        target.mScreenTimeAlertTv = Utils.findRequiredViewAsType(source, R.id.screenTimeAlert, "field 'mScreenTimeAlertTv'", TextView.class);
        target.mWeatherIntervalAlertTv = Utils.findRequiredViewAsType(source, R.id.weatherIntervalAlert, "field 'mWeatherIntervalAlertTv'", TextView.class);
        target.mShowTouchFeedbackSwitch = Utils.findRequiredViewAsType(source, R.id.showTouchFeedbackSwitch, "field 'mShowTouchFeedbackSwitch'", Switch.class);
        target.mPreviewFakeImageView = Utils.findRequiredViewAsType(source, R.id.previewFake, "field 'mPreviewFakeImageView'", ImageView.class);
        target.mLeftIndicatorIv = Utils.findRequiredViewAsType(source, R.id.leftIndicatorIv, "field 'mLeftIndicatorIv'", ImageView.class);
        target.mRightIndicatorIv = Utils.findRequiredViewAsType(source, R.id.rightIndicatorIv, "field 'mRightIndicatorIv'", ImageView.class);
        target.mLeftTopIndicatorIv = Utils.findRequiredViewAsType(source, R.id.leftTopIndicatorIv, "field 'mLeftTopIndicatorIv'", ImageView.class);
        target.mRightTopIndicatorIv = Utils.findRequiredViewAsType(source, R.id.rightTopIndicatorIv, "field 'mRightTopIndicatorIv'", ImageView.class);
        target.mPremiumContentTv = Utils.findRequiredViewAsType(source, R.id.premiumContentTv, "field 'mPremiumContentTv'", TextView.class);
        // The field name differs from the id here: id unlockPremiumButton fills
        // mPremiumContentButton, and the field name is what appears in a lookup error.
        View view9 = Utils.findRequiredView(source, R.id.unlockPremiumButton, "field 'mPremiumContentButton'");
        // The view must be an AppCompatButton or a subclass of it, or castView throws.
        target.mPremiumContentButton = Utils.castView(view9, R.id.unlockPremiumButton, "field 'mPremiumContentButton'", AppCompatButton.class);
        this.viewUnlockPremiumButton = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A view hidden with GONE or INVISIBLE still satisfies a required lookup; only a missing
        // id or a wrong class fails.
        target.mPremiumContentLayout = Utils.findRequiredViewAsType(source, R.id.premiumContentLayout, "field 'mPremiumContentLayout'", LinearLayout.class);
        target.mWeatherUpdateInvervalLayout = Utils.findRequiredViewAsType(source, R.id.weatherUpdateInvervalLayout, "field 'mWeatherUpdateInvervalLayout'", RelativeLayout.class);
        target.mMidIndicatorIv = Utils.findRequiredViewAsType(source, R.id.midIndicatorIv, "field 'mMidIndicatorIv'", ImageView.class);
        // The four shortcut spinners are bound to separate fields rather than an array, so adding
        // another needs a new field, a lookup here and a matching null assignment in unbind.
        target.mQaShortcutSpinner1 = Utils.findRequiredViewAsType(source, R.id.qaSpinner1, "field 'mQaShortcutSpinner1'", Spinner.class);
        target.mQaShortcutSpinner2 = Utils.findRequiredViewAsType(source, R.id.qaSpinner2, "field 'mQaShortcutSpinner2'", Spinner.class);
        target.mQaShortcutSpinner3 = Utils.findRequiredViewAsType(source, R.id.qaSpinner3, "field 'mQaShortcutSpinner3'", Spinner.class);
        target.mQaShortcutSpinner4 = Utils.findRequiredViewAsType(source, R.id.qaSpinner4, "field 'mQaShortcutSpinner4'", Spinner.class);
        target.mBlinkSlowRb = Utils.findRequiredViewAsType(source, R.id.blinkSlowRb, "field 'mBlinkSlowRb'", RadioButton.class);
        target.mBlinkNormalRb = Utils.findRequiredViewAsType(source, R.id.blinkNormalRb, "field 'mBlinkNormalRb'", RadioButton.class);
        target.mBlinkFastRb = Utils.findRequiredViewAsType(source, R.id.blinkFastRb, "field 'mBlinkFastRb'", RadioButton.class);
        target.mDateFormatSpinner = Utils.findRequiredViewAsType(source, R.id.dateFormatSpinner, "field 'mDateFormatSpinner'", Spinner.class);
        target.mLanguageSpinner = Utils.findRequiredViewAsType(source, R.id.languageSpinner, "field 'mLanguageSpinner'", Spinner.class);
        target.mLanguageEnableTranslationSwitch = Utils.findRequiredViewAsType(source, R.id.languageEnableTranslationSwitch, "field 'mLanguageEnableTranslationSwitch'", Switch.class);
        target.mTranslationLayout = Utils.findRequiredViewAsType(source, R.id.translationLayout, "field 'mTranslationLayout'", RelativeLayout.class);
        target.mLanguageSupportedTv = Utils.findRequiredViewAsType(source, R.id.languageSupportedTv, "field 'mLanguageSupportedTv'", TextView.class);
        // The ad view is bound like any other required view, so a layout without R.id.ad_view
        // fails binding here.
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", AdView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.mPresetParentLayout = Utils.findRequiredViewAsType(source, R.id.presetParentLayout, "field 'mPresetParentLayout'", LinearLayout.class);
        // Indicator spinners are bound independently of the indicator image views bound earlier;
        // this class links neither to the other.
        target.mLeftIndicatorSpinner = Utils.findRequiredViewAsType(source, R.id.leftIndicatorSpinner, "field 'mLeftIndicatorSpinner'", Spinner.class);
        target.mMidIndicatorSpinner = Utils.findRequiredViewAsType(source, R.id.midIndicatorSpinner, "field 'mMidIndicatorSpinner'", Spinner.class);
        target.mRightIndicatorSpinner = Utils.findRequiredViewAsType(source, R.id.rightIndicatorSpinner, "field 'mRightIndicatorSpinner'", Spinner.class);
        target.mRightTopIndicatorSpinner = Utils.findRequiredViewAsType(source, R.id.rightTopIndicatorSpinner, "field 'mRightTopIndicatorSpinner'", Spinner.class);
        target.mLeftTopIndicatorSpinner = Utils.findRequiredViewAsType(source, R.id.leftTopIndicatorSpinner, "field 'mLeftTopIndicatorSpinner'", Spinner.class);
        target.mLeftTopLbSpinner = Utils.findRequiredViewAsType(source, R.id.leftTopLbSpinner, "field 'mLeftTopLbSpinner'", Spinner.class);
        target.mMiddleTopLbSpinner = Utils.findRequiredViewAsType(source, R.id.middleTopLbSpinner, "field 'mMiddleTopLbSpinner'", Spinner.class);
        target.mRightTopLbSpinner = Utils.findRequiredViewAsType(source, R.id.rightTopLbSpinner, "field 'mRightTopLbSpinner'", Spinner.class);
        target.mLeftBottomLbSpinner = Utils.findRequiredViewAsType(source, R.id.leftBottomLbSpinner, "field 'mLeftBottomLbSpinner'", Spinner.class);
        target.mRightBottomLbSpinner = Utils.findRequiredViewAsType(source, R.id.rightBottomLbSpinner, "field 'mRightBottomLbSpinner'", Spinner.class);
        target.mLeftTopLbIv = Utils.findRequiredViewAsType(source, R.id.leftTopLbIv, "field 'mLeftTopLbIv'", ImageView.class);
        target.mMiddleTopLbIv = Utils.findRequiredViewAsType(source, R.id.middleTopLbIv, "field 'mMiddleTopLbIv'", ImageView.class);
        target.mRightTopLbIv = Utils.findRequiredViewAsType(source, R.id.rightTopLbIv, "field 'mRightTopLbIv'", ImageView.class);
        target.mLeftBottomLbIv = Utils.findRequiredViewAsType(source, R.id.leftBottomLbIv, "field 'mLeftBottomLbIv'", ImageView.class);
        target.mRightBottomLbIv = Utils.findRequiredViewAsType(source, R.id.rightBottomLbIv, "field 'mRightBottomLbIv'", ImageView.class);
        // A CoordinatorLayout is required here, so the id must name that class or a subclass, not
        // a plain layout.
        target.mSnackBarPosition = Utils.findRequiredViewAsType(source, R.id.snackbarPosition, "field 'mSnackBarPosition'", CoordinatorLayout.class);
        // Switches are bound without change listeners, so toggling one has no effect through this
        // class.
        target.mRenderNoDataSwitch = Utils.findRequiredViewAsType(source, R.id.renderNoDataSwitch, "field 'mRenderNoDataSwitch'", Switch.class);
        target.mAppInfoUninstallSwitch = Utils.findRequiredViewAsType(source, R.id.appInfoUninstallSwitch, "field 'mAppInfoUninstallSwitch'", Switch.class);
        target.mFullHourEnableSwitch = Utils.findRequiredViewAsType(source, R.id.enableFullHourSwitch, "field 'mFullHourEnableSwitch'", Switch.class);
        target.mFullHourVibrationSwitch = Utils.findRequiredViewAsType(source, R.id.fullHourVibrationSwitch, "field 'mFullHourVibrationSwitch'", Switch.class);
        target.mFullHourSoundSwitch = Utils.findRequiredViewAsType(source, R.id.fullHourSoundSwitch, "field 'mFullHourSoundSwitch'", Switch.class);
        // The two test buttons are required and clickable, unlike the optional buttons further
        // down, and follow the same find, cast, keep, listen pattern as the theme icons.
        View view10 = Utils.findRequiredView(source, R.id.fullHourTestBtn, "field 'mFullHourTestBtn'");
        target.mFullHourTestBtn = Utils.castView(view10, R.id.fullHourTestBtn, "field 'mFullHourTestBtn'", Button.class);
        this.viewFullHourTestBtn = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFullHourSettingsLayout = Utils.findRequiredViewAsType(source, R.id.fullHourSettingsLayout, "field 'mFullHourSettingsLayout'", LinearLayout.class);
        target.mSoundDndLayout = Utils.findRequiredViewAsType(source, R.id.soundDndLayout, "field 'mSoundDndLayout'", LinearLayout.class);
        target.mVibrationDndLayout = Utils.findRequiredViewAsType(source, R.id.vibrationDndLayout, "field 'mVibrationDndLayout'", LinearLayout.class);
        target.mSoundDndSwitch = Utils.findRequiredViewAsType(source, R.id.soundDndSwitch, "field 'mSoundDndSwitch'", Switch.class);
        target.mSoundNmSwitch = Utils.findRequiredViewAsType(source, R.id.soundNmSwitch, "field 'mSoundNmSwitch'", Switch.class);
        target.mVibrationDndSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationDndSwitch, "field 'mVibrationDndSwitch'", Switch.class);
        target.mVibrationNmSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationNmSwitch, "field 'mVibrationNmSwitch'", Switch.class);
        target.mVibrationChargerSwitch = Utils.findRequiredViewAsType(source, R.id.vibrationChargerSwitch, "field 'mVibrationChargerSwitch'", Switch.class);
        target.mSoundChargerSwitch = Utils.findRequiredViewAsType(source, R.id.soundChargerSwitch, "field 'mSoundChargerSwitch'", Switch.class);
        target.mLostConnEnableSwitch = Utils.findRequiredViewAsType(source, R.id.enableLostConnSwitch, "field 'mLostConnEnableSwitch'", Switch.class);
        target.mLostConnVibrationSwitch = Utils.findRequiredViewAsType(source, R.id.lostConnVibrationSwitch, "field 'mLostConnVibrationSwitch'", Switch.class);
        target.mLostConnVibrationNmSwitch = Utils.findRequiredViewAsType(source, R.id.lostConnVibrationNmSwitch, "field 'mLostConnVibrationNmSwitch'", Switch.class);
        // Same pattern as the full-hour test button; the kept view makes the unguarded listener
        // removal in unbind valid.
        View view11 = Utils.findRequiredView(source, R.id.lostConnTestBtn, "field 'mLostConnTestBtn'");
        target.mLostConnTestBtn = Utils.castView(view11, R.id.lostConnTestBtn, "field 'mLostConnTestBtn'", Button.class);
        this.viewLostConnTestBtn = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLostConnSettingsLayout = Utils.findRequiredViewAsType(source, R.id.lostConnSettingsLayout, "field 'mLostConnSettingsLayout'", LinearLayout.class);
        target.mLostConnVibrationNmLayout = Utils.findRequiredViewAsType(source, R.id.lostConnVibrationNmLayout, "field 'mLostConnVibrationNmLayout'", LinearLayout.class);
        target.mLostConnWithNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.lostConnWithNotificationSwitch, "field 'mLostConnWithNotificationSwitch'", Switch.class);
        target.mQaMiddleLayout = Utils.findRequiredViewAsType(source, R.id.qaMiddleLayout, "field 'mQaMiddleLayout'", LinearLayout.class);
        target.mEnableQaMiddleSwitch = Utils.findRequiredViewAsType(source, R.id.enableQaMiddleSwitch, "field 'mEnableQaMiddleSwitch'", Switch.class);
        target.mDonateParentLayout = Utils.findRequiredViewAsType(source, R.id.donateParentLayout, "field 'mDonateParentLayout'", RelativeLayout.class);
        target.mEnableAutoLockSwitch = Utils.findRequiredViewAsType(source, R.id.enableAutoLockSwitch, "field 'mEnableAutoLockSwitch'", Switch.class);
        target.mAutoLockIconIv = Utils.findRequiredViewAsType(source, R.id.autoLockIconIv, "field 'mAutoLockIconIv'", ImageView.class);
        target.mShowAutoLockIconSwitch = Utils.findRequiredViewAsType(source, R.id.showAutoLockIconSwitch, "field 'mShowAutoLockIconSwitch'", Switch.class);
        // Bound with findRequiredView and no cast, so any View class satisfies this id; only its
        // absence fails.
        target.mFocusThiefView = Utils.findRequiredView(source, R.id.focusThiefView, "field 'mFocusThiefView'");
        // The time panel and the image views after it are required like the rest; any one missing
        // stops binding with every field after it left unset.
        target.mTimePanel = Utils.findRequiredViewAsType(source, R.id.timePanel, "field 'mTimePanel'", RelativeLayout.class);
        target.mOuterRingImage = Utils.findRequiredViewAsType(source, R.id.outerRingImage, "field 'mOuterRingImage'", ImageView.class);
        target.mPatternImage = Utils.findRequiredViewAsType(source, R.id.patternImage, "field 'mPatternImage'", ImageView.class);
        target.mIndicatorImage = Utils.findRequiredViewAsType(source, R.id.indicatorImage, "field 'mIndicatorImage'", ImageView.class);
        target.mHideBgPatternSwitch = Utils.findRequiredViewAsType(source, R.id.hideBgPatternSwitch, "field 'mHideBgPatternSwitch'", Switch.class);
        target.mShowOuterRingSwitch = Utils.findRequiredViewAsType(source, R.id.showOuterRingSwitch, "field 'mShowOuterRingSwitch'", Switch.class);
        target.mUseSelectedColorForIndicatorRingSwitch = Utils.findRequiredViewAsType(source, R.id.useSelectedColorForIndicatorRingSwitch, "field 'mUseSelectedColorForIndicatorRingSwitch'", Switch.class);
        target.mUseSelectedColorForIndicatorTextAndIconSwitch = Utils.findRequiredViewAsType(source, R.id.useSelectedColorForIndicatorTextAndIconSwitch, "field 'mUseSelectedColorForIndicatorTextAndIconSwitch'", Switch.class);
        target.mMenuImage = Utils.findRequiredViewAsType(source, R.id.menuImage, "field 'mMenuImage'", ImageView.class);
        target.mShowMenuIconAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showMenuIconAmbientSwitch, "field 'mShowMenuIconAmbientSwitch'", Switch.class);
        target.mShowLeftIndicatorAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showLeftIndicatorAmbientSwitch, "field 'mShowLeftIndicatorAmbientSwitch'", Switch.class);
        target.mShowMidIndicatorAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showMidIndicatorAmbientSwitch, "field 'mShowMidIndicatorAmbientSwitch'", Switch.class);
        target.mShowRightIndicatorAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showRightIndicatorAmbientSwitch, "field 'mShowRightIndicatorAmbientSwitch'", Switch.class);
        target.mShowTopLeftIndicatorAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showTopLeftIndicatorAmbientSwitch, "field 'mShowTopLeftIndicatorAmbientSwitch'", Switch.class);
        target.mShowTopRightIndicatorAmbientSwitch = Utils.findRequiredViewAsType(source, R.id.showTopRightIndicatorAmbientSwitch, "field 'mShowTopRightIndicatorAmbientSwitch'", Switch.class);
        // Optional click targets: these views may be absent from the layout
        View view12 = source.findViewById(R.id.reconnectButton);
        // findViewById returns null when the id is missing, so the view field stays null and no
        // listener is set; for example, a layout without reconnectButton leaves
        // viewReconnectButton null, and unbind then skips it.
        if (view12 != null) {
            // Stored only when found, which is what the null check in unbind relies on.
            this.viewReconnectButton = view12;
            view12.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        // Each optional id repeats this shape and sets no activity field, only this binding's view
        // field and the forwarding listener.
        View view13 = source.findViewById(R.id.moreAppBtn);
        if (view13 != null) {
            this.viewMoreAppBtn = view13;
            view13.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        // logoLayout is wired as a click target exactly like the buttons, whatever view class it
        // has, since no cast is done.
        View view14 = source.findViewById(R.id.logoLayout);
        if (view14 != null) {
            this.viewLogoLayout = view14;
            view14.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        View view15 = source.findViewById(R.id.rateAppBtn);
        if (view15 != null) {
            this.viewRateAppBtn = view15;
            view15.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        View view16 = source.findViewById(R.id.openChangeLogBtn);
        if (view16 != null) {
            this.viewOpenChangeLogBtn = view16;
            view16.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        View view17 = source.findViewById(R.id.sendLogBtn);
        if (view17 != null) {
            this.viewSendLogBtn = view17;
            view17.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        View view18 = source.findViewById(R.id.translationMoreInfoBtn);
        if (view18 != null) {
            this.viewTranslationMoreInfoBtn = view18;
            view18.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        // The preset save and reset views are optional too; if present, their clicks reach the
        // same target.onClick as all other views.
        View view19 = source.findViewById(R.id.savePresetButton);
        if (view19 != null) {
            this.viewSavePresetButton = view19;
            view19.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        View view20 = source.findViewById(R.id.resetPresetButton);
        if (view20 != null) {
            this.viewResetPresetButton = view20;
            view20.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        View view21 = source.findViewById(R.id.restorePurchaseBtn);
        if (view21 != null) {
            this.viewRestorePurchaseBtn = view21;
            view21.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        // Last optional target; after it every found view is wired, while absent ones leave no
        // trace in this object or the activity.
        View view22 = source.findViewById(R.id.donateBtn);
        if (view22 != null) {
            this.viewDonateBtn = view22;
            view22.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    /**
     * Clears what the constructor set, in the order activity fields, then listeners, then the base
     * binding; it may run only once per binding.
     */
    @Override
    public void unbind() {
        ConfigActivity target = this.target;
        // A second call finds target already null and throws instead of repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before any other step, so if a later step throws, another call
        // still hits the cleared guard rather than redoing part of the work.
        this.target = null;
        // Every activity field the constructor assigned is reset to null, so the activity must not
        // use these views after unbind; optional click targets never had an activity field and
        // need none here.
        target.mNotConnectedContainer = null;
        target.mConnectedContainer = null;
        target.mLauncherType32Rb = null;
        target.mLauncherType22Rb = null;
        target.mCelsiusRb = null;
        target.mFahrenheitRb = null;
        target.mMetricRb = null;
        target.mImperialRb = null;
        // The theme icon fields are cleared here, while their listeners are detached further down
        // through this binding's own view fields, which still hold the views after the activity
        // fields are null.
        target.mTheme1Icon = null;
        target.mTheme2Icon = null;
        target.mTheme3Icon = null;
        target.mTheme4Icon = null;
        target.mTheme5Icon = null;
        target.mTheme6Icon = null;
        target.mTheme7Icon = null;
        target.mTheme8Icon = null;
        target.mDayTv = null;
        target.mHourTv = null;
        target.mMinuteTv = null;
        target.mSecondTv = null;
        target.mAmPmTv = null;
        target.mVersionTv = null;
        target.mIntervalSpinner = null;
        target.mScreenTimeSpinner = null;
        target.mConnectedToTv = null;
        target.mScreenTimeAlertTv = null;
        target.mWeatherIntervalAlertTv = null;
        target.mShowTouchFeedbackSwitch = null;
        target.mPreviewFakeImageView = null;
        target.mLeftIndicatorIv = null;
        target.mRightIndicatorIv = null;
        target.mLeftTopIndicatorIv = null;
        target.mRightTopIndicatorIv = null;
        target.mPremiumContentTv = null;
        target.mPremiumContentButton = null;
        target.mPremiumContentLayout = null;
        target.mWeatherUpdateInvervalLayout = null;
        target.mMidIndicatorIv = null;
        target.mQaShortcutSpinner1 = null;
        target.mQaShortcutSpinner2 = null;
        target.mQaShortcutSpinner3 = null;
        target.mQaShortcutSpinner4 = null;
        target.mBlinkSlowRb = null;
        target.mBlinkNormalRb = null;
        target.mBlinkFastRb = null;
        target.mDateFormatSpinner = null;
        target.mLanguageSpinner = null;
        target.mLanguageEnableTranslationSwitch = null;
        target.mTranslationLayout = null;
        target.mLanguageSupportedTv = null;
        target.mAdView = null;
        target.mScrollView = null;
        target.mPresetParentLayout = null;
        target.mLeftIndicatorSpinner = null;
        target.mMidIndicatorSpinner = null;
        target.mRightIndicatorSpinner = null;
        target.mRightTopIndicatorSpinner = null;
        target.mLeftTopIndicatorSpinner = null;
        target.mLeftTopLbSpinner = null;
        target.mMiddleTopLbSpinner = null;
        target.mRightTopLbSpinner = null;
        target.mLeftBottomLbSpinner = null;
        target.mRightBottomLbSpinner = null;
        target.mLeftTopLbIv = null;
        target.mMiddleTopLbIv = null;
        target.mRightTopLbIv = null;
        target.mLeftBottomLbIv = null;
        target.mRightBottomLbIv = null;
        target.mSnackBarPosition = null;
        target.mRenderNoDataSwitch = null;
        target.mAppInfoUninstallSwitch = null;
        target.mFullHourEnableSwitch = null;
        target.mFullHourVibrationSwitch = null;
        target.mFullHourSoundSwitch = null;
        target.mFullHourTestBtn = null;
        target.mFullHourSettingsLayout = null;
        target.mSoundDndLayout = null;
        target.mVibrationDndLayout = null;
        target.mSoundDndSwitch = null;
        target.mSoundNmSwitch = null;
        target.mVibrationDndSwitch = null;
        target.mVibrationNmSwitch = null;
        target.mVibrationChargerSwitch = null;
        target.mSoundChargerSwitch = null;
        target.mLostConnEnableSwitch = null;
        target.mLostConnVibrationSwitch = null;
        target.mLostConnVibrationNmSwitch = null;
        target.mLostConnTestBtn = null;
        target.mLostConnSettingsLayout = null;
        target.mLostConnVibrationNmLayout = null;
        target.mLostConnWithNotificationSwitch = null;
        target.mQaMiddleLayout = null;
        target.mEnableQaMiddleSwitch = null;
        target.mDonateParentLayout = null;
        target.mEnableAutoLockSwitch = null;
        target.mAutoLockIconIv = null;
        target.mShowAutoLockIconSwitch = null;
        target.mFocusThiefView = null;
        target.mTimePanel = null;
        target.mOuterRingImage = null;
        target.mPatternImage = null;
        target.mIndicatorImage = null;
        target.mHideBgPatternSwitch = null;
        target.mShowOuterRingSwitch = null;
        target.mUseSelectedColorForIndicatorRingSwitch = null;
        target.mUseSelectedColorForIndicatorTextAndIconSwitch = null;
        target.mMenuImage = null;
        target.mShowMenuIconAmbientSwitch = null;
        target.mShowLeftIndicatorAmbientSwitch = null;
        target.mShowMidIndicatorAmbientSwitch = null;
        target.mShowRightIndicatorAmbientSwitch = null;
        target.mShowTopLeftIndicatorAmbientSwitch = null;
        target.mShowTopRightIndicatorAmbientSwitch = null;
        // Required click views are detached without a null check because a successful constructor
        // always set them; removing the listener drops the anonymous listener and with it the
        // view's reference back to the activity.
        this.viewTheme1Icon.setOnClickListener(null);
        this.viewTheme1Icon = null;
        this.viewTheme2Icon.setOnClickListener(null);
        this.viewTheme2Icon = null;
        this.viewTheme3Icon.setOnClickListener(null);
        this.viewTheme3Icon = null;
        this.viewTheme4Icon.setOnClickListener(null);
        this.viewTheme4Icon = null;
        this.viewTheme5Icon.setOnClickListener(null);
        this.viewTheme5Icon = null;
        this.viewTheme6Icon.setOnClickListener(null);
        this.viewTheme6Icon = null;
        this.viewTheme7Icon.setOnClickListener(null);
        this.viewTheme7Icon = null;
        this.viewTheme8Icon.setOnClickListener(null);
        this.viewTheme8Icon = null;
        this.viewUnlockPremiumButton.setOnClickListener(null);
        this.viewUnlockPremiumButton = null;
        // The test buttons belong to the unguarded group because they were found with
        // findRequiredView, like the theme icons and the premium button.
        this.viewFullHourTestBtn.setOnClickListener(null);
        this.viewFullHourTestBtn = null;
        this.viewLostConnTestBtn.setOnClickListener(null);
        this.viewLostConnTestBtn = null;
        // Optional views were stored only when found, so each is checked; for example
        // viewDonateBtn is null when the layout lacked donateBtn, and that block is skipped.
        View view = this.viewReconnectButton;
        if (view != null) {
            view.setOnClickListener(null);
            this.viewReconnectButton = null;
        }
        View view2 = this.viewMoreAppBtn;
        if (view2 != null) {
            view2.setOnClickListener(null);
            this.viewMoreAppBtn = null;
        }
        View view3 = this.viewLogoLayout;
        if (view3 != null) {
            view3.setOnClickListener(null);
            this.viewLogoLayout = null;
        }
        View view4 = this.viewRateAppBtn;
        if (view4 != null) {
            view4.setOnClickListener(null);
            this.viewRateAppBtn = null;
        }
        View view5 = this.viewOpenChangeLogBtn;
        if (view5 != null) {
            view5.setOnClickListener(null);
            this.viewOpenChangeLogBtn = null;
        }
        View view6 = this.viewSendLogBtn;
        if (view6 != null) {
            view6.setOnClickListener(null);
            this.viewSendLogBtn = null;
        }
        View view7 = this.viewTranslationMoreInfoBtn;
        if (view7 != null) {
            view7.setOnClickListener(null);
            this.viewTranslationMoreInfoBtn = null;
        }
        View view8 = this.viewSavePresetButton;
        if (view8 != null) {
            view8.setOnClickListener(null);
            this.viewSavePresetButton = null;
        }
        View view9 = this.viewResetPresetButton;
        if (view9 != null) {
            view9.setOnClickListener(null);
            this.viewResetPresetButton = null;
        }
        View view10 = this.viewRestorePurchaseBtn;
        if (view10 != null) {
            view10.setOnClickListener(null);
            this.viewRestorePurchaseBtn = null;
        }
        View view11 = this.viewDonateBtn;
        if (view11 != null) {
            view11.setOnClickListener(null);
            this.viewDonateBtn = null;
        }
        // The base cleanup runs last, the reverse of the constructor where super ran first; by
        // this point this class holds no view or activity reference.
        super.unbind();
    }
}
