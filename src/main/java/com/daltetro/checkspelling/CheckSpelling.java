/*
 * Runs the app's main screen: a WebView loads a remote spell-checking page and links it to native
 * features. The page reaches Java through a bridge exposed as "demo", which returns text, reports
 * when it has loaded, reads the chosen language and opens store pages. The buttons and menu drive
 * the page by loading javascript: URLs such as copy(), paste('...') and clear(). Copy and send
 * share one pending-action field: a button sets it and triggers the page's copy(), and copyText
 * reads it and resets it. Preferences hold the chosen language, the version codes that decide the
 * page URL and when the instructions are shown, a flag that hides the copy dialog, and the time of
 * the last ad click, which picks the layout and hides ads for the rest of that day.
 */
package com.daltetro.checkspelling;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CheckSpelling extends Activity {
    private static final String TAG = "CheckSpelling";
    private static final int PASTE_TEXT_MENU_ID = Menu.FIRST;
    private static final int CLEAR_TEXT_MENU_ID = Menu.FIRST + 1;
    private static final int SETTINGS_MENU_ID = Menu.FIRST + 2;
    private static final int DONATE_MENU_ID = Menu.FIRST + 3;
    private static final int HELP_MENU_ID = Menu.FIRST + 4;
    private static final int ABOUT_MENU_ID = Menu.FIRST + 5;
    private static final String SAVED_LANGUAGE_PREFS_NAME = "savedLanguage";
    private static final String AUTO_PASTE_ON_LOAD_PREFS_NAME = "autoPasteOnLoad";
    /**
     * The stored key name differs from the constant's name. It holds the version code for which
     * the instructions were last opened. The code treats 0 as never saved, so 0 marks a first run.
     */
    private static final String PREVIOUS_VERSION_CODE = "firstTimePlay";
    private static final String FIRST_INSTALL_VERSION_CODE = "firstInstallVersionCode";
    private static final String DO_NOT_SHOW_COPY_DIALOG_PREFS_NAME = "notShowCopyDialog";
    private static final String USER_CLICKED_ADS_TIMESTAMP_PREFS_NAME = "userClickedAdsTimestamp";
    /**
     * Users whose first installed version code is at least this value get the newer checker URL.
     */
    private static final int LIMIT_CHARS_INTRODUCED_VERSION_CODE = 44;
    /**
     * Lets onActivityResult tell speech-recognizer results apart from other results, such as the
     * instructions screen's request code 0.
     */
    private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;

    private Resources resources;
    private WebView mWebView;
    private ClipboardManager clipboard;
    private ProgressDialog dialog;

    private String currentLanguageValue;
    private String[] languageValues;
    private String[] languageKeys;
    private Spinner spinner;

    /**
     * Tells copyText what to do with the text the page returns. A button sets it just before
     * calling the page's copy(), and it goes back to NONE after every callback.
     */
    private enum ACTIONS_AFTER_COPY {
        SEND, COPY, NONE
    };

    private ACTIONS_AFTER_COPY currentActionAfterCopy;

    /**
     * Created with the activity on the main thread. Listener and bridge code post their UI work
     * here, because WebView calls bridge methods on a background thread.
     */
    private Handler mHandler = new Handler();

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // requestFeature has to run before setContentView, or Android throws. The progress bar it
        // enables is fed by onProgressChanged.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

        // saveFirstInstallationVersionCode has to run before hasUserLimitationChars, which reads
        // the value it saves. It only writes while the previous-version code is still 0, and that
        // code is written only in isPageFullLoaded. So every launch before the first full page
        // load overwrites the first-install code with the current version.
        saveNewApplicationUse();

        saveFirstInstallationVersionCode();

        // Ads clicked since local midnight select the donate-bottom layout. Both layouts must
        // provide every view id looked up below.
        if (hasClickedAdsToday()) {
            setContentView(R.layout.main_donate_bottom);
        } else {
            setContentView(R.layout.main_bottom);
        }
        // Show the progress bar while the page loads
        setProgressBarVisibility(true);

        resources = getResources();

        // A cancelable loading dialog. It stays up until isPageFullLoaded, onReceivedError or
        // onPause dismisses it.
        dialog = ProgressDialog.show(CheckSpelling.this, "", resources
                .getString(R.string.main_dialog_loading), true, true);

        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Parallel arrays: one index gives the language value (used for the Locale, the button
        // label and the page) and the key (shown in the spinner and the title). The spinner
        // adapter is built from languages_keys, so a spinner position indexes both arrays.
        languageValues = getResources().getStringArray(R.array.languages_values);
        languageKeys = getResources().getStringArray(R.array.languages_keys);

        mWebView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        // JavaScript is needed for the demo bridge and for every javascript: URL this activity
        // loads.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);

        mWebView.setWebChromeClient(new WebChromeClient() {
            // WebView reports 0–100, while the window progress bar spans 0–10000, hence the factor
            // of 100. For example, 45 becomes 4500.
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Set the refresh spinner to the same level as the progress bar
                setProgress(progress * 100);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            // Any load error shows a dialog whose only button closes the activity. It also hides
            // the page, dismisses the loading dialog and reports the error to Flurry.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
                new AlertDialog.Builder(CheckSpelling.this)
                        .setTitle("Load Error: " + description).setMessage(
                        "Make sure your Internet connection is up.").setNeutralButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                CheckSpelling.this.finish();
                            }
                        }).show();
                mWebView.setVisibility(View.INVISIBLE);
                // dismiss may throw if the dialog was never attached or is already gone, so the
                // exception is ignored.
                try {
                    dialog.dismiss();
                } catch (Exception e) {}
                FlurryAgent.onError(FlurryConstants.ERROR_ID_NO_CONNECTION, "Connection error", description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean hasOverridden = false;
                if (url != null && url.contains("ad.leadboltads.net")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    hasOverridden = true;
                }
                return hasOverridden;
            }
        });

        // Page scripts call these methods as demo.copyText(...), demo.isPageFullLoaded() and so
        // on.
        mWebView.addJavascriptInterface(new DemoJavaScriptInterface(), "demo");

        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // The old URL is the default, and users for whom hasUserLimitationChars is true switch to
        // the newer one.
        String spellingUrl = resources.getString(R.string.check_speller_url_old);
        if (hasUserLimitationChars()) {
            spellingUrl = resources.getString(R.string.check_speller_url);
        }
        mWebView.loadUrl(spellingUrl);

        spinner = (Spinner) findViewById(R.id.spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.languages_keys, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // The saved spinner position indexes languageValues directly, so it must stay within the
        // array. Reordering the language arrays changes which language a saved index refers to.
        int positionLanguage = SharedPreferencesHelper.getIntValue(this, SAVED_LANGUAGE_PREFS_NAME);
        
        currentLanguageValue = languageValues[positionLanguage];
        spinner.setSelection(positionLanguage);
        ((Button) findViewById(R.id.spinner_text)).setText(currentLanguageValue.toUpperCase());
        setTitle(getResources().getString(R.string.app_name) + " - "
                + languageKeys[spinner.getSelectedItemPosition()]);

        spinner.setOnItemSelectedListener(languageListener);

        findViewById(R.id.copy).setOnClickListener(copyListener);
        findViewById(R.id.send).setOnClickListener(sendListener);

        findViewById(R.id.spinner_text).setOnClickListener(languageTextListener);
        findViewById(R.id.paste).setOnClickListener(pasteListener);
        findViewById(R.id.voice_to_text).setOnClickListener(voiceToTextListener);

        // With no pending action, a copyText call from the page does nothing until copy or send is
        // pressed.
        currentActionAfterCopy = ACTIONS_AFTER_COPY.NONE;
    }

    // To exit
    public void onBackPressed () {
        // Back opens a confirmation dialog instead of leaving at once. Only the exit button runs
        // the default back behaviour.
        new AlertDialog.Builder(CheckSpelling.this)
        .setTitle(getResources().getString(R.string.exit_dialog_title))
        .setMessage(getResources().getString(R.string.exit_dialog_message))
        .setPositiveButton(R.string.exit_dialog_btn_exit,
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Calls Activity's own implementation; calling this.onBackPressed here would just
                // reopen the dialog.
                CheckSpelling.super.onBackPressed();
            }
        }).setNegativeButton(R.string.exit_dialog_btn_stay,
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setCancelable(true).show();
    }

    private void saveNewApplicationUse() {
        TrialVersionHelper.saveNewApplicationUse(this);
    }

    private void saveFirstInstallationVersionCode() {
        int previousVersionCode = SharedPreferencesHelper.getIntValue(this, PREVIOUS_VERSION_CODE);
        if (previousVersionCode == 0) {
            // on the first install, so it's a new user
            SharedPreferencesHelper.saveIntValue(this, FIRST_INSTALL_VERSION_CODE, getApplicationVersionCode(this));
            Log.d(TAG, "First install version code preference saved");
        }
    }

    private int getFirstInstallationVersionCode() {
        return SharedPreferencesHelper.getIntValue(this, FIRST_INSTALL_VERSION_CODE);
    }

    /**
     * True when the first installed version equals the running one. For example, first install 50
     * running 50 gives true, and after an update to 51 it gives false.
     */
    private boolean isNewUser() {
        boolean isFirstInstallationFromThisAppVersion = false;

        int firstVersionCode = SharedPreferencesHelper.getIntValue(this, FIRST_INSTALL_VERSION_CODE);
        if (firstVersionCode == getApplicationVersionCode(this)) {
            // first installed with this version, so it's a new user
            Log.d(TAG, "New user of this application version");
            isFirstInstallationFromThisAppVersion = true;
        }

        return isFirstInstallationFromThisAppVersion;
    }

    /**
     * @return boolean
     *          True for users that first installed version code 44 or higher, or whose first install
     *          version code was not saved; false for users of earlier versions.
     */
    private boolean hasUserLimitationChars() {
        int firstInstallVersionCode = SharedPreferencesHelper.getIntValue(this, FIRST_INSTALL_VERSION_CODE);
        // Always enable the limitation on new users and if, for some reason, we haven't saved the version code.
        boolean result;
        // Traced: a stored 0 gives true, 43 gives false, and 44 or 60 give true.
        if (firstInstallVersionCode == 0 || firstInstallVersionCode >= LIMIT_CHARS_INTRODUCED_VERSION_CODE) {
            result = true;
            Log.d(TAG, "User with the limitation enabled");
        } else {
            result = false;
        }
        return result;
    }

    /**
     * The action is set and copy() is called in the same Runnable on the main thread, so the field
     * already says COPY when the page calls copyText back.
     */
    private View.OnClickListener copyListener = new View.OnClickListener() {
        public void onClick(View v) {
            mHandler.post(new Runnable() {
                public void run() {
                    currentActionAfterCopy = ACTIONS_AFTER_COPY.COPY;
                    mWebView.loadUrl("javascript:copy()");
                }
            });
        }
    };

    /**
     * Follows the same path as copy, but with SEND, so copyText opens a share chooser instead of
     * using the clipboard.
     */
    private View.OnClickListener sendListener = new View.OnClickListener() {
        public void onClick(View v) {
            mHandler.post(new Runnable() {
                public void run() {
                    currentActionAfterCopy = ACTIONS_AFTER_COPY.SEND;
                    mWebView.loadUrl("javascript:copy()");
                }
            });
        }
    };

    /**
     * The button that shows the language code opens the spinner's drop-down.
     */
    private View.OnClickListener languageTextListener = new View.OnClickListener() {
        public void onClick(View v) {
            mHandler.post(new Runnable() {
                public void run() {
                    spinner.performClick();
                }
            });
        }
    };

    /**
     * Clipboard text goes into a single-quoted JavaScript literal, so it is escaped first. An
     * empty clipboard only shows a toast.
     */
    private View.OnClickListener pasteListener = new View.OnClickListener() {
        public void onClick(View v) {
            mHandler.post(new Runnable() {
                public void run() {
                    if (clipboard.hasText()) {
                        mWebView.loadUrl("javascript:paste('" + escapeJavaScript(clipboard.getText()) + "')");
                    } else {
                        Toast.makeText(
                                CheckSpelling.this,
                                resources.getString(R.string.main_toast_nothing_to_paste),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };

    private View.OnClickListener voiceToTextListener = new View.OnClickListener() {
        public void onClick(View v) {
            // startActivityForResult would throw ActivityNotFoundException if no activity handled
            // speech recognition, so this checks first. When none exists, a dialog offers the
            // store page for the voice search app.
            if (isIntentAvailable(CheckSpelling.this, RecognizerIntent.ACTION_RECOGNIZE_SPEECH)) {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // Asks for one result, though onActivityResult joins however many come back.
                intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                // The chosen value is treated as a language code. new Locale lowercases it, so
                // "ES" becomes "es".
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, new Locale(currentLanguageValue).toString());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech recognition");

                startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
            } else {

                new AlertDialog.Builder(CheckSpelling.this)
                .setMessage(resources.getString(R.string.main_dialog_not_speech_recognizer))
                .setCancelable(true).setPositiveButton(
                        resources.getString(R.string.main_dialog_not_speech_recognizer_button_market),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("market://details?id=com.google.android.voicesearch"));
                                startActivity(intent);
                            }
                        }).setNegativeButton(
                                resources.getString(R.string.main_dialog_not_speech_recognizer_button_no_market),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                }).show();
            }
        }
    };

    /**
     * Bridge whose methods the page calls on a WebView background thread. Anything that touches
     * views or dialogs is posted to mHandler.
     */
    final class DemoJavaScriptInterface {

        /**
         * The page returns its text here after copy(). With COPY the text goes to the clipboard
         * plus a dialog or toast; with SEND a share chooser opens; with NONE it is dropped.
         */
        public void copyText(String copyText) {
            mHandler.post(new Runnable() {
                public void run() {
                    if (currentActionAfterCopy == ACTIONS_AFTER_COPY.COPY) {
                        clipboard.setText(copyText);

                        // Until the user picks the "no" button, which stores 1, every copy shows
                        // this dialog. After that, only the success toast appears.
                        if (SharedPreferencesHelper.getIntValue(CheckSpelling.this, DO_NOT_SHOW_COPY_DIALOG_PREFS_NAME) == 0) {
                            new AlertDialog.Builder(CheckSpelling.this)
                            .setMessage(resources.getString(R.string.main_dialog_copy_msg))
                            .setCancelable(true)
                            .setIcon(android.R.drawable.ic_menu_share)
                            .setPositiveButton(
                                    resources.getString(R.string.main_dialog_copy_msg_button_ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            Toast.makeText(
                                                    CheckSpelling.this,
                                                    resources.getString(R.string.main_toast_copy_success),
                                                    Toast.LENGTH_LONG).show();
                                            dialog.cancel();
                                        }
                                    }).setNegativeButton(
                                            resources.getString(R.string.main_dialog_copy_msg_button_no),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    SharedPreferencesHelper.saveIntValue(CheckSpelling.this, DO_NOT_SHOW_COPY_DIALOG_PREFS_NAME, 1);
                                                    dialog.cancel();
                                                }
                                            }).show();
                        } else {
                            Toast.makeText(CheckSpelling.this,
                                    resources.getString(R.string.main_toast_copy_success),
                                    Toast.LENGTH_LONG).show();
                        }
                    } else if (currentActionAfterCopy == ACTIONS_AFTER_COPY.SEND) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, copyText);
                        startActivity(Intent.createChooser(shareIntent,
                                resources.getString(R.string.main_dialog_copy_msg_button_ok)));
                    }
                    // Reset after every callback, so another copyText without a new button press
                    // is ignored.
                    currentActionAfterCopy = ACTIONS_AFTER_COPY.NONE;
                }
            });
        }

        /**
         * Runs directly on the bridge thread, not through mHandler, and returns the value for the
         * spinner's current position.
         */
        public String getCurrentLanguage() {
            return languageValues[spinner.getSelectedItemPosition()];
        }

        /**
         * Called by the page once loaded. It clears the loading dialog, opens the instructions
         * once per new version code or else shows a trial reminder, then pastes clipboard text if
         * auto-paste is on.
         */
        public void isPageFullLoaded() {
            mHandler.post(new Runnable() {
                public void run() {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {}

                    int versionCode = getApplicationVersionCode(CheckSpelling.this);
                    int savedVersionCode = SharedPreferencesHelper.getIntValue(CheckSpelling.this, PREVIOUS_VERSION_CODE);
                    // Example: saved 0 on a first run with current code 45 opens the instructions
                    // once and stores 45. Later loads match, so they reach the reminder branch.
                    if (savedVersionCode != versionCode) {
                        // on a new version
                        SharedPreferencesHelper.saveIntValue(CheckSpelling.this, PREVIOUS_VERSION_CODE, versionCode);
                        Intent helpIntent = new Intent(CheckSpelling.this, Instructions.class);
                        startActivityForResult(helpIntent, 0);
                    } else {
                        // Show the reminder, for trial users (if enough time has passed since the last time)
                        if (TrialVersionHelper.hasReachedTrial(CheckSpelling.this)
                                && TrialVersionHelper.shouldShowReminder(CheckSpelling.this)) {
                            // Users whose first install was this same version get the new-user
                            // reminder; users who updated get the other one.
                            if(isNewUser()) {
                                TrialVersionHelper.showReminderNewUser(CheckSpelling.this);
                            } else {
                                TrialVersionHelper.showReminderExistingUser(CheckSpelling.this);
                            }
                        }
                    }

                    // Paste automatically the last text
                    if (clipboard.hasText() && SharedPreferencesHelper.getBooleanValue(CheckSpelling.this, AUTO_PASTE_ON_LOAD_PREFS_NAME)) {
                        // Runs only after the page reports it is loaded, when its paste() function
                        // can be called.
                        mWebView.loadUrl("javascript:paste('" + escapeJavaScript(clipboard.getText())
                                + "')");
                    }
                }
            });
        }

        /**
         * The page supplies a package id, and the store page opens through a chooser titled "Go
         * PRO".
         */
        public void launchMarket(String appId) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + appId));
            startActivity(Intent.createChooser(intent, "Go PRO"));
        }
    }

    /** Saved language changes **/
    private AdapterView.OnItemSelectedListener languageListener = new AdapterView.OnItemSelectedListener() {
        // Saves the new position, updates the current value read by voice input, and reports the
        // pair to Flurry. It then posts the button label and title update to the main thread.
        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position,
                long id) {

            SharedPreferencesHelper.saveIntValue(CheckSpelling.this, SAVED_LANGUAGE_PREFS_NAME, position);
            currentLanguageValue = languageValues[spinner.getSelectedItemPosition()];
            String currentLanguageKey = languageKeys[spinner.getSelectedItemPosition()];

            // FLURRY ANALYTICS
            Map<String, String> currentLanguage = new HashMap<String, String>();
            // The map holds one entry, keyed by the language value and mapped to its display key.
            currentLanguage.put(currentLanguageValue, currentLanguageKey);
            FlurryAgent.onEvent(FlurryConstants.EVENT_LANGUAGE, currentLanguage);

            mHandler.post(new Runnable() {
                public void run() {
                    ((Button) findViewById(R.id.spinner_text)).setText(currentLanguageValue.toUpperCase());
                    setTitle(getResources().getString(R.string.app_name) + " - "
                            + languageKeys[spinner.getSelectedItemPosition()]);
                }
            });
        }
        public void onNothingSelected(AdapterView<?> parentView) {}
    };

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onEndSession in onStop, so each visible period is one session.
        FlurryAgent.onStartSession(this, FlurryConstants.FLURRY_API_KEY);
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-assign the clipboard service when the activity comes back
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        
        if (hasClickedAdsToday()) {
            // Ads are removed only when more than 2200 ms have passed since the click. For
            // example, a click at time t with a resume at t+1500 shows the wait text, while a
            // resume at t+5000 removes the ads.
            long userClickedAdTimestamp = SharedPreferencesHelper.getLongValue(this, USER_CLICKED_ADS_TIMESTAMP_PREFS_NAME);
            // If less than 2 seconds have passed, warn the user
            if (new Date().getTime() - userClickedAdTimestamp <= 2200) {
                ((TextView)findViewById(R.id.remove_ad_for_today)).setText(R.string.remove_ad_for_today_wait_sec);
            } else {
                hideAds();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The field is null only before onCreate has created the dialog. Errors from an already
        // dismissed dialog are ignored.
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {}
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The third argument sets the display order: Clear 2, Settings 3, Donate 4, Help 5, About
        // 6. So the menu order is not the order of these calls.
        menu.add(0, CLEAR_TEXT_MENU_ID, 2, resources.getString(R.string.main_menu_clear))
                .setIcon(android.R.drawable.ic_menu_close_clear_cancel);
        menu.add(0, HELP_MENU_ID, 5, resources.getString(R.string.main_menu_help))
                .setIcon(android.R.drawable.ic_menu_help);
        menu.add(0, DONATE_MENU_ID, 4, resources.getString(R.string.main_menu_donate))
                .setIcon(R.drawable.ic_menu_block);
        menu.add(0, ABOUT_MENU_ID, 6, resources.getString(R.string.main_menu_about))
                .setIcon(android.R.drawable.ic_menu_info_details);
        menu.add(0, SETTINGS_MENU_ID, 3, resources.getString(R.string.settings))
                .setIcon(android.R.drawable.ic_menu_preferences);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false only for ids this menu did not add.
        boolean processed = true;
        switch (item.getItemId()) {
            case CLEAR_TEXT_MENU_ID:
                mWebView.loadUrl("javascript:clear()");
                break;
            case SETTINGS_MENU_ID:
                Intent settingsIntent = new Intent(this, SettingsActivity.class);
                startActivity(settingsIntent);
                break;
            case DONATE_MENU_ID:
                String url = "http://market.android.com/details?id=com.daltetro.checkspellingdonate";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
            case HELP_MENU_ID:
                Intent helpIntent = new Intent(CheckSpelling.this, Instructions.class);
                startActivity(helpIntent);
                break;
            case ABOUT_MENU_ID:
                // This local dialog hides the progress-dialog field within this case.
                AboutDialog dialog = new AboutDialog(CheckSpelling.this);
                dialog.show();
                break;
            default:
                processed = false;
        }
        return processed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only speech results with RESULT_OK are pasted. Every other result, such as the
        // instructions screen's request, goes on to the superclass.
        if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == RESULT_OK) {

            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            // Joins all matches with spaces and trims the trailing one. For example, ["hello",
            // "world"] becomes "hello world" before it is escaped and pasted.
            String totalText = "";
            for (String text : matches) {
                totalText += text + " ";
            }
            mWebView.loadUrl("javascript:paste('" + escapeJavaScript(totalText.trim()) + "')");
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Utils **/
    private static boolean isIntentAvailable(Context context, String action) {
        // True if at least one activity resolves the action as a default handler.
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(action);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private static int getApplicationVersionCode(Context context) {
        // Falls back to 1 when the package cannot be found. It is never 0, so it can't be mistaken
        // for the "not saved" value.
        int versionCode = 1;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {}

        return versionCode;
    }

    /**
     * Escapes text so it can be placed inside a single-quoted JavaScript string literal.
     */
    private static String escapeJavaScript(CharSequence text) {
        // Backslashes are doubled first, or the backslashes added before quotes would be doubled
        // again. Line breaks become \n and \r because a raw newline would end the literal.
        // Example: it's becomes it\'s, and a\b becomes a\\b.
        return text.toString()
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * @return boolean
     *          True if the user has clicked on an ad today
     */
    private boolean hasClickedAdsToday() {
        // A stored 0 means no click. Otherwise the click counts only if it lies between local
        // midnight today and now. A 09:00 click tested at 15:00 the same day gives true, a click
        // late yesterday gives false, and a time later than now also gives false.
        boolean result = false;
        long userClickedAdTimestamp = SharedPreferencesHelper.getLongValue(this, USER_CLICKED_ADS_TIMESTAMP_PREFS_NAME);
        // Compare the time
        if(userClickedAdTimestamp != 0) {
            Date now = new Date();
            long todayMidnight = getStartOfDayTimestamp(now);

            if(userClickedAdTimestamp >= todayMidnight && userClickedAdTimestamp <= now.getTime()) {
                result = true;
            }
        }
        return result;
    }

    private void hideAds() {
        // The lookup gives null when the current layout has no holder. Otherwise only the ad views
        // inside are removed, and the holder stays in the layout.
        AdsHolderLayout adsHolder = (AdsHolderLayout) findViewById(R.id.ads_holder);
        if (adsHolder != null) {
            adsHolder.removeAllViews();
        }
    }

    /**
     * Saves the time at which the user clicked on the ad
     */
    public static void onClickedAds(Context context) {
        // Stores the current epoch milliseconds. hasClickedAdsToday and onResume read this value.
        Log.d(TAG, "The user has clicked on the ad");
        SharedPreferencesHelper.saveLongValue(context, USER_CLICKED_ADS_TIMESTAMP_PREFS_NAME, new Date().getTime());
    }

    public static long getStartOfDayTimestamp(Date date) {
        // Uses the default time zone and zeroes every field below the day. For example,
        // 14:37:05.120 becomes 00:00:00.000 on the same date.
        Calendar dCal = Calendar.getInstance();
        dCal.setTime(date);      
        dCal.set(Calendar.HOUR_OF_DAY, 0);
        dCal.set(Calendar.MINUTE, 0);
        dCal.set(Calendar.SECOND, 0);
        dCal.set(Calendar.MILLISECOND, 0);
        return dCal.getTime().getTime();
    }
}
