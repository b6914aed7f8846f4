/*
 * Runs the phone-side settings screen for a watch face. It loads stored settings from Prefs into
 * switches, radio buttons and spinners, and sends each user change through updateConfigData. It
 * also keeps a small preview in step with those settings: the clock text, the indicator icons, the
 * accent colour, the background pattern and the outer ring. The base activity drives the work
 * through hooks: onInitViews builds the adapters and palettes, onInitListeners wires the controls,
 * onSetDataFromPrefs restores the values, and onQuickActionPopulated refreshes the shortcut,
 * indicator and launch-bar spinners once the watch package lists are known. Spinner positions are
 * turned into AssetItem identifiers by indexing lists fetched from App, so each adapter and the
 * list read in its handler must come in the same order. The accent colour is cached in
 * mAccentColor and the chosen swatch index in mSelected, and both start out unset.
 */
package bribevan.android.watchface.base.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.wearable.Node;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Target;
import com.ustwo.clockwise.model.AssetItem;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.BuildConfig;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.adapter.AvailableLanguagesAdapter;
import bribevan.android.watchface.base.adapter.DateFormatAdapter;
import bribevan.android.watchface.base.adapter.LauncherAdapter;
import bribevan.android.watchface.base.adapter.QuickActionAdapter;
import bribevan.android.watchface.base.adapter.TimeZoneAdapter;
import bribevan.android.watchface.base.utils.ValueChangeThrottler;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.DateFormatItem;
import bribevan.android.watchface.shared.model.DeviceItem;
import bribevan.android.watchface.shared.model.LocaleItem;
import bribevan.android.watchface.shared.model.geo.GeoNameResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registered as the click and checked-change listener for its own views, as the finish listener of
 * a ValueChangeThrottler and as App's device-info listener. Most behaviour runs inside hooks that
 * the base activity calls, so the order of those hooks decides when views, adapters and listeners
 * exist.
 */
public class ConfigActivity extends BaseAppFeaturesActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, ValueChangeThrottler.OnValueChangedFinishedListener,
        App.DeviceInfoReceivedListener {

    private static final int TIME_PICKER_DIALOG_FROM = 12345;
    private static final int TIME_PICKER_DIALOG_TO = 55545;

    @BindView(R.id.fahrenheitRadioButton)
    RadioButton mFahrenheitRb;
    @BindView(R.id.indicatorImage)
    ImageView mIndicatorImage;
    @BindView(R.id.patternImage)
    ImageView mPatternImage;
    @BindView(R.id.outerRingImage)
    ImageView mOuterRingImage;
    @BindView(R.id.celsiusRadioButton)
    RadioButton mCelsiusRb;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.imperialRadioButton)
    RadioButton mImperialRb;
    @BindView(R.id.metricRadioButton)
    RadioButton mMetricRb;
    @BindView(R.id.launcherType32Rb)
    RadioButton mLauncherType32Rb;
    @BindView(R.id.secondTv)
    TextView mSecondTv;
    @BindView(R.id.launcherType22Rb)
    RadioButton mLauncherType22Rb;
    @BindView(R.id.blinkNormalRb)
    RadioButton mBlinkNormalRb;
    @BindView(R.id.blinkFastRb)
    RadioButton mBlinkFastRb;
    @BindView(R.id.blinkSlowRb)
    RadioButton mBlinkSlowRb;
    @BindView(R.id.intervalSpinner)
    Spinner mIntervalSpinner;
    @BindView(R.id.fullHourSoundSwitch)
    Switch mFullHourSoundSwitch;
    @BindView(R.id.fullHourVibrationSwitch)
    Switch mFullHourVibrationSwitch;
    @BindView(R.id.connectedContainer)
    LinearLayout mConnectedContainer;
    @BindView(R.id.notConnectedContainer)
    LinearLayout mNotConnectedContainer;
    @BindView(R.id.connectedToTv)
    TextView mConnectedToTv;
    @BindView(R.id.weatherUpdateInvervalLayout)
    RelativeLayout mWeatherUpdateInvervalLayout;
    @BindView(R.id.languageSpinner)
    Spinner mLanguageSpinner;
    @BindView(R.id.dateFormatSpinner)
    Spinner mDateFormatSpinner;
    @BindView(R.id.languageSupportedTv)
    TextView mLanguageSupportedTv;
    @BindView(R.id.appInfoUninstallSwitch)
    Switch mAppInfoUninstallSwitch;
    @BindView(R.id.languageEnableTranslationSwitch)
    Switch mLanguageEnableTranslationSwitch;
    @BindView(R.id.translationLayout)
    RelativeLayout mTranslationLayout;
    @BindView(R.id.autoLockIconIv)
    ImageView mAutoLockIconIv;

    @BindView(R.id.previewFake)
    ImageView mPreviewFakeImageView;

    @BindView(R.id.donateParentLayout)
    RelativeLayout mDonateParentLayout;

    @BindView(R.id.focusThiefView)
    View mFocusThiefView;
    @BindView(R.id.presetParentLayout)
    LinearLayout mPresetParentLayout;

    @BindView(R.id.timePanel)
    RelativeLayout mTimePanel;
    @BindView(R.id.dayTv)
    TextView mDayTv;

    @BindView(R.id.leftTopIndicatorIv)
    ImageView mLeftTopIndicatorIv;
    @BindView(R.id.rightTopIndicatorIv)
    ImageView mRightTopIndicatorIv;
    @BindView(R.id.leftIndicatorIv)
    ImageView mLeftIndicatorIv;
    @BindView(R.id.midIndicatorIv)
    ImageView mMidIndicatorIv;
    @BindView(R.id.rightIndicatorIv)
    ImageView mRightIndicatorIv;

    @BindView(R.id.leftTopLbIv)
    ImageView mLeftTopLbIv;
    @BindView(R.id.middleTopLbIv)
    ImageView mMiddleTopLbIv;
    @BindView(R.id.rightTopLbIv)
    ImageView mRightTopLbIv;
    @BindView(R.id.leftBottomLbIv)
    ImageView mLeftBottomLbIv;
    @BindView(R.id.rightBottomLbIv)
    ImageView mRightBottomLbIv;

    @BindView(R.id.menuImage)
    ImageView mMenuImage;
    @BindView(R.id.premiumContentLayout)
    LinearLayout mPremiumContentLayout;
    @BindView(R.id.unlockPremiumButton)
    AppCompatButton mPremiumContentButton;
    @BindView(R.id.premiumContentTv)
    TextView mPremiumContentTv;


    @BindView(R.id.lostConnSettingsLayout)
    LinearLayout mLostConnSettingsLayout;
    @BindView(R.id.qaMiddleLayout)
    LinearLayout mQaMiddleLayout;

    @BindView(R.id.enableLostConnSwitch)
    Switch mLostConnEnableSwitch;
    @BindView(R.id.lostConnVibrationNmLayout)
    LinearLayout mLostConnVibrationNmLayout;
    @BindView(R.id.enableQaMiddleSwitch)
    Switch mEnableQaMiddleSwitch;
    @BindView(R.id.enableAutoLockSwitch)
    Switch mEnableAutoLockSwitch;
    @BindView(R.id.showAutoLockIconSwitch)
    Switch mShowAutoLockIconSwitch;

    @BindView(R.id.qaSpinner1)
    Spinner mQaShortcutSpinner1;
    @BindView(R.id.qaSpinner2)
    Spinner mQaShortcutSpinner2;
    @BindView(R.id.qaSpinner3)
    Spinner mQaShortcutSpinner3;
    @BindView(R.id.qaSpinner4)
    Spinner mQaShortcutSpinner4;

    @BindView(R.id.leftTopIndicatorSpinner)
    Spinner mLeftTopIndicatorSpinner;
    @BindView(R.id.rightTopIndicatorSpinner)
    Spinner mRightTopIndicatorSpinner;
    @BindView(R.id.leftIndicatorSpinner)
    Spinner mLeftIndicatorSpinner;
    @BindView(R.id.midIndicatorSpinner)
    Spinner mMidIndicatorSpinner;
    @BindView(R.id.rightIndicatorSpinner)
    Spinner mRightIndicatorSpinner;

    @BindView(R.id.leftTopLbSpinner)
    Spinner mLeftTopLbSpinner;
    @BindView(R.id.middleTopLbSpinner)
    Spinner mMiddleTopLbSpinner;
    @BindView(R.id.rightTopLbSpinner)
    Spinner mRightTopLbSpinner;
    @BindView(R.id.leftBottomLbSpinner)
    Spinner mLeftBottomLbSpinner;
    @BindView(R.id.rightBottomLbSpinner)
    Spinner mRightBottomLbSpinner;

    @BindView(R.id.soundDndLayout)
    LinearLayout mSoundDndLayout;
    @BindView(R.id.vibrationDndLayout)
    LinearLayout mVibrationDndLayout;
    @BindView(R.id.fullHourSettingsLayout)
    LinearLayout mFullHourSettingsLayout;
    @BindView(R.id.vibrationNmSwitch)
    Switch mVibrationNmSwitch;
    @BindView(R.id.lostConnVibrationNmSwitch)
    Switch mLostConnVibrationNmSwitch;
    @BindView(R.id.soundNmSwitch)
    Switch mSoundNmSwitch;
    @BindView(R.id.vibrationDndSwitch)
    Switch mVibrationDndSwitch;
    @BindView(R.id.lostConnVibrationSwitch)
    Switch mLostConnVibrationSwitch;
    @BindView(R.id.soundDndSwitch)
    Switch mSoundDndSwitch;
    @BindView(R.id.lostConnWithNotificationSwitch)
    Switch mLostConnWithNotificationSwitch;
    @BindView(R.id.lostConnTestBtn)
    Button mLostConnTestBtn;
    @BindView(R.id.fullHourTestBtn)
    Button mFullHourTestBtn;
    @BindView(R.id.vibrationChargerSwitch)
    Switch mVibrationChargerSwitch;
    @BindView(R.id.soundChargerSwitch)
    Switch mSoundChargerSwitch;
    @BindView(R.id.renderNoDataSwitch)
    Switch mRenderNoDataSwitch;
    @BindView(R.id.enableFullHourSwitch)
    Switch mFullHourEnableSwitch;

    @BindView(R.id.ad_view)
    AdView mAdView;
    @BindView(R.id.versionTv)
    TextView mVersionTv;
    @BindView(R.id.showTouchFeedbackSwitch)
    Switch mShowTouchFeedbackSwitch;
    @BindView(R.id.snackbarPosition)
    CoordinatorLayout mSnackBarPosition;
    @BindView(R.id.screenTimeSpinner)
    Spinner mScreenTimeSpinner;
    @BindView(R.id.screenTimeAlert)
    TextView mScreenTimeAlertTv;
    @BindView(R.id.weatherIntervalAlert)
    TextView mWeatherIntervalAlertTv;

    @BindView(R.id.hourTv)
    TextView mHourTv;
    @BindView(R.id.minuteTv)
    TextView mMinuteTv;
    @BindView(R.id.amPmTv)
    TextView mAmPmTv;

    @BindView(R.id.hideBgPatternSwitch)
    Switch mHideBgPatternSwitch;
    @BindView(R.id.showOuterRingSwitch)
    Switch mShowOuterRingSwitch;
    @BindView(R.id.useSelectedColorForIndicatorRingSwitch)
    Switch mUseSelectedColorForIndicatorRingSwitch;
    @BindView(R.id.useSelectedColorForIndicatorTextAndIconSwitch)
    Switch mUseSelectedColorForIndicatorTextAndIconSwitch;
    @BindView(R.id.showMenuIconAmbientSwitch)
    Switch mShowMenuIconAmbientSwitch;
    @BindView(R.id.showLeftIndicatorAmbientSwitch)
    Switch mShowLeftIndicatorAmbientSwitch;
    @BindView(R.id.showMidIndicatorAmbientSwitch)
    Switch mShowMidIndicatorAmbientSwitch;
    @BindView(R.id.showRightIndicatorAmbientSwitch)
    Switch mShowRightIndicatorAmbientSwitch;
    @BindView(R.id.showTopLeftIndicatorAmbientSwitch)
    Switch mShowTopLeftIndicatorAmbientSwitch;
    @BindView(R.id.showTopRightIndicatorAmbientSwitch)
    Switch mShowTopRightIndicatorAmbientSwitch;

    @BindView(R.id.theme1Icon)
    ImageView mTheme1Icon;
    @BindView(R.id.theme2Icon)
    ImageView mTheme2Icon;
    @BindView(R.id.theme3Icon)
    ImageView mTheme3Icon;
    @BindView(R.id.theme4Icon)
    ImageView mTheme4Icon;
    @BindView(R.id.theme5Icon)
    ImageView mTheme5Icon;
    @BindView(R.id.theme6Icon)
    ImageView mTheme6Icon;
    @BindView(R.id.theme7Icon)
    ImageView mTheme7Icon;
    @BindView(R.id.theme8Icon)
    ImageView mTheme8Icon;

    /**
     * Start and end of the automatic night-mode window, split into hour and minute.
     * handleNightModeAutomaticSelected fills them from millisecond preferences, and no other shown
     * code writes them.
     */
    private int mTimeToMinute;
    private int mTimeToHour;
    private int mTimeFromMinute;
    private int mTimeFromHour;
    /**
     * These formatters are fixed to Locale.ENGLISH, so digits and month names do not follow the
     * device locale. At 09:05, mHour12Format gives "9", mHour24Format gives "09" and mMinuteFormat
     * gives "05".
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MMMM dd", Locale.ENGLISH);
    private SimpleDateFormat mTimeFormat12 = new SimpleDateFormat("h:mm", Locale.ENGLISH);
    private SimpleDateFormat mTimeFormat24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    private SimpleDateFormat mHour12Format = new SimpleDateFormat("h", Locale.ENGLISH);
    private SimpleDateFormat mHour24Format = new SimpleDateFormat("HH", Locale.ENGLISH);
    private SimpleDateFormat mMinuteFormat = new SimpleDateFormat("mm", Locale.ENGLISH);
    /**
     * Built without a locale, so the AM/PM marker uses the device's default locale, unlike the
     * English-only formatters above.
     */
    private SimpleDateFormat mDateAmPmFormat = new SimpleDateFormat("aa");
    /**
     * A single Date reused by setTimeAndDate. Its time is set to the current moment at the start
     * of every refresh, so it is never read stale.
     */
    private Date mDate = new Date();
    /**
     * One instance of each adapter is shared. mQaSpinnerAdapter backs the four quick-action
     * spinners and the five launch-bar spinners. mIndicatorSpinnerAdapter ends up backing the five
     * indicator spinners.
     */
    private LauncherAdapter mActionSpinnerAdapter;
    private TimeZoneAdapter mTimeZoneAdapter;
    private DateFormatAdapter mDateFormatAdapter;
    private AvailableLanguagesAdapter mLanguagesAdapter;
    /**
     * Cache flag for mAccentColor. While it is false, getAccentColor re-reads CONFIG_ACCENT_COLOR
     * from Prefs. onPostApplyPreset and onConfigChanged clear it so a changed colour is picked up.
     */
    private boolean mIsAccentColorSet;
    private int mAccentColor;
    private QuickActionAdapter mQaSpinnerAdapter;
    private QuickActionAdapter mIndicatorSpinnerAdapter;
    /**
     * Created in onCreate, with this activity as its finish listener.
     */
    private ValueChangeThrottler mColorValueChangedThrottler;
    private Target mBitmapIconTarget;
    /**
     * Parallel lists filled in onInitViews. Index i holds the colour and the drawables for theme
     * i+1, so index 0 is theme_1.
     */
    private List<Integer> mAccentColors = new ArrayList<>();
    private List<Drawable> mDrawableSelectors = new ArrayList<>();
    private List<Drawable> mDrawableCircles = new ArrayList<>();
    // -258561174 marks "no accent color selected"
    private int mSelected = -258561174;
    /**
     * The eight theme swatch views in order, so index i is mTheme(i+1)Icon. This order must match
     * mAccentColors, because handleSelected uses the same index in both lists.
     */
    private List<View> mBgViews;

    /**
     * setContentView must run before any findViewById or ad lookup, because those read views from
     * the inflated layout. handleGDPRMessageAndInitAd therefore comes after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // A single throttler is created here with a 50L argument and this activity as the listener
        // that is told when a value change has finished.
        mColorValueChangedThrottler = new ValueChangeThrottler(50L, this, 123);

        handleGDPRMessageAndInitAd();

        // mPreviewLayout is a base-class field. It is looked up by id here rather than bound by
        // annotation.
        mPreviewLayout = findViewById(R.id.previewLayout);
    }
    /**
     * Hook for the base ad handling. It returns the bound AdView.
     */
    @Override
    protected AdView getAdView() {
        return mAdView;
    }
    /**
     * Hook for the base ad handling. The ad container is the whole scroll view.
     */
    @Override
    protected View getAdContainer() {
        return mScrollView;
    }
    /**
     * After a preset is applied, the cached accent colour is dropped so that onSetDataFromPrefs
     * and getAccentColor read the preset's stored colour instead of the old one.
     */
    @Override
    protected void onPostApplyPreset() {
        super.onPostApplyPreset();
        mIsAccentColorSet = false;
        onSetDataFromPrefs();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * Refreshes the preview clock, since time moved on while the activity was paused. It also
     * rechecks the watch SDK switch, since device info may have arrived in the meantime.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setTimeAndDate();
        handleAW2Visibility();
    }
    /**
     * A lost connection shows the not-connected container and hides the connected one.
     */
    @Override
    protected void onWearDisconnected() {
        showDisconnectedOrConnectedUI(View.VISIBLE, View.GONE);
    }
    /**
     * The first argument is the visibility for the not-connected container and the second for the
     * connected one. runOnUiThread applies them immediately when already on the UI thread and
     * posts them otherwise, so wear callbacks from other threads can call this.
     */
    private void showDisconnectedOrConnectedUI(final int notconnected, final int connectedValue) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNotConnectedContainer.setVisibility(notconnected);
                mConnectedContainer.setVisibility(connectedValue);
            }
        });
    }
    /**
     * The base class handles the connection first. The containers are then switched, and the label
     * and the stored node name are updated on the UI thread.
     */
    @Override
    protected void onWearConnected(final Node node) {
        super.onWearConnected(node);
        showDisconnectedOrConnectedUI(View.GONE, View.VISIBLE);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null node still shows the connected container but hides the "connected to"
                // label. Only a real node has its display name stored in App and triggers a
                // recheck of the SDK switch.
                if (node != null) {
                    mConnectedToTv.setVisibility(View.VISIBLE);
                    mConnectedToTv.setText(getString(R.string.connected_to, node.getDisplayName()));
                    App.getInstance().setConnectedNode(node.getDisplayName());
                    handleAW2Visibility();
                } else {
                    mConnectedToTv.setVisibility(View.GONE);
                }
            }
        });
        // Called outside the runnable. Off the UI thread, the package request can therefore start
        // before the label update runs.
        tryGetWatchPackages();
    }
    @Optional
    @OnClick({R.id.rateAppBtn, R.id.moreAppBtn, R.id.logoLayout,
            R.id.openChangeLogBtn, R.id.reconnectButton, R.id.sendLogBtn, R.id.restorePurchaseBtn, R.id.theme1Icon
            , R.id.theme2Icon, R.id.theme3Icon, R.id.theme4Icon, R.id.theme5Icon, R.id.theme6Icon, R.id.theme7Icon, R.id.theme8Icon,
            R.id.savePresetButton, R.id.resetPresetButton, R.id.donateBtn, R.id.unlockPremiumButton,
            R.id.translationMoreInfoBtn, R.id.fullHourTestBtn, R.id.lostConnTestBtn})
    @Override
    public void onClick(View view) {
        // The base class sees every click first. The switch below then handles the ids specific to
        // this screen, and ids it does not list fall through with no further action.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fullHourTestBtn:
                hourlySoundVibrationTestRequest();
                break;
            case R.id.lostConnTestBtn:
                lostConnTestRequest();
                break;
            case R.id.donateBtn:
                openDonateActivity();
                break;
            case R.id.savePresetButton:
                openSavePresetDialog();
                break;
            case R.id.resetPresetButton:
                startResetPresetToDefault();
                break;
            case R.id.rateAppBtn:
                openOnPlay();
                break;
            case R.id.logoLayout:
            case R.id.moreAppBtn:
                openOnPlayMoreFromDeveloper();
                break;
            // Each theme swatch goes through handleSelected with save true. The choice is applied
            // to the preview and sent as CONFIG_ACCENT_COLOR.
            case R.id.theme1Icon:
                handleSelected(mTheme1Icon);
                break;
            case R.id.theme2Icon:
                handleSelected(mTheme2Icon);
                break;
            case R.id.theme3Icon:
                handleSelected(mTheme3Icon);
                break;
            case R.id.theme4Icon:
                handleSelected(mTheme4Icon);
                break;
            case R.id.theme5Icon:
                handleSelected(mTheme5Icon);
                break;
            case R.id.theme6Icon:
                handleSelected(mTheme6Icon);
                break;
            case R.id.theme7Icon:
                handleSelected(mTheme7Icon);
                break;
            case R.id.theme8Icon:
                handleSelected(mTheme8Icon);
                break;

            case R.id.reconnectButton:
                connectWearGoogleClient();
                break;
            // Opening the change log also calls resetConsent, so the consent state is reset
            // whenever the change log is opened.
            case R.id.openChangeLogBtn:
                openWhatsNewDialogFragment();
                resetConsent();
                break;
            case R.id.sendLogBtn:
                sendLogToDeveloper();
                break;
            case R.id.unlockPremiumButton:
                onPremiumContentUpgradeButtonClicked();
                break;
            case R.id.restorePurchaseBtn:
                handleInAppRestore();
                break;
            case R.id.translationMoreInfoBtn:
                openTranslationRequest();
                break;
        }
    }

    @Override
    protected void handlePlusMinus(AppCompatSeekBar seekBar, boolean plus) {
        super.handlePlusMinus(seekBar, plus);
        if (seekBar != null) {
            int progress = seekBar.getProgress();
            if (plus) {
                int maxProgress = seekBar.getMax();
            }
        }
    }

    @Override
    protected void setPlusMinus(AppCompatSeekBar seekBar) {
        super.setPlusMinus(seekBar);
        if (seekBar != null) {
            int progress = seekBar.getProgress();
            int maxProgress = seekBar.getMax();
        }
    }

    /**
     * Formats a time for a button label. Minutes are zero-padded, for example 7 gives "07". In
     * 12-hour mode the hour is shifted: 0 gives "12:07 AM", 9 gives "9:07 AM", 12 keeps the
     * default " PM" and gives "12:07 PM", and 15 gives "3:07 PM". In 24-hour mode the hour is not
     * padded, so 9 gives "9:07".
     */
    private void setTimeText(Button button, int hour, int minute) {
        String min = String.valueOf(minute);
        String hours = String.valueOf(hour);

        if (minute < 10) {
            min = "0" + min;
        }

        // The 12/24-hour choice follows the system setting, not a stored preference.
        boolean is24h = DateFormat.is24HourFormat(getApplicationContext());
        String postfix = "";
        if (!is24h) {
            postfix = " PM";
            if (hour == 0) {
                hour += 12;
                postfix = " AM";
            } else if (hour > 12) {
                hour -= 12;
            } else if (hour < 12) {
                postfix = " AM";
            }
            hours = String.valueOf(hour);
        }

        button.setText(hours + ":" + min + postfix);
    }
    /**
     * Builds the adapters and colour palettes once the views are bound. Adapters must exist before
     * onInitListeners and onSetDataFromPrefs use the spinners, and mBgViews and mAccentColors must
     * be filled before handleSelected indexes them.
     */
    @Override
    protected void onInitViews() {
        super.onInitViews();

        // Icon sizes are 20 dp, converted to pixels. The language list depends on getContextId, so
        // different watch-face variants can offer different languages.
        mActionSpinnerAdapter = new LauncherAdapter(this, R.layout.inc_spinner_row_with_image, Const.getDefaultActionList("ic_g_", getApplicationContext()), convertDpToPixel(20.0F));
        mTimeZoneAdapter = new TimeZoneAdapter(this, android.R.layout.simple_list_item_2, Const.getTimeZoneList());
        mDateFormatAdapter = new DateFormatAdapter(this, android.R.layout.simple_list_item_1, Const.getDateFormatShortList());
        mLanguagesAdapter = new AvailableLanguagesAdapter(this, android.R.layout.simple_list_item_1, Const.getAvailableLanguagesForApp(getContextId()));

        // Both quick-action adapters start with whatever package lists App already holds.
        // onQuickActionPopulated and setDataForIndicator replace the data once App has filled the
        // lists.
        mQaSpinnerAdapter = new QuickActionAdapter(this, R.layout.inc_spinner_row_with_image, App.getInstance().getListOfWatchPackages("ic_g_", convertDpToPixel(20.0F)), convertDpToPixel(20.0F));
        mIndicatorSpinnerAdapter = new QuickActionAdapter(this, R.layout.inc_spinner_row_with_image, App.getInstance().getListOfWatchPackagesForIndicator("ic_g_", convertDpToPixel(20.0F)), convertDpToPixel(20.0F));
        mScreenTimeAlertTv.setVisibility(View.GONE);
        mWeatherIntervalAlertTv.setVisibility(View.GONE);

        // init colors
        int themeSize = getResources().getInteger(R.integer.theme_size);
        for (int i = 1; i <= themeSize; i++) {
            // getIdentifier returns 0 when no resource has that name, and getColor with id 0
            // throws Resources.NotFoundException. Every theme index up to theme_size must
            // therefore have its colour defined.
            int resId = getResources().getIdentifier("theme_" + i, "color", getPackageName());
            int color = getResources().getColor(resId);
            mAccentColors.add(color);
        }
        // init drawables
        for (int i = 1; i <= themeSize; i++) {
            int resId = getResources().getIdentifier("theme" + i + "_selector", "drawable", getPackageName());
            // ContextCompat.getDrawable also throws for id 0, so both drawables must exist for
            // each theme index.
            Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), resId);
            mDrawableSelectors.add(drawable);
            resId = getResources().getIdentifier("theme" + i + "_circle", "drawable", getPackageName());
            drawable = ContextCompat.getDrawable(getApplicationContext(), resId);
            mDrawableCircles.add(drawable);
        }
        // Fixed at eight swatches. If theme_size were larger, indexes past 7 in mAccentColors
        // would have no swatch view.
        mBgViews = new ArrayList<>();
        mBgViews.add(mTheme1Icon);
        mBgViews.add(mTheme2Icon);
        mBgViews.add(mTheme3Icon);
        mBgViews.add(mTheme4Icon);
        mBgViews.add(mTheme5Icon);
        mBgViews.add(mTheme6Icon);
        mBgViews.add(mTheme7Icon);
        mBgViews.add(mTheme8Icon);

        mQaShortcutSpinner1.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinner2.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinner3.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinner4.setAdapter(mQaSpinnerAdapter);

        // These five indicator spinners first get mQaSpinnerAdapter. The later setAdapter calls
        // replace it, so they end up backed by mIndicatorSpinnerAdapter.
        mLeftIndicatorSpinner.setAdapter(mQaSpinnerAdapter);
        mMidIndicatorSpinner.setAdapter(mQaSpinnerAdapter);
        mRightIndicatorSpinner.setAdapter(mQaSpinnerAdapter);
        mLeftTopIndicatorSpinner.setAdapter(mQaSpinnerAdapter);
        mRightTopIndicatorSpinner.setAdapter(mQaSpinnerAdapter);

        mDateFormatSpinner.setAdapter(mDateFormatAdapter);
        mLanguageSpinner.setAdapter(mLanguagesAdapter);

        mLeftTopLbSpinner.setAdapter(mQaSpinnerAdapter);
        mMiddleTopLbSpinner.setAdapter(mQaSpinnerAdapter);
        mRightTopLbSpinner.setAdapter(mQaSpinnerAdapter);
        mRightBottomLbSpinner.setAdapter(mQaSpinnerAdapter);
        mLeftBottomLbSpinner.setAdapter(mQaSpinnerAdapter);

        // These calls run last, so the indicator spinners use the indicator list.
        // setIndicatorSelected and handleIndicatorSelected index into that same kind of list.
        mLeftIndicatorSpinner.setAdapter(mIndicatorSpinnerAdapter);
        mMidIndicatorSpinner.setAdapter(mIndicatorSpinnerAdapter);
        mRightIndicatorSpinner.setAdapter(mIndicatorSpinnerAdapter);
        mLeftTopIndicatorSpinner.setAdapter(mIndicatorSpinnerAdapter);
        mRightTopIndicatorSpinner.setAdapter(mIndicatorSpinnerAdapter);
    }
    /**
     * Wires spinner and checked-change listeners after the base class has wired its own. The
     * quick-action, indicator and launch-bar spinners get their listeners later, from
     * setIndicatorListeners.
     */
    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        mLanguageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                handleLanguageSelected(i);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mDateFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                handleDateFormatSelected(i);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mIntervalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterCompat, View view, int i, long l) {
                // Items in the interval spinner are strings such as "4 hours".
                // convertTimeStringToInt turns that one into 14400000 ms, which is also the
                // default stored interval. A string that converts to 0 is not saved, but the alert
                // is still updated, and 0 counts as below four hours, so the alert shows.
                String string = (String)adapterCompat.getItemAtPosition(i);
                long time = convertTimeStringToInt(string);
                if (time != 0) {
                    updateConfigData("CONFIG_WEATHER_UPDATE_INTERVAL", time);
                }
                handleAlertWeatherInterval(time);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterCompat) {
            }
        });
        mScreenTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterCompat, View view, int i, long l) {
                // The screen-time value is always saved, including 0 for a "default" entry. The
                // alert then appears only for values above 7 seconds.
                String string = (String)adapterCompat.getItemAtPosition(i);
                long time = convertScreenTimeStringToInt(string);
                updateConfigData("CONFIG_SCREEN_TIME_INTERVAL", time);
                handleAlertScreenTime(time);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterCompat) {
            }
        });

        // All radio buttons and switches share onCheckedChanged, which tells them apart by object
        // identity.
        mCelsiusRb.setOnCheckedChangeListener(this);
        mFahrenheitRb.setOnCheckedChangeListener(this);
        mMetricRb.setOnCheckedChangeListener(this);
        mImperialRb.setOnCheckedChangeListener(this);
        mShowTouchFeedbackSwitch.setOnCheckedChangeListener(this);
        mLauncherType22Rb.setOnCheckedChangeListener(this);
        mLauncherType32Rb.setOnCheckedChangeListener(this);

        // Shows the version name followed by the version code in parentheses, both taken from
        // BuildConfig.
        mVersionTv.setText(BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");

        mBlinkNormalRb.setOnCheckedChangeListener(this);
        mBlinkFastRb.setOnCheckedChangeListener(this);
        mBlinkSlowRb.setOnCheckedChangeListener(this);

        mLanguageEnableTranslationSwitch.setOnCheckedChangeListener(this);
        mRenderNoDataSwitch.setOnCheckedChangeListener(this);
        mAppInfoUninstallSwitch.setOnCheckedChangeListener(this);
        mFullHourEnableSwitch.setOnCheckedChangeListener(this);
        mFullHourSoundSwitch.setOnCheckedChangeListener(this);
        mFullHourVibrationSwitch.setOnCheckedChangeListener(this);
        mSoundDndSwitch.setOnCheckedChangeListener(this);
        mSoundNmSwitch.setOnCheckedChangeListener(this);
        mSoundChargerSwitch.setOnCheckedChangeListener(this);
        mVibrationDndSwitch.setOnCheckedChangeListener(this);
        mVibrationNmSwitch.setOnCheckedChangeListener(this);
        mVibrationChargerSwitch.setOnCheckedChangeListener(this);
        mLostConnVibrationNmSwitch.setOnCheckedChangeListener(this);
        mLostConnVibrationSwitch.setOnCheckedChangeListener(this);
        mLostConnEnableSwitch.setOnCheckedChangeListener(this);
        mLostConnWithNotificationSwitch.setOnCheckedChangeListener(this);
        mEnableQaMiddleSwitch.setOnCheckedChangeListener(this);

        // App reports device info back through onDeviceInfoReceived, which rechecks the
        // SDK-dependent switch.
        App.getInstance().setDeviceInfoReceivedListener(this);

        mEnableAutoLockSwitch.setOnCheckedChangeListener(this);
        mShowAutoLockIconSwitch.setOnCheckedChangeListener(this);

        mHideBgPatternSwitch.setOnCheckedChangeListener(this);
        mShowOuterRingSwitch.setOnCheckedChangeListener(this);
        mUseSelectedColorForIndicatorRingSwitch.setOnCheckedChangeListener(this);
        mUseSelectedColorForIndicatorTextAndIconSwitch.setOnCheckedChangeListener(this);
        mShowMenuIconAmbientSwitch.setOnCheckedChangeListener(this);
        mShowLeftIndicatorAmbientSwitch.setOnCheckedChangeListener(this);
        mShowMidIndicatorAmbientSwitch.setOnCheckedChangeListener(this);
        mShowRightIndicatorAmbientSwitch.setOnCheckedChangeListener(this);
        mShowTopLeftIndicatorAmbientSwitch.setOnCheckedChangeListener(this);
        mShowTopRightIndicatorAmbientSwitch.setOnCheckedChangeListener(this);
    }
    /**
     * Each indicator spinner passes a slot code to handleIndicatorSelected: 10 is the left-top
     * slot, 1 left, 2 mid, 3 right, and 222 right-top. The same codes are used by
     * setIndicatorSelected and handleIndicatorSelected, so all three places must agree.
     */
    private void setIndicatorSpinnersListeners() {
        mLeftIndicatorSpinner.setOnItemSelectedListener(null);
        mMidIndicatorSpinner.setOnItemSelectedListener(null);
        mRightIndicatorSpinner.setOnItemSelectedListener(null);
        mRightTopIndicatorSpinner.setOnItemSelectedListener(null);
        mLeftTopIndicatorSpinner.setOnItemSelectedListener(null);

        mLeftTopIndicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleIndicatorSelected(10, position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mLeftIndicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleIndicatorSelected(1, position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mMidIndicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleIndicatorSelected(2, position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mRightIndicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleIndicatorSelected(3, position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mRightTopIndicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleIndicatorSelected(222, position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * Reads the stored accent colour once and then serves it from mAccentColor until the flag is
     * cleared. When nothing is stored, the fallback is the theme_1 colour. setColors overwrites
     * mAccentColor directly without touching the flag.
     */
    private int getAccentColor() {
        if (!mIsAccentColorSet) {
            mAccentColor = Prefs.getInt("CONFIG_ACCENT_COLOR", ContextCompat.getColor(getApplicationContext(), R.color.theme_1));
            mIsAccentColorSet = true;
        }
        return mAccentColor;
    }
    /**
     * Resolves the unset sentinel to index 0 and stores that in mSelected. After the first call,
     * the preview uses theme 1 resources until a swatch is chosen.
     */
    private int getSelectedColorIndex() {
        if (mSelected == -258561174) {
            mSelected = 0;
        }
        return mSelected;
    }
    /**
     * Applies a colour to the preview. A sentinel colour falls back to theme_1. mAccentColor is
     * assigned first because the indicator tint step reads that field.
     */
    private void setColors(int color) {
        if (color == -258561174) {
            color = ContextCompat.getColor(getApplicationContext(), R.color.theme_1);
        }
        mAccentColor = color;

        handleAccentColorForIndicatorRing();
        handleAccentColorForIndicatorTextIcon();

        // Resource names are 1-based. For example, mSelected 2 gives number 3, which loads
        // "ic_pattern_3" and "ic_ring_big_3".
        int number = getSelectedColorIndex() + 1;
        String patternIcon = "ic_pattern_" + number;
        int patternResId = getResources().getIdentifier(patternIcon, "drawable", getPackageName());
        // getIdentifier returns 0 for a missing name. In that case the current pattern or ring
        // image is left as it was rather than cleared.
        if (patternResId > 0) {
            mPatternImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), patternResId));
        }
        String outerRingIcon = "ic_ring_big_" + number;
        int ringResId = getResources().getIdentifier(outerRingIcon, "drawable", getPackageName());
        if (ringResId > 0) {
            mOuterRingImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), ringResId));
        }

        // Only the seconds, hour and AM/PM texts take the accent colour here. The minute text is
        // not recoloured by this method.
        mSecondTv.setTextColor(mAccentColor);
        mHourTv.setTextColor(mAccentColor);
        mAmPmTv.setTextColor(mAccentColor);
    }
    /**
     * Each quick-action spinner reports its slot number 1 to 4 with mode 1, which maps to the
     * KEY_CONFIG_QA_SHORTCUT_n keys. Clearing the listeners first and then assigning new ones
     * leaves exactly one listener per spinner each time this runs.
     */
    private void setQaSpinnersListeners() {
        mQaShortcutSpinner1.setOnItemSelectedListener(null);
        mQaShortcutSpinner2.setOnItemSelectedListener(null);
        mQaShortcutSpinner3.setOnItemSelectedListener(null);
        mQaShortcutSpinner4.setOnItemSelectedListener(null);

        mQaShortcutSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(1, position, 1);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mQaShortcutSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(2, position, 1);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mQaShortcutSpinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(3, position, 1);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mQaShortcutSpinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(4, position, 1);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * Slot numbers follow the keys in handleLaunchBarSelected, not the order of the assignments.
     * The right-bottom spinner sends 5 and the left-bottom spinner sends 4.
     */
    private void setLaunchBarSpinnersListeners() {
        mLeftTopLbSpinner.setOnItemSelectedListener(null);
        mMiddleTopLbSpinner.setOnItemSelectedListener(null);
        mRightTopLbSpinner.setOnItemSelectedListener(null);
        mRightBottomLbSpinner.setOnItemSelectedListener(null);
        mLeftBottomLbSpinner.setOnItemSelectedListener(null);

        mLeftTopLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(1, position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mMiddleTopLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(2, position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mRightTopLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(3, position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mRightBottomLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(5, position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mLeftBottomLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(4, position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * Turns a spinner position into a stored launch-bar shortcut. The position indexes the "ic_w_"
     * list at 40 dp, while the spinner shows mQaSpinnerAdapter, so both lists must hold the same
     * items in the same order. A position past the end of the list, a null item or an unknown slot
     * number saves nothing.
     */
    private void handleLaunchBarSelected(int shortcut, int position) {
        List<AssetItem> watchItems = App.getInstance().getListOfWatchPackages("ic_w_", convertDpToPixel(40.0F));
        if (watchItems != null && watchItems.size() > 0) {
            if (watchItems.size() > position) {
                AssetItem item = watchItems.get(position);
                String configName = null;
                if (item != null) {
                    switch (shortcut) {
                        case 1:
                            configName = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT";
                            break;
                        case 2:
                            configName = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID";
                            break;
                        case 3:
                            configName = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT";
                            break;
                        case 4:
                            configName = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT";
                            break;
                        case 5:
                            configName = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT";
                            break;
                    }
                }
                // configName stays null for a slot number outside 1 to 5, and also for a null
                // item, so no write happens in those cases.
                if (!TextUtils.isEmpty(configName)) {
                    updateConfigData(configName, item.identifier);
                }
            }
        }
    }
    /**
     * Restores one launch-bar spinner from Prefs. Each slot has its own default identifier. The
     * stored identifier is looked up case-insensitively in the package list, and the first match
     * sets the spinner position. If there is no match, or the list is empty, the spinner keeps its
     * current position.
     */
    private void setLaunchBarSelected(int shortcut) {
        List<AssetItem> watchItems = App.getInstance().getListOfWatchPackages("ic_g_", convertDpToPixel(40.0F));
        String action = null;
        AssetItem selected = null;
        Spinner spinner = null;
        int index = -1;
        switch (shortcut) {
            case 1:
                action = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT", "WATCH_ACTION_WATCH_FACE_SETTINGS");
                spinner = mLeftTopLbSpinner;
                break;
            case 2:
                action = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID", "WATCH_APP_MY_PHONE_DIALER");
                spinner = mMiddleTopLbSpinner;
                break;
            case 3:
                action = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT", "VIEW_MY_TOGGLES");
                spinner = mRightTopLbSpinner;
                break;
            case 4:
                action = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT", "PHONE_ACTION_DECREASE_VOLUME");
                spinner = mLeftBottomLbSpinner;
                break;
            case 5:
                action = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT", "PHONE_ACTION_INCREASE_VOLUME");
                spinner = mRightBottomLbSpinner;
                break;
        }
        if (watchItems != null && watchItems.size() > 0) {
            if (!TextUtils.isEmpty(action)) {
                for (int i = 0; i < watchItems.size(); i++) {
                    AssetItem item = watchItems.get(i);
                    if (item != null && !TextUtils.isEmpty(item.identifier) && item.identifier.equalsIgnoreCase(action)) {
                        selected = item;
                        index = i;
                        break;
                    }
                }
                if (selected != null && spinner != null) {
                    spinner.setSelection(index);
                }
            }
        }
    }
    /**
     * Saves the chosen indicator for a slot code and updates the matching preview icon with the
     * item's bitmap. The list is fetched with "ic_w_" at a raw 40.0F, and its order must match the
     * indicator spinner's adapter for the position to map to the same item.
     */
    private void handleIndicatorSelected(int shortcut, int position) {
        List<AssetItem> watchItems = App.getInstance().getListOfWatchPackagesForIndicator("ic_w_", 40.0F);
        if (watchItems != null && watchItems.size() > 0) {
            if (watchItems.size() > position) {
                AssetItem item = watchItems.get(position);
                String configName = null;
                if (item != null) {
                    switch (shortcut) {
                        case 1:
                            configName = "KEY_CONFIG_INDICATOR_SHORTCUT_LEFT";
                            mLeftIndicatorIv.setImageBitmap(item.bitmap);
                            break;
                        case 2:
                            configName = "KEY_CONFIG_INDICATOR_SHORTCUT_MID";
                            mMidIndicatorIv.setImageBitmap(item.bitmap);
                            break;
                        case 3:
                            configName = "KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT";
                            mRightIndicatorIv.setImageBitmap(item.bitmap);
                            break;
                        case 10:
                            configName = "KEY_CONFIG_INDICATOR_SHORTCUT_10";
                            mLeftTopIndicatorIv.setImageBitmap(item.bitmap);
                            break;
                        case 222:
                            configName = "KEY_CONFIG_INDICATOR_SHORTCUT_2";
                            mRightTopIndicatorIv.setImageBitmap(item.bitmap);
                            break;
                    }
                }
                if (!TextUtils.isEmpty(configName)) {
                    updateConfigData(configName, item.identifier);
                }
            }
        }
    }
    /**
     * Resolves a quick-action position in the "ic_g_" list and saves its identifier. The slot
     * number and the mode together pick the key: mode 1 gives KEY_CONFIG_QA_SHORTCUT_n, mode 2 the
     * LEFT key and mode 3 the RIGHT key. The listeners in this class pass mode 1. An out-of-range
     * position or a null item saves nothing.
     */
    private void handleQaShortcutSelected(int shortcut, int position, int mode) {
        List<AssetItem> watchItems = App.getInstance().getListOfWatchPackages("ic_g_", 20.0F);
        if (watchItems != null && watchItems.size() > 0) {
            if (watchItems.size() > position) {
                AssetItem item = watchItems.get(position);
                String configName = null;
                if (item != null) {
                    switch (shortcut) {
                        case 1:
                            switch (mode) {
                                case 1:
                                    configName = "KEY_CONFIG_QA_SHORTCUT_1";
                                    break;
                                case 2:
                                    configName = "KEY_CONFIG_QA_LEFT_SHORTCUT_1";
                                    break;
                                case 3:
                                    configName = "KEY_CONFIG_QA_RIGHT_SHORTCUT_1";
                                    break;
                            }
                            break;
                        case 2:
                            switch (mode) {
                                case 1:
                                    configName = "KEY_CONFIG_QA_SHORTCUT_2";
                                    break;
                                case 2:
                                    configName = "KEY_CONFIG_QA_LEFT_SHORTCUT_2";
                                    break;
                                case 3:
                                    configName = "KEY_CONFIG_QA_RIGHT_SHORTCUT_2";
                                    break;
                            }
                            break;
                        case 3:
                            switch (mode) {
                                case 1:
                                    configName = "KEY_CONFIG_QA_SHORTCUT_3";
                                    break;
                                case 2:
                                    configName = "KEY_CONFIG_QA_LEFT_SHORTCUT_3";
                                    break;
                                case 3:
                                    configName = "KEY_CONFIG_QA_RIGHT_SHORTCUT_3";
                                    break;
                            }
                            break;
                        case 4:
                            switch (mode) {
                                case 1:
                                    configName = "KEY_CONFIG_QA_SHORTCUT_4";
                                    break;
                                case 2:
                                    configName = "KEY_CONFIG_QA_LEFT_SHORTCUT_4";
                                    break;
                                case 3:
                                    configName = "KEY_CONFIG_QA_RIGHT_SHORTCUT_4";
                                    break;
                            }
                            break;
                    }
                }
                if (!TextUtils.isEmpty(configName)) {
                    updateConfigData(configName, item.identifier);
                }
            }
        }
    }
    /**
     * Restores a quick-action spinner from the key picked by slot and mode, with a default per
     * slot. A spinner is chosen only for mode 1. For modes 2 and 3 the lookup still runs, but no
     * spinner position changes. If the stored identifier is not in the list, the spinner is left
     * unchanged.
     */
    private void setQaShortcutSpinnerSelected(int shortcut, int mode) {
        List<AssetItem> qaItems = App.getInstance().getListOfWatchPackages("ic_g_", 20.0F);
        String action = null;
        AssetItem selected = null;
        Spinner spinner = null;
        int index = -1;
        switch (shortcut) {
            case 1:
                switch (mode) {
                    case 1:
                        action = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_1", "PHONE_ACTION_DECREASE_VOLUME");
                        break;
                    case 2:
                        action = Prefs.getString("KEY_CONFIG_QA_LEFT_SHORTCUT_1", "PHONE_ACTION_DECREASE_VOLUME");
                        break;
                    case 3:
                        action = Prefs.getString("KEY_CONFIG_QA_RIGHT_SHORTCUT_1", "PHONE_ACTION_DECREASE_VOLUME");
                        break;
                }
                break;
            case 2:
                switch (mode) {
                    case 1:
                        action = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_2", "PHONE_ACTION_INCREASE_VOLUME");
                        break;
                    case 2:
                        action = Prefs.getString("KEY_CONFIG_QA_LEFT_SHORTCUT_2", "PHONE_ACTION_INCREASE_VOLUME");
                        break;
                    case 3:
                        action = Prefs.getString("KEY_CONFIG_QA_RIGHT_SHORTCUT_2", "PHONE_ACTION_INCREASE_VOLUME");
                        break;
                }
                break;
            case 3:
                switch (mode) {
                    case 1:
                        action = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_3", "VIEW_MY_DEVICE_USAGE");
                        break;
                    case 2:
                        action = Prefs.getString("KEY_CONFIG_QA_LEFT_SHORTCUT_3", "VIEW_MY_DEVICE_USAGE");
                        break;
                    case 3:
                        action = Prefs.getString("KEY_CONFIG_QA_RIGHT_SHORTCUT_3", "VIEW_MY_DEVICE_USAGE");
                        break;
                }
                break;
            case 4:
                switch (mode) {
                    case 1:
                        action = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_4", "WATCH_APP_FLASHLIGHT");
                        break;
                    case 2:
                        action = Prefs.getString("KEY_CONFIG_QA_LEFT_SHORTCUT_4", "WATCH_APP_FLASHLIGHT");
                        break;
                    case 3:
                        action = Prefs.getString("KEY_CONFIG_QA_RIGHT_SHORTCUT_4", "WATCH_APP_FLASHLIGHT");
                        break;
                }
                break;
        }
        if (qaItems != null && qaItems.size() > 0) {
            if (!TextUtils.isEmpty(action)) {
                // The comparison ignores case and takes the first match. If two items share an
                // identifier, the earlier position wins.
                for (int i = 0; i < qaItems.size(); i++) {
                    AssetItem item = qaItems.get(i);
                    if (item != null && !TextUtils.isEmpty(item.identifier) && item.identifier.equalsIgnoreCase(action)) {
                        selected = item;
                        index = i;
                        break;
                    }
                }
                if (selected != null) {
                    switch (shortcut) {
                        case 1:
                            switch (mode) {
                                case 1:
                                    spinner = mQaShortcutSpinner1;
                                    break;
                            }
                            break;
                        case 2:
                            switch (mode) {
                                case 1:
                                    spinner = mQaShortcutSpinner2;
                                    break;
                            }
                            break;
                        case 3:
                            switch (mode) {
                                case 1:
                                    spinner = mQaShortcutSpinner3;
                                    break;
                            }
                            break;
                        case 4:
                            switch (mode) {
                                case 1:
                                    spinner = mQaShortcutSpinner4;
                                    break;
                            }
                            break;

                    }
                    if (spinner != null) {
                        spinner.setSelection(index);
                    }
                }
            }
        }
    }
    /**
     * Restores an indicator spinner and its preview icon from Prefs for a slot code. The default
     * identifier comes from Const.getDefaultIndicator for the current context id. If the
     * identifier is not found, both the spinner and the icon are left unchanged.
     */
    private void setIndicatorSelected(int shortcut) {
        List<AssetItem> watchItems = App.getInstance().getListOfWatchPackagesForIndicator("ic_w_", 40.0F);
        String action = null;
        AssetItem selected = null;
        Spinner spinner = null;
        int index = -1;
        switch (shortcut) {
            case 1:
                action = Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_LEFT", Const.getDefaultIndicator(getContextId(), "KEY_CONFIG_INDICATOR_SHORTCUT_LEFT"));
                break;
            case 2:
                action = Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_MID", Const.getDefaultIndicator(getContextId(), "KEY_CONFIG_INDICATOR_SHORTCUT_MID"));
                break;
            case 3:
                action = Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT", Const.getDefaultIndicator(getContextId(), "KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT"));
                break;
            case 10:
                action = Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_10", Const.getDefaultIndicator(getContextId(), "KEY_CONFIG_INDICATOR_SHORTCUT_10"));
                break;
            case 222:
                action = Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_2", Const.getDefaultIndicator(getContextId(), "KEY_CONFIG_INDICATOR_SHORTCUT_2"));
                break;
        }
        if (watchItems != null && watchItems.size() > 0) {
            if (!TextUtils.isEmpty(action)) {
                for (int i = 0; i < watchItems.size(); i++) {
                    AssetItem item = watchItems.get(i);
                    if (item != null && !TextUtils.isEmpty(item.identifier) && item.identifier.equalsIgnoreCase(action)) {
                        selected = item;
                        index = i;
                        break;
                    }
                }
                // The bitmap from the matched item is shown in the preview at once, before the
                // spinner selection changes.
                if (selected != null) {
                    switch (shortcut) {
                        case 1:
                            spinner = mLeftIndicatorSpinner;
                            mLeftIndicatorIv.setImageBitmap(selected.bitmap);
                            break;
                        case 2:
                            spinner = mMidIndicatorSpinner;
                            mMidIndicatorIv.setImageBitmap(selected.bitmap);
                            break;
                        case 3:
                            spinner = mRightIndicatorSpinner;
                            mRightIndicatorIv.setImageBitmap(selected.bitmap);
                            break;
                        case 10:
                            spinner = mLeftTopIndicatorSpinner;
                            mLeftTopIndicatorIv.setImageBitmap(selected.bitmap);
                            break;
                        case 222:
                            spinner = mRightTopIndicatorSpinner;
                            mRightTopIndicatorIv.setImageBitmap(selected.bitmap);
                            break;

                    }
                    if (spinner != null) {
                        spinner.setSelection(index);
                    }
                }
            }
        }
    }
    /**
     * Looks up the pattern for the stored date-format id. It returns null when the id matches no
     * list entry, and in that case setTimeAndDate leaves the day text unchanged.
     */
    private String getDateFormatSelected() {
        List<DateFormatItem> list = Const.getDateFormatShortList();
        String resultDateFormat = null;
        int selectedId = Prefs.getInt("KEY_CONFIG_DATE_FORMAT", Const.getDefaultDateFormat(getContextId()));
        for (int i = 0; i < list.size(); i++) {
            DateFormatItem dateFormatItem = list.get(i);
            if (dateFormatItem != null) {
                if (dateFormatItem.getId() == selectedId) {
                    resultDateFormat = dateFormatItem.getDateFormat();
                    break;
                }
            }
        }
        return resultDateFormat;
    }
    /**
     * Saves the language id at the given spinner position. A null or empty list, or a position
     * past the end, saves nothing.
     */
    private void handleLanguageSelected(int position) {
        List<LocaleItem> list = Const.getAvailableLanguagesForApp(getContextId());
        if (list != null && list.size() > 0) {
            if (list.size() > position) {
                LocaleItem item = list.get(position);
                if (item != null) {
                    updateConfigData("KEY_CONFIG_SELECTED_LOCALIZATION", item.getId());
                }
            }
        }
    }
    /**
     * Selects the spinner entry whose id matches the stored language, ignoring case, with "en" as
     * the default. The list must not be null, and each non-null item's id must be non-null for
     * equalsIgnoreCase. With no match the spinner is left as it is.
     */
    private void setLanguageSelected() {
        List<LocaleItem> list = Const.getAvailableLanguagesForApp(getContextId());
        String language = Prefs.getString("KEY_CONFIG_SELECTED_LOCALIZATION", "en");
        int selectedPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            LocaleItem item = list.get(i);
            if (item != null && item.getId().equalsIgnoreCase(language)) {
                selectedPosition = i;
                break;
            }
        }
        if (selectedPosition != -1) {
            mLanguageSpinner.setSelection(selectedPosition);
        }
    }
    /**
     * Saves the chosen format id and then redraws the day text. setTimeAndDate looks the format up
     * from the KEY_CONFIG_DATE_FORMAT preference rather than from this position.
     */
    private void handleDateFormatSelected(int position) {
        List<DateFormatItem> list = Const.getDateFormatShortList();
        if (list != null && list.size() > 0) {
            if (list.size() > position) {
                DateFormatItem item = list.get(position);
                if (item != null) {
                    updateConfigData("KEY_CONFIG_DATE_FORMAT", item.getId());
                    setTimeAndDate();
                }
            }
        }
    }
    /**
     * Maps the stored date-format id back to a list position, using the context's default id when
     * nothing is stored. An id missing from the list leaves the spinner unchanged.
     */
    private void setDateFormatSpinnerSelected() {
        List<DateFormatItem> list = Const.getDateFormatShortList();
        int selectedId = Prefs.getInt("KEY_CONFIG_DATE_FORMAT", Const.getDefaultDateFormat(getContextId()));
        int selectedPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            DateFormatItem item = list.get(i);
            if (item != null && item.getId() == selectedId) {
                selectedPosition = i;
                break;
            }
        }
        if (selectedPosition != -1) {
            mDateFormatSpinner.setSelection(selectedPosition);
        }
    }
    /**
     * Shows the alert for intervals under four hours. Whole hours are truncated, so 3 h 59 min
     * gives 3 and shows the alert, while 14400000 ms gives 4 and hides it. An interval of 0 also
     * shows the alert.
     */
    private void handleAlertWeatherInterval(long timeInMS) {
        long timeInSec = timeInMS / 1000;
        int hours = (int) (timeInSec / 3600);
        if (hours < 4) {
            mWeatherIntervalAlertTv.setVisibility(View.VISIBLE);
        } else {
            mWeatherIntervalAlertTv.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Shows the alert for screen times above 7 seconds. For example, 10000 ms gives 10 and shows
     * it, while 0, the "default" entry, hides it. INVISIBLE keeps the alert's space in the layout.
     */
    private void handleAlertScreenTime(long timeInMS) {
        long timeInSec = timeInMS / 1000;
        if (timeInSec > 7) {
            mScreenTimeAlertTv.setVisibility(View.VISIBLE);
        } else {
            mScreenTimeAlertTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs after the base handling of a weather data update and confirms the refresh with a
     * snackbar.
     */
    @Override
    protected void onLastUpdateDataChanged() {
        super.onLastUpdateDataChanged();

        showSnackBarMessage(getText(R.string.weather_refresh_succeeded).toString());
    }
    /**
     * Called by the base activity when the time changes, so the preview clock follows it.
     */
    @Override
    protected void onTimeChanged() {
        setTimeAndDate();
    }
    /**
     * An on-sale purchase goes through the same flow as the unlock button.
     */
    @Override
    protected void onOnSalePurchase() {
        onPremiumContentUpgradeButtonClicked();
    }
    /**
     * Redraws the preview clock only while the activity is visible, so calls made in the
     * background change nothing. The hour uses "HH" in 24-hour mode and "h" otherwise. For
     * example, 21:05 shows "21" or "9", with the AM/PM label hidden or shown to match.
     */
    private void setTimeAndDate() {
        if (isVisibleActivity) {
            mDate.setTime(System.currentTimeMillis());
            boolean is24Format = DateFormat.is24HourFormat(this);
            mMinuteTv.setText(mMinuteFormat.format(mDate));
            if (is24Format) {
                mHourTv.setText(mHour24Format.format(mDate));
            } else {
                mHourTv.setText(mHour12Format.format(mDate));
            }
            // These views are checked for null, unlike the hour and minute texts, so the layout
            // may omit them without a crash here.
            if (mAmPmTv != null) {
                if (!is24Format) {
                    mAmPmTv.setVisibility(View.VISIBLE);
                    mAmPmTv.setText(mDateAmPmFormat.format(mDate));
                } else {
                    mAmPmTv.setVisibility(View.GONE);
                }
            }
            if (mDayTv != null) {
                String format = getDateFormatSelected();
                if (!TextUtils.isEmpty(format)) {
                    try {
                        // A new formatter is built for each refresh from the stored pattern. An
                        // invalid pattern throws from the constructor, and the catch logs it and
                        // keeps the previous day text. The result is upper-cased, so a "MMMM dd"
                        // pattern on 5 March gives "MARCH 05".
                        SimpleDateFormat dateFormatLocal = new SimpleDateFormat(format, Locale.ENGLISH);
                        mDayTv.setText(dateFormatLocal.format(mDate).toUpperCase());
                    } catch (Exception e) {
                        Log.e("H_WF", "ConfigActivity.setTimeAndDate() Error when parsing date format. e:" + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Copies every stored setting into the controls, using defaults for missing keys. setChecked
     * fires onCheckedChanged only when the checked state actually changes, and then only if the
     * listeners are already attached; in that case a restored value passes through
     * updateConfigData again.
     */
    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
        mFullHourEnableSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_ENABLED", false));
        mFullHourVibrationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_ENABLED", true));
        mFullHourSoundSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_ENABLED", true));
        mSoundDndSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_DND_ENABLED", true));
        mSoundNmSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_NM_ENABLED", true));
        mSoundChargerSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_CHARGER_ENABLED", true));
        mVibrationDndSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_DND_ENABLED", true));
        mVibrationNmSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_NM_ENABLED", true));
        mVibrationChargerSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_CHARGER_ENABLED", true));
        // Each visibility helper runs only after the switches it reads have been set. Otherwise it
        // would lay out the panels from the previous switch states.
        handleSoundVibrationBlockVisibility();
        mLostConnVibrationNmSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_VIBRATION_NM_ENABLED", true));
        mLostConnVibrationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_VIBRATION_ENABLED", true));
        mLostConnEnableSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_ENABLED", false));
        mLostConnWithNotificationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_WITH_NOTIFICATION", true));
        handleLostConnBlockVisibility();
        mEnableAutoLockSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AUTO_LOCK_ENABLED", false));
        mShowAutoLockIconSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AUTO_LOCK_ICON_SHOWN", true));
        handleAutoLockView();
        mEnableQaMiddleSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_QA_MIDDLE_ENABLED", true));
        handleMiddleQaVisibility();

        mLanguageEnableTranslationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ENABLE_LOCALIZATION", false));
        // handleLanguageEnabled reads the preference, not the switch, so the translation panel
        // follows the stored value.
        handleLanguageEnabled();
        mLanguageSupportedTv.setText(getString(R.string.language_options_currently_supported, Const.getSupportedLanguages(getContextId())));

        // Only derives the night-mode hour and minute fields. No night-mode view is changed here.
        handleNightModeAutomaticSelected();
        mRenderNoDataSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_COMPLICATION_NO_DATA_RENDER_ENABLED", true));
        mAppInfoUninstallSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_EXTENDED_CUSTOM_RUN", true));
        mShowTouchFeedbackSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ENABLE_TOUCH_FEEDBACK", Const.DEFAULT_ENABLE_TOUCH_FEEDBACK));
        // A stored mode of 1 checks the 32 button and 2 checks the 22 button. Any other value
        // leaves both buttons as they are.
        int launcherType = Prefs.getInt("KEY_CONFIG_LAUNCHER_MODE", 1);
        switch (launcherType) {
            case 1:
                mLauncherType32Rb.setChecked(true);
                break;
            case 2:
                mLauncherType22Rb.setChecked(true);
                break;
        }

        // The blink rate maps 1000 to slow, 500 to normal and 250 to fast. A stored value outside
        // these three leaves all three buttons unchanged.
        int rate = Prefs.getInt("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 500);
        switch (rate) {
            case 1000:
                mBlinkSlowRb.setChecked(true);
                break;
            case 500:
                mBlinkNormalRb.setChecked(true);
                break;
            case 250:
                mBlinkFastRb.setChecked(true);
                break;
        }
        if (Prefs.getBoolean("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", Const.DEFAULT_UNIT_IN_CELSIUS)) {
            mCelsiusRb.setChecked(true);
        } else {
            mFahrenheitRb.setChecked(true);
        }
        if (Prefs.getBoolean("CONFIG_SPEED_UNIT_IN_METRIC", Const.DEFAULT_SPEED_UNIT_IN_METRIC)) {
            mMetricRb.setChecked(true);
        } else {
            mImperialRb.setChecked(true);
        }
        // Each spinner string is converted and compared with the stored milliseconds. With the
        // default of 14400000, the "4 hours" entry is selected. If no entry matches, neither the
        // spinner nor the alert is updated. Passing false to setSelection selects without
        // animation.
        String[] weatherIntervalList = getResources().getStringArray(R.array.interval_array);
        long interval = Prefs.getLong("CONFIG_WEATHER_UPDATE_INTERVAL", 14400000L);
        for (int i = 0; i < weatherIntervalList.length; i++) {
            String str = weatherIntervalList[i];
            long tempInt = convertTimeStringToInt(str);
            if (tempInt == interval) {
                mIntervalSpinner.setSelection(i, false);
                handleAlertWeatherInterval(interval);
                break;
            }
        }
        // The default of 0 matches the "default" entry, which converts to 0. The alert is only
        // updated when a match is found.
        String[] screenTimeIntervalList = getResources().getStringArray(R.array.screen_time_array);
        long screenTime = Prefs.getLong("CONFIG_SCREEN_TIME_INTERVAL", 0L);
        for (int i = 0; i < screenTimeIntervalList.length; i++) {
            String str = screenTimeIntervalList[i];
            long tempInt = convertScreenTimeStringToInt(str);
            if (tempInt == screenTime) {
                mScreenTimeSpinner.setSelection(i, false);
                handleAlertScreenTime(screenTime);
                break;
            }
        }
        // These calls map stored identifiers to spinner positions, so they depend on the adapters
        // holding the current package lists. onQuickActionPopulated repeats them once the lists
        // are filled.
        setDataForQa();
        setDataForIndicator();
        setDateFormatSpinnerSelected();
        setLanguageSelected();
        setDataForLaunchBarSpinners();
        mHideBgPatternSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_HIDE_BG_PATTERN", false));
        mShowOuterRingSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_OUTER_RING", true));
        mUseSelectedColorForIndicatorRingSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_INDICATOR_ACCENT_RING", true));
        mUseSelectedColorForIndicatorTextAndIconSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_INDICATOR_ACCENT_TEXT_ICON", false));
        mShowMenuIconAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_MENU_ICON_SHOWN", true));
        mShowLeftIndicatorAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR", true));
        mShowMidIndicatorAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR", true));
        mShowRightIndicatorAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR", true));
        mShowTopLeftIndicatorAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_10", true));
        mShowTopRightIndicatorAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_2", true));

        // The accent swatch is restored without saving. A stored colour that is not in the palette
        // gives the sentinel index and a null view, so handleSelected keeps the cached colour. The
        // pattern and ring visibility are applied afterwards, from their switches.
        handleSelected(getAccentViewByIndex(getSelectedAccentColorIndex()), false);
        handleHideBgPattern();
        handleShowOuterRing();
    }
    /**
     * The middle quick-action block is shown exactly while its switch is checked.
     */
    private void handleMiddleQaVisibility() {
        if (mEnableQaMiddleSwitch.isChecked()) {
            mQaMiddleLayout.setVisibility(View.VISIBLE);
        } else {
            mQaMiddleLayout.setVisibility(View.GONE);
        }
    }
    /**
     * The lost-connection panel and its notification switch follow the enable switch. The
     * vibration sub-option follows the vibration switch on its own, whether or not the enable
     * switch is checked.
     */
    private void handleLostConnBlockVisibility() {
        if (mLostConnEnableSwitch.isChecked()) {
            mLostConnSettingsLayout.setVisibility(View.VISIBLE);
            mLostConnWithNotificationSwitch.setVisibility(View.VISIBLE);
        } else {
            mLostConnSettingsLayout.setVisibility(View.GONE);
            mLostConnWithNotificationSwitch.setVisibility(View.GONE);
        }
        if (mLostConnVibrationSwitch.isChecked()) {
            mLostConnVibrationNmLayout.setVisibility(View.VISIBLE);
        } else {
            mLostConnVibrationNmLayout.setVisibility(View.GONE);
        }
    }
    /**
     * There are three independent checks. The hourly panel follows the enable switch, and the
     * sound and vibration sub-panels follow their own switches.
     */
    private void handleSoundVibrationBlockVisibility() {
        if (mFullHourEnableSwitch.isChecked()) {
            mFullHourSettingsLayout.setVisibility(View.VISIBLE);
        } else {
            mFullHourSettingsLayout.setVisibility(View.GONE);
        }
        if (mFullHourSoundSwitch.isChecked()) {
            mSoundDndLayout.setVisibility(View.VISIBLE);
        } else {
            mSoundDndLayout.setVisibility(View.GONE);
        }
        if (mFullHourVibrationSwitch.isChecked()) {
            mVibrationDndLayout.setVisibility(View.VISIBLE);
        } else {
            mVibrationDndLayout.setVisibility(View.GONE);
        }
    }
    /**
     * The switch starts hidden and is shown only when App holds non-empty device info with an SDK
     * above 23. For example, 23 keeps it hidden and 24 shows it. Without device info it stays
     * hidden.
     */
    private void handleAW2Visibility() {
        DeviceItem deviceItem = App.getInstance().getDeviceItem();
        mAppInfoUninstallSwitch.setVisibility(View.GONE);
        if (deviceItem != null && !App.getInstance().isDeviceItemEmpty()) {
            int sdk = deviceItem.getSdk();
            if (sdk > 23) {
                mAppInfoUninstallSwitch.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Restores all five launch-bar slots, 1 to 5, from Prefs.
     */
    private void setDataForLaunchBarSpinners() {
        setLaunchBarSelected(1);
        setLaunchBarSelected(2);
        setLaunchBarSelected(3);
        setLaunchBarSelected(4);
        setLaunchBarSelected(5);
    }
    /**
     * Refreshes the indicator adapter with App's current list before selecting. A null list keeps
     * the old data. The right-top slot uses code 222 and the left-top slot code 10.
     */
    private void setDataForIndicator() {
        List<AssetItem> list = App.getInstance().getListOfWatchPackagesForIndicator("ic_g_", convertDpToPixel(20.0F));
        if (list != null && mIndicatorSpinnerAdapter != null) {
            mIndicatorSpinnerAdapter.setData(list);
        }
        setIndicatorSelected(1);
        setIndicatorSelected(2);
        setIndicatorSelected(3);
        setIndicatorSelected(222);
        setIndicatorSelected(10);
    }
    /**
     * Only the four main quick-action spinners, in mode 1, are restored.
     */
    private void setDataForQa() {
        setQaShortcutSpinnerSelected(1, 1);
        setQaShortcutSpinnerSelected(2, 1);
        setQaShortcutSpinnerSelected(3, 1);
        setQaShortcutSpinnerSelected(4, 1);
    }

    /**
     * A user-chosen swatch is applied and saved.
     */
    private void handleSelected(View v) {
        handleSelected(v, true);
    }
    /**
     * Selects an accent swatch. v is marked selected first, then every other swatch in mBgViews is
     * deselected. If v is one of the swatches, its index becomes mSelected and the color at the
     * same index of mAccentColors is applied. If v is null or not a swatch, the cached accent
     * color is applied and mSelected keeps its value. save is false when restoring from
     * preferences, so a restore does not send the color again.
     */
    private void handleSelected(View v, boolean save) {
        if (v != null) {
            v.setSelected(true);
        }
        int color = getAccentColor();
        boolean selected = false;
        int position = -258561174;
        if (mBgViews != null && v != null) {
            for (int i = 0; i < mBgViews.size(); i++) {
                // Matching is by view id, so the view passed in must share its id with one of the
                // swatches to count as selected.
                if (v.getId() == mBgViews.get(i).getId()) {
                    selected = true;
                    position = i;
                } else {
                    mBgViews.get(i).setSelected(false);
                }
            }
        }
        if (selected) {
            mSelected = position;
            // mAccentColors and mBgViews share indexes: index 0 is theme_1 and mTheme1Icon.
            // mAccentColors must therefore hold at least as many entries as there are swatches.
            color = mAccentColors.get(position);
        }
        setColors(color);
        if (save) {
            // Sends the final colour after the preview is updated. This is either the swatch
            // colour or, for a non-swatch view, the cached accent colour.
            updateConfigData("CONFIG_ACCENT_COLOR", color);
        }
    }
    /**
     * Finds the palette index of the stored accent colour. It returns the sentinel when nothing is
     * stored, when the palette list is null, or when the colour is not in the palette, for example
     * after a preset with a custom colour.
     */
    private int getSelectedAccentColorIndex() {
        int result = -258561174;
        if (mAccentColors != null) {
            int color = Prefs.getInt("CONFIG_ACCENT_COLOR", -258561174);
            if (color != -258561174) {
                for (int i = 0; i < mAccentColors.size(); i++) {
                    // The Integer from the list is unboxed, so the comparison is by value rather
                    // than by reference. The first matching index is used.
                    if (mAccentColors.get(i) == color) {
                        result = i;
                        break;
                    }
                }
            }
        }
        return result;
    }
    /**
     * Maps a swatch index to its view. The sentinel gives null, which makes handleSelected keep
     * the stored color without selecting any swatch. Any other index must be within mBgViews.
     */
    private View getAccentViewByIndex(int position) {
        View v = null;
        if (mBgViews != null && mBgViews.size() > 0) {
            if (position != -258561174) {
                v = mBgViews.get(position);
            }
        }
        return v;
    }

    /**
     * The base class sees each change first. Radio buttons are handled only when they become
     * checked, because a group also sends a call for the button that turns off. Switches save
     * their new state in both directions.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        if (buttonView == mFahrenheitRb && isChecked) {
            handleUnit(false);
        } else if (buttonView == mCelsiusRb && isChecked) {
            handleUnit(true);
        } else if (buttonView == mImperialRb && isChecked) {
            handleSpeedUnit(false);
        } else if (buttonView == mMetricRb && isChecked) {
            handleSpeedUnit(true);
        } else if (buttonView == mShowTouchFeedbackSwitch) {
            updateConfigData("KEY_CONFIG_ENABLE_TOUCH_FEEDBACK", mShowTouchFeedbackSwitch.isChecked());
        } else if (buttonView == mLauncherType22Rb && isChecked) {
            updateConfigData("KEY_CONFIG_LAUNCHER_MODE", 2);
        } else if (buttonView == mLauncherType32Rb && isChecked) {
            updateConfigData("KEY_CONFIG_LAUNCHER_MODE", 1);
        } else if (buttonView == mBlinkNormalRb && isChecked) {
            updateConfigData("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 500);
        } else if (buttonView == mBlinkFastRb && isChecked) {
            updateConfigData("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 250);
        } else if (buttonView == mBlinkSlowRb && isChecked) {
            updateConfigData("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 1000);
        } else if (buttonView == mLanguageEnableTranslationSwitch) {
            // The translation panel is updated after the save, because handleLanguageEnabled reads
            // the preference, not the switch.
            updateConfigData("KEY_CONFIG_ENABLE_LOCALIZATION", mLanguageEnableTranslationSwitch.isChecked());
            handleLanguageEnabled();
        } else if (buttonView == mRenderNoDataSwitch) {
            updateConfigData("KEY_CONFIG_COMPLICATION_NO_DATA_RENDER_ENABLED", mRenderNoDataSwitch.isChecked());
        } else if (buttonView == mAppInfoUninstallSwitch) {
            updateConfigData("KEY_CONFIG_EXTENDED_CUSTOM_RUN", mAppInfoUninstallSwitch.isChecked());
        }
        else if (buttonView == mFullHourEnableSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_ENABLED", mFullHourEnableSwitch.isChecked());
            handleSoundVibrationBlockVisibility();
        }
        else if (buttonView == mFullHourSoundSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_SOUND_ENABLED", mFullHourSoundSwitch.isChecked());
            handleSoundVibrationBlockVisibility();
        }
        else if (buttonView == mFullHourVibrationSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_VIBRATION_ENABLED", mFullHourVibrationSwitch.isChecked());
            handleSoundVibrationBlockVisibility();
        }
        else if (buttonView == mSoundDndSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_SOUND_DND_ENABLED", mSoundDndSwitch.isChecked());
        }
        else if (buttonView == mSoundNmSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_SOUND_NM_ENABLED", mSoundNmSwitch.isChecked());
        }
        else if (buttonView == mVibrationDndSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_VIBRATION_DND_ENABLED", mVibrationDndSwitch.isChecked());
        }
        else if (buttonView == mVibrationNmSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_VIBRATION_NM_ENABLED", mVibrationNmSwitch.isChecked());
        }
        else if (buttonView == mSoundChargerSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_SOUND_CHARGER_ENABLED", mSoundChargerSwitch.isChecked());
        }
        else if (buttonView == mVibrationChargerSwitch) {
            updateConfigData("KEY_CONFIG_FULL_HOUR_VIBRATION_CHARGER_ENABLED", mVibrationChargerSwitch.isChecked());
        }
        else if (buttonView == mLostConnEnableSwitch) {
            updateConfigData("KEY_CONFIG_LOST_CONN_ENABLED", mLostConnEnableSwitch.isChecked());
            handleLostConnBlockVisibility();
        }
        else if (buttonView == mLostConnVibrationSwitch) {
            updateConfigData("KEY_CONFIG_LOST_CONN_VIBRATION_ENABLED", mLostConnVibrationSwitch.isChecked());
            handleLostConnBlockVisibility();
        }
        else if (buttonView == mLostConnVibrationNmSwitch) {
            updateConfigData("KEY_CONFIG_LOST_CONN_VIBRATION_NM_ENABLED", mLostConnVibrationNmSwitch.isChecked());
        }
        else if (buttonView == mLostConnWithNotificationSwitch) {
            updateConfigData("KEY_CONFIG_LOST_CONN_WITH_NOTIFICATION", mLostConnWithNotificationSwitch.isChecked());
        }
        else if (buttonView == mEnableQaMiddleSwitch) {
            updateConfigData("KEY_CONFIG_QA_MIDDLE_ENABLED", mEnableQaMiddleSwitch.isChecked());
            handleMiddleQaVisibility();
        }
        else if (buttonView == mEnableAutoLockSwitch) {
            updateConfigData("KEY_CONFIG_AUTO_LOCK_ENABLED", mEnableAutoLockSwitch.isChecked());
            handleAutoLockView();
        }
        else if (buttonView == mShowAutoLockIconSwitch) {
            updateConfigData("KEY_CONFIG_AUTO_LOCK_ICON_SHOWN", mShowAutoLockIconSwitch.isChecked());
            handleAutoLockView();
        }
        else if (buttonView == mHideBgPatternSwitch) {
            updateConfigData("KEY_CONFIG_HIDE_BG_PATTERN", mHideBgPatternSwitch.isChecked());
            handleHideBgPattern();
        }
        else if (buttonView == mShowOuterRingSwitch) {
            updateConfigData("KEY_CONFIG_SHOW_OUTER_RING", mShowOuterRingSwitch.isChecked());
            handleShowOuterRing();
        }
        else if (buttonView == mUseSelectedColorForIndicatorRingSwitch) {
            // The two indicator-colour switches re-tint the preview at once, using the current
            // swatch index and mAccentColor.
            updateConfigData("KEY_CONFIG_SHOW_INDICATOR_ACCENT_RING", mUseSelectedColorForIndicatorRingSwitch.isChecked());
            handleAccentColorForIndicatorRing();
        }
        else if (buttonView == mUseSelectedColorForIndicatorTextAndIconSwitch) {
            updateConfigData("KEY_CONFIG_SHOW_INDICATOR_ACCENT_TEXT_ICON", mUseSelectedColorForIndicatorTextAndIconSwitch.isChecked());
            handleAccentColorForIndicatorTextIcon();
        }
        else if (buttonView == mShowMenuIconAmbientSwitch) {
            updateConfigData("KEY_CONFIG_AMBIENT_MENU_ICON_SHOWN", mShowMenuIconAmbientSwitch.isChecked());
        }
        else if (buttonView == mShowLeftIndicatorAmbientSwitch) {
            updateConfigData("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR", mShowLeftIndicatorAmbientSwitch.isChecked());
        }
        else if (buttonView == mShowMidIndicatorAmbientSwitch) {
            updateConfigData("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR", mShowMidIndicatorAmbientSwitch.isChecked());
        }
        else if (buttonView == mShowRightIndicatorAmbientSwitch) {
            updateConfigData("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR", mShowRightIndicatorAmbientSwitch.isChecked());
        }
        else if (buttonView == mShowTopLeftIndicatorAmbientSwitch) {
            updateConfigData("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_10", mShowTopLeftIndicatorAmbientSwitch.isChecked());
        }
        else if (buttonView == mShowTopRightIndicatorAmbientSwitch) {
            updateConfigData("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_2", mShowTopRightIndicatorAmbientSwitch.isChecked());
        }
    }

    /**
     * Checked means hidden: the pattern image is GONE while the switch is on.
     */
    private void handleHideBgPattern() {
        mPatternImage.setVisibility(mHideBgPatternSwitch.isChecked()? View.GONE : View.VISIBLE);
    }
    /**
     * Unlike the pattern, the ring is shown while its switch is checked.
     */
    private void handleShowOuterRing() {
        mOuterRingImage.setVisibility(mShowOuterRingSwitch.isChecked()? View.VISIBLE : View.GONE);
    }

    /**
     * When enabled, loads "ic_indicator_" plus the 1-based swatch index. For example, index 0
     * gives "ic_indicator_1". A missing drawable leaves the current image. When disabled, the
     * neutral ic_indicator_main drawable is used.
     */
    private void handleAccentColorForIndicatorRing() {
        if (mUseSelectedColorForIndicatorRingSwitch.isChecked()) {
            String outerRingIcon = "ic_indicator_" + (getSelectedColorIndex() + 1);
            int ringResId = getResources().getIdentifier(outerRingIcon, "drawable", getPackageName());
            if (ringResId > 0) {
                mIndicatorImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), ringResId));
            }
        } else {
            mIndicatorImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_indicator_main));
        }
    }
    /**
     * Tints all indicator icons and the menu icon with mAccentColor as last set by setColors, or
     * with white when the switch is off. This field is used rather than getAccentColor, so no
     * preference is read here.
     */
    private void handleAccentColorForIndicatorTextIcon() {
        int color;
        if (mUseSelectedColorForIndicatorTextAndIconSwitch.isChecked()) {
            color = mAccentColor;
        } else {
            color = Color.WHITE;
        }
        mLeftTopIndicatorIv.setColorFilter(color);
        mRightTopIndicatorIv.setColorFilter(color);
        mLeftIndicatorIv.setColorFilter(color);
        mMidIndicatorIv.setColorFilter(color);
        mRightIndicatorIv.setColorFilter(color);
        mMenuImage.setColorFilter(color);
    }
    /**
     * The lock icon starts hidden. It is shown only when auto-lock is enabled and the show-icon
     * switch is checked. The show-icon switch itself is visible only while auto-lock is enabled.
     */
    private void handleAutoLockView() {
        mAutoLockIconIv.setVisibility(View.GONE);
        if (mEnableAutoLockSwitch.isChecked()) {
            mShowAutoLockIconSwitch.setVisibility(View.VISIBLE);
            if (mShowAutoLockIconSwitch.isChecked()) {
                mAutoLockIconIv.setVisibility(View.VISIBLE);
            }
        } else {
            mShowAutoLockIconSwitch.setVisibility(View.GONE);
        }
    }
    /**
     * The translation layout follows the stored KEY_CONFIG_ENABLE_LOCALIZATION value, defaulting
     * to hidden.
     */
    private void handleLanguageEnabled() {
        if (Prefs.getBoolean("KEY_CONFIG_ENABLE_LOCALIZATION", false)) {
            mTranslationLayout.setVisibility(View.VISIBLE);
        } else {
            mTranslationLayout.setVisibility(View.GONE);
        }
    }
    private void handleShowNightModeBrightnessLayout() {
    }

    /**
     * Reads the night-mode window in milliseconds since midnight and splits it into hours and
     * minutes for the fields.
     */
    private void handleNightModeAutomaticSelected() {
        boolean automatic = Prefs.getBoolean("KEY_CONFIG_NIGHT_MODE_AUTOMATIC", false);
        long timeFrom = Prefs.getLong("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM", 21600000L);
        long timeTo = Prefs.getLong("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO", 72000000L);
        boolean decreaseBrightness = Prefs.getBoolean("KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS", true);

        // Whole minutes modulo 60 give the minute, and whole hours modulo 24 give the hour. The
        // default from-value of 21600000 gives hour 6, minute 0, and the default to-value of
        // 72000000 gives hour 20, minute 0.
        mTimeToMinute = (int)(timeTo / (1000 * 60) % 60);
        mTimeToHour = (int)(timeTo / (1000 * 60 * 60) % 24);

        mTimeFromMinute = (int)(timeFrom / (1000 * 60) % 60);
        mTimeFromHour = (int)(timeFrom / (1000 * 60 * 60) % 24);

        handleShowNightModeBrightnessLayout();
    }

    private void handleNightModeAutomatic() {
    }

    /**
     * Stores the temperature unit as a single boolean, where true means Celsius.
     */
    private void handleUnit(boolean isCelsius) {
        updateConfigData("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", isCelsius);
    }
    /**
     * Stores the speed unit as a single boolean, where true means metric.
     */
    private void handleSpeedUnit(boolean isMetric) {
        updateConfigData("CONFIG_SPEED_UNIT_IN_METRIC", isMetric);
    }

    /**
     * Expects a number, a space, and then a unit word starting with "hour", "min" or "sec". For
     * example, "30 min" gives 1800000 and "4 hours" gives 14400000. Any other unit gives 0. A
     * string without a space throws ArrayIndexOutOfBoundsException, and a non-numeric first word
     * throws NumberFormatException. The arithmetic is int, so it holds values up to about 596
     * hours.
     */
    private int convertTimeStringToInt(String text) {
        int result = 0;
        String[] elements = text.split(" ");
        if (elements[1].startsWith("hour")) {
            result = Integer.valueOf(elements[0]) * 3600 * 1000;
        } else if (elements[1].startsWith("min")) {
            result = Integer.valueOf(elements[0]) * 60 * 1000;
        } else if (elements[1].startsWith("sec")){
            result = Integer.valueOf(elements[0]) * 1000;
        }
        return result;
    }
    /**
     * A first word of "default", in any case, gives 0. Otherwise the first word is read as
     * seconds, so "15 seconds" gives 15000. A non-numeric first word throws NumberFormatException.
     */
    private int convertScreenTimeStringToInt(String text) {
        int result = 0;
        String[] elements = text.split(" ");
        if (elements.length > 0) {
            if (!elements[0].equalsIgnoreCase("default")) {
                result = Integer.valueOf(elements[0]) * 1000;
            } else {
                result = 0;
            }
        }
        return result;
    }

    /**
     * Applies the premium state to the whole screen. It sets the unlock text and button, the
     * enabled state of premium controls, the stored unlock flag, the ads and the on-sale check.
     * Free users keep only a subset of controls enabled.
     */
    @Override
    public void onPremiumFeaturesStateChange(boolean isPremiumEnabled) {
        super.onPremiumFeaturesStateChange(isPremiumEnabled);
        Const.logBilling("ConfigAtivity onPremiumFeaturesStateChange() isPremiumEnabled: " + isPremiumEnabled);

        // When premium is on, the button becomes INVISIBLE rather than GONE, so its space in the
        // layout is kept, while the text is removed.
        if (isPremiumEnabled) {
            mPremiumContentTv.setVisibility(View.GONE);
            mPremiumContentButton.setVisibility(View.INVISIBLE);
        } else {
            mPremiumContentTv.setVisibility(View.VISIBLE);
            mPremiumContentButton.setVisibility(View.VISIBLE);
        }

        onEnableDisablePremium(isPremiumEnabled);

        disableEnableControls(isPremiumEnabled, mDonateParentLayout);
        setViewEnabled(mRenderNoDataSwitch, isPremiumEnabled);
        setViewEnabled(mAppInfoUninstallSwitch, isPremiumEnabled);

        disableEnableControls(isPremiumEnabled, mPremiumContentLayout);
        setViewEnabled(mLeftTopIndicatorSpinner, isPremiumEnabled);
        setViewEnabled(mRightTopIndicatorSpinner, isPremiumEnabled);
        setViewEnabled(mLeftIndicatorSpinner, isPremiumEnabled);
        setViewEnabled(mRightIndicatorSpinner, isPremiumEnabled);
        setViewEnabled(mMidIndicatorSpinner, isPremiumEnabled);

        setViewEnabled(mQaShortcutSpinner1, isPremiumEnabled);
        setViewEnabled(mQaShortcutSpinner2, isPremiumEnabled);
        setViewEnabled(mQaShortcutSpinner3, isPremiumEnabled);
        setViewEnabled(mQaShortcutSpinner4, isPremiumEnabled);

        setViewEnabled(mScreenTimeSpinner, isPremiumEnabled);
        setViewEnabled(mIntervalSpinner, isPremiumEnabled);
        setViewEnabled(mWeatherUpdateInvervalLayout, isPremiumEnabled);

        setViewEnabled(mDateFormatSpinner, isPremiumEnabled);
        setViewEnabled(mLanguageSpinner, isPremiumEnabled);
        setViewEnabled(mLanguageEnableTranslationSwitch, isPremiumEnabled);
        setViewEnabled(mLostConnVibrationNmSwitch, isPremiumEnabled);
        setViewEnabled(mLostConnVibrationSwitch, isPremiumEnabled);
        setViewEnabled(mLostConnEnableSwitch, isPremiumEnabled);
        setViewEnabled(mLostConnWithNotificationSwitch, isPremiumEnabled);
        setViewEnabled(mEnableQaMiddleSwitch, isPremiumEnabled);
        setViewEnabled(mEnableAutoLockSwitch, isPremiumEnabled);
        setViewEnabled(mShowAutoLockIconSwitch, isPremiumEnabled);

        // The first two theme swatches stay enabled for everyone. Swatches 3 to 8 are enabled only
        // with premium.
        setViewEnabled(mTheme1Icon, true);
        setViewEnabled(mTheme2Icon, true);
        setViewEnabled(mTheme3Icon, isPremiumEnabled);
        setViewEnabled(mTheme4Icon, isPremiumEnabled);
        setViewEnabled(mTheme5Icon, isPremiumEnabled);
        setViewEnabled(mTheme6Icon, isPremiumEnabled);
        setViewEnabled(mTheme7Icon, isPremiumEnabled);
        setViewEnabled(mTheme8Icon, isPremiumEnabled);

        // The preset layout is disabled both as a view and through its child controls.
        setViewEnabled(mPresetParentLayout, isPremiumEnabled);
        disableEnableControls(isPremiumEnabled, mPresetParentLayout);

        setViewEnabled(mLeftTopLbSpinner, isPremiumEnabled);
        setViewEnabled(mMiddleTopLbSpinner, isPremiumEnabled);
        setViewEnabled(mRightTopLbSpinner, isPremiumEnabled);
        setViewEnabled(mRightBottomLbSpinner, isPremiumEnabled);
        setViewEnabled(mLeftBottomLbSpinner, isPremiumEnabled);

        setViewEnabled(mLeftTopLbIv, isPremiumEnabled);
        setViewEnabled(mMiddleTopLbIv, isPremiumEnabled);
        setViewEnabled(mRightTopLbIv, isPremiumEnabled);
        setViewEnabled(mLeftBottomLbIv, isPremiumEnabled);
        setViewEnabled(mRightBottomLbIv, isPremiumEnabled);

        // The unlock state is sent with the rest of the configuration, and ads are shown exactly
        // when premium is off.
        updateConfigData("KEY_CONFIG_PREMIUM_UNLOCKED", isPremiumEnabled);

        setAdsState(!isPremiumEnabled);

        checkOnSaleWatchFaceItem(isPremiumEnabled);
    }

    /**
     * A fixed page name for analytics from this screen.
     */
    @Override
    protected String getGAPageName() {
        return "ConfigActivity";
    }

    /**
     * Once the base class has saved a searched location, a manual weather update starts at once.
     */
    @Override
    protected void onSaveSearchResult(GeoNameResult geoNameResult) {
        super.onSaveSearchResult(geoNameResult);
        startWeatherManualUpdate();
    }

    /**
     * Runs when App has filled its package lists. The quick-action adapter gets the fresh list
     * first. Then the three spinner groups are restored, with the indicator adapter refreshed
     * inside setDataForIndicator, and only after that are the listeners attached through
     * setIndicatorListeners. A null list keeps the old adapter data, and the logged count is 0 in
     * that case.
     */
    @Override
    protected void onQuickActionPopulated() {
        super.onQuickActionPopulated();
        List<AssetItem> list = App.getInstance().getListOfWatchPackages("ic_g_", convertDpToPixel(20.0F));
        if (list != null && mQaSpinnerAdapter != null) {
            mQaSpinnerAdapter.setData(list);
        }
        Log.d("H_WF", "onQuickActionPopulated data populated count:" + (list != null ? list.size() : 0));
        setDataForQa();
        setDataForIndicator();
        setDataForLaunchBarSpinners();
        setIndicatorListeners();
    }
    /**
     * The base listeners are set first. Then each spinner group gets fresh listeners, which
     * replace any attached earlier.
     */
    @Override
    protected void setIndicatorListeners() {
        super.setIndicatorListeners();
        setQaSpinnersListeners();
        setIndicatorSpinnersListeners();
        setLaunchBarSpinnersListeners();
    }
    /**
     * Stores the tag of the last sent log under KEY_LAST_LOG_TAG, overwriting the previous one.
     */
    @Override
    protected void onLogSend(String logTag) {
        super.onLogSend(logTag);
        Prefs.putString("KEY_LAST_LOG_TAG", logTag);
    }
    /**
     * Snackbars from the base class are anchored to this coordinator layout.
     */
    @Override
    protected void setCoordinatorLayout() {
        mCoordinatorLayout = mSnackBarPosition;
    }
    /**
     * Both views are looked up before super runs, so the base implementation already sees them
     * set.
     */
    @Override
    protected void onNestedActivityInflated() {
        mInformationTextView = findViewById(R.id.information_text_view);
        mRemoteOpenButton = findViewById(R.id.remote_open_button);
        super.onNestedActivityInflated();
    }

    /**
     * A change to the accent colour clears the cache before the base class handles the keys, so
     * any later read picks up the new value. dataKeys must not be null.
     */
    @Override
    public void onConfigChanged(List<String> dataKeys) {
        if (dataKeys.contains("CONFIG_ACCENT_COLOR")) {
            mIsAccentColorSet = false;
        }
        super.onConfigChanged(dataKeys);
    }
    /**
     * Device info may arrive off the UI thread, so the visibility check is run on the UI thread.
     */
    @Override
    public void onDeviceInfoReceived(DeviceItem item) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleAW2Visibility();
            }
        });
    }
    @Override
    protected void onHandTransparencyUpdated(int progress) {
        super.onHandTransparencyUpdated(progress);
    }
    /**
     * Turns a 0-based progress into a 1-based level. For example, progress 0 gives level 1 and
     * progress 9 gives level 10.
     */
    private int getBrightnessLevelByProgress(int progress) {
        return progress + 1;
    }
}
