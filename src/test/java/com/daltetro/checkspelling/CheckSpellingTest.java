/*
 * Drives the whole app under Robolectric. Each test seeds the private preferences file, starts the
 * launcher, follows it into CheckSpelling, and then acts as the user, the page's script or the
 * system would. What the app asks of the page is read from the last URL the WebView loaded.
 * Callbacks from the page are made by calling the "demo" bridge object directly. Analytics are
 * checked through the log lines that the FlurryAgent stub writes. The main looper runs only when
 * told to, so every action that posts work is followed by idle() before its result is asserted.
 */
package com.daltetro.checkspelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckSpellingTest {

    private static final String PAGE = "http://localhost/checkspelling/";
    private static final String DONATE_PAGE = "http://market.android.com/details?id=com.daltetro.checkspellingdonate";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens the same file that SharedPreferencesHelper uses. Values put here before launch are
     * what the app reads, and values the app saves can be checked here.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("CatchTheDot", Context.MODE_PRIVATE);
    }

    /** Starts the app as the launcher does, and follows LaunchCheckSpelling into CheckSpelling. */
    private ActivityController<CheckSpelling> start() {
        // setupActivity runs the launcher through create, start and resume. It must finish itself
        // and leave an intent for CheckSpelling as the next started activity.
        LaunchCheckSpelling launcher = Robolectric.setupActivity(LaunchCheckSpelling.class);
        assertTrue(launcher.isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckSpelling.class.getName(), started.getComponent().getClassName());
        // The main screen is built from that same intent so that any extras the launcher added
        // reach it, and setup() takes it to the resumed state.
        return Robolectric.buildActivity(CheckSpelling.class, started).setup();
    }

    private CheckSpelling launch() {
        return start().get();
    }

    private static void idle() {
        // The main looper is paused in this mode, so posted work such as dialog changes, toasts
        // and page calls queued by the bridge runs only here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webview);
    }

    private static String lastUrl(Activity activity) {
        // Loads of javascript: URLs count too, which is how the tests see what the app asks the
        // page to do.
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /** The object that the page's JavaScript calls as "demo". */
    private static CheckSpelling.DemoJavaScriptInterface demo(Activity activity) {
        // Calling its methods here stands in for the page's script, since Robolectric's WebView
        // runs no JavaScript.
        return (CheckSpelling.DemoJavaScriptInterface) shadowOf(webView(activity)).getJavascriptInterface("demo");
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private String flurryLog() {
        // Joins every message logged under the stub's tag, one per line, so a test can look for
        // one event with contains() whatever else was logged and in whatever order.
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    private static Intent viewed(Intent chooser) {
        // Sharing and store links are wrapped in a chooser. This checks the wrapper and returns
        // the intent inside it, or null if it carries none.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void launcherStartsTheMainScreenAndFinishes() {
        assertNotNull(launch());
    }

    @Test
    public void mainScreenCountsTheUseLoadsThePageAndRestoresTheLanguage() {
        // Index 2 is saved before launch; the assertions below show that it comes back as FR with
        // the French title.
        prefs().edit().putInt("savedLanguage", 2).commit();
        CheckSpelling activity = launch();

        // One launch counts as one use, and a fresh install records 44 as its first-install
        // version code.
        assertEquals(1, TrialVersionHelper.getNumApplicationUses(app));
        assertEquals(44, prefs().getInt("firstInstallVersionCode", 0));
        assertEquals(PAGE, lastUrl(activity));
        // The loading dialog stays open until the page reports that it has loaded.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        assertNotNull(activity.findViewById(R.id.ads_holder));
        assertEquals("FR", ((Button) activity.findViewById(R.id.spinner_text)).getText().toString());
        assertEquals("Check Spelling - French", activity.getTitle().toString());
    }

    @Test
    public void usersFirstInstalledBeforeVersion44GetTheOldPage() {
        // With both stored version codes at 43, the app loads the older page instead of PAGE.
        prefs().edit().putInt("firstInstallVersionCode", 43).putInt("firstTimePlay", 43).commit();
        assertEquals("http://localhost/checkspelling/old/", lastUrl(launch()));
    }

    @Test
    public void choosingALanguageSavesItAndTellsThePage() {
        CheckSpelling activity = launch();
        click(activity, R.id.spinner_text);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 3 of the language list is German. It is saved as index 3, shown as DE, and handed
        // to the page as de by the bridge.
        picker.getListView().performItemClick(null, 3, 3);
        idle();

        assertEquals(3, prefs().getInt("savedLanguage", -1));
        assertEquals("DE", ((Button) activity.findViewById(R.id.spinner_text)).getText().toString());
        assertEquals("Check Spelling - German", activity.getTitle().toString());
        assertEquals("de", demo(activity).getCurrentLanguage());
        assertTrue(flurryLog().contains("event language: {de=German}"));
    }

    @Test
    public void pasteSendsTheEscapedClipboardOrSaysThereIsNothing() {
        CheckSpelling activity = launch();
        click(activity, R.id.paste);
        // With an empty clipboard, only a toast appears and no page call is made, so the URL is
        // still the start page.
        assertEquals("Nothing to paste", ShadowToast.getTextOfLatestToast());
        assertEquals(PAGE, lastUrl(activity));

        clipboard().setPrimaryClip(ClipData.newPlainText(null, "It's a \\ test\nline"));
        click(activity, R.id.paste);
        // Escaping trace: the quote becomes \', the backslash becomes \\, and the newline becomes
        // the two characters \n, so the text stays one JavaScript string literal.
        assertEquals("javascript:paste('It\\'s a \\\\ test\\nline')", lastUrl(activity));
    }

    @Test
    public void copyPutsThePageTextOnTheClipboardAndItsDialogCanBeStopped() {
        CheckSpelling activity = launch();
        click(activity, R.id.copy);
        // Copy is a round trip: the app asks the page to run copy(), and the page answers through
        // the bridge with its text.
        assertEquals("javascript:copy()", lastUrl(activity));
        demo(activity).copyText("first");
        idle();
        assertEquals("first", clipboard().getText().toString());
        AlertDialog copyDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.main_dialog_copy_msg), shadowOf(copyDialog).getMessage().toString());
        // The negative button turns the dialog off for later copies. The second copy below shows
        // no new dialog, only a toast.
        press(copyDialog, AlertDialog.BUTTON_NEGATIVE);

        click(activity, R.id.copy);
        demo(activity).copyText("second");
        idle();
        assertEquals("second", clipboard().getText().toString());
        assertTrue(copyDialog == ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Text copied to the clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendSharesThePageText() {
        CheckSpelling activity = launch();
        // Send uses the same copy() round trip and then passes the returned text to a share
        // chooser.
        click(activity, R.id.send);
        assertEquals("javascript:copy()", lastUrl(activity));
        demo(activity).copyText("to share");
        idle();

        Intent share = viewed(shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("to share", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void voiceAsksForSpeechInTheChosenLanguageAndPastesTheResult() {
        // Registers a fake recogniser so the app finds an activity for the speech intent. Without
        // it, the store offer in the next test appears instead.
        ResolveInfo recogniser = new ResolveInfo();
        recogniser.activityInfo = new ActivityInfo();
        recogniser.activityInfo.packageName = "com.example.speech";
        recogniser.activityInfo.name = "Recogniser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recogniser);
        // Index 1 is Spanish, which the recognition request carries as es.
        prefs().edit().putInt("savedLanguage", 1).commit();
        CheckSpelling activity = launch();
        click(activity, R.id.voice_to_text);

        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("es", request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // The two result words are joined with a space and escaped the way paste escapes text,
        // giving it\'s fine.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("it's", "fine")));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("javascript:paste('it\\'s fine')", lastUrl(activity));
    }

    @Test
    public void withoutASpeechRecogniserTheStorePageOfOneIsOffered() {
        CheckSpelling activity = launch();
        click(activity, R.id.voice_to_text);
        // The positive button of the offer dialog opens the store entry for a voice search app.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.google.android.voicesearch",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void firstLoadOfAVersionDismissesTheLoadingDialogAndShowsInstructions() {
        // Text on the clipboard must not reach the page in this case; the last assertion shows the
        // URL is still the start page after the load.
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "not pasted"));
        CheckSpelling activity = launch();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Called directly, as the page would call it when it finishes loading.
        demo(activity).isPageFullLoaded();
        idle();

        assertFalse(loading.isShowing());
        assertEquals(Instructions.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The load records the current version code 44 under firstTimePlay. The tests that preset
        // 44 get no instructions screen on load.
        assertEquals(44, prefs().getInt("firstTimePlay", 0));
        assertEquals(PAGE, lastUrl(activity));
    }

    /** Starts the app at the given use count, lets the page load and returns what it started. */
    private Intent startedOnLoadAt(int uses, int firstInstallVersionCode) {
        // The stored count is one below uses because the launch itself adds one. Setting
        // firstTimePlay to 44 keeps the instructions screen from being what the load starts.
        prefs().edit().putInt("numApplicationUses", uses - 1).putInt("firstTimePlay", 44)
                .putInt("firstInstallVersionCode", firstInstallVersionCode).commit();
        CheckSpelling activity = launch();
        // Drops the activities started during launch, so the returned intent is only what the load
        // started, or null if it started nothing.
        shadowOf(app).clearNextStartedActivities();
        demo(activity).isPageFullLoaded();
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void goProReminderShowsAtTheThresholdsOnly() {
        // Traced through startedOnLoadAt: counts 4, 6 and 211 start nothing. Count 5, for a user
        // first installed at 44, starts the reminder marked as a new user. Count 210, for one
        // installed at 40, starts it marked as not new.
        assertNull(startedOnLoadAt(4, 44));
        Intent reminder = startedOnLoadAt(5, 44);
        assertEquals(TrialVersionActivity.class.getName(), reminder.getComponent().getClassName());
        assertTrue(reminder.getBooleanExtra("newUser", false));
        assertNull(startedOnLoadAt(6, 44));
        assertFalse(startedOnLoadAt(210, 40).getBooleanExtra("newUser", true));
        assertNull(startedOnLoadAt(211, 44));
    }

    @Test
    public void pageLoadPastesTheClipboardWhenTheSettingIsOn() throws InterruptedException {
        // Tapping position 0 of the settings list turns on the paste-on-load option, which is
        // stored where the main screen reads it.
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        idle();
        settings.getListView().performItemClick(null, 0, 0);
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "pasted"));
        // Marks this version as already loaded once.
        prefs().edit().putInt("firstTimePlay", 44).commit();

        CheckSpelling activity = launch();
        // The page calls back on the WebView's bridge thread; the paste waits for the UI thread.
        Thread bridge = new Thread(() -> demo(activity).isPageFullLoaded());
        bridge.start();
        bridge.join();
        // Right after the bridge call returns, the page is unchanged, because the paste has only
        // been queued for the UI thread.
        assertEquals(PAGE, lastUrl(activity));
        idle();
        assertEquals("javascript:paste('pasted')", lastUrl(activity));
    }

    @Test
    public void thePagesStoreLinkOpensAChooser() {
        // The page asks for a package id, and the app opens its store entry through a chooser.
        demo(launch()).launchMarket("com.example.pro");
        assertEquals("market://details?id=com.example.pro",
                viewed(shadowOf(app).getNextStartedActivity()).getDataString());
    }

    @Test
    public void loadErrorHidesThePageAndOkClosesTheScreen() {
        CheckSpelling activity = launch();
        WebView page = webView(activity);
        // The error is fed straight to the WebView's client, as WebView would report a failed host
        // lookup.
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "no host", PAGE);

        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Load Error: no host", shadowOf(error).getTitle().toString());
        assertEquals(View.INVISIBLE, page.getVisibility());
        // The stub prints the third argument in brackets, so the app passes the error description
        // there.
        assertTrue(flurryLog().contains("error no_connection: Connection error (no host)"));
        // Pressing the neutral button finishes the main screen.
        press(error, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adLinksThePageOpensGoToTheBrowser() {
        WebView page = webView(launch());
        WebViewClient client = shadowOf(page).getWebViewClient();
        // true means the app handled the URL itself by sending it to the browser. For the app's
        // own pages it returns false, which lets the WebView load them.
        assertTrue(client.shouldOverrideUrlLoading(page, "http://ad.leadboltads.net/show?id=1"));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://ad.leadboltads.net/show?id=1", browser.getDataString());
        assertFalse(client.shouldOverrideUrlLoading(page, "http://localhost/checkspelling/more"));
    }

    @Test
    public void backAsksWhetherToExitOrStay() {
        CheckSpelling activity = launch();
        // Back opens a confirmation dialog instead of finishing: the negative button keeps the
        // screen, and the positive one finishes it.
        activity.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    private static void select(CheckSpelling activity, Menu menu, String title) {
        // Matches by title text, so it depends on the English strings; it throws if no item has
        // that title.
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(menu.getItem(i).getTitle().toString())) {
                activity.onOptionsItemSelected(menu.getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void menuItemsClearOpenSettingsDonateHelpAndAbout() {
        CheckSpelling activity = launch();
        Menu menu = new RoboMenu(activity);
        // A RoboMenu filled by the activity's own callback stands in for the options menu.
        activity.onCreateOptionsMenu(menu);
        assertEquals(5, menu.size());

        // Each selection is followed by its check: Clear calls the page, Settings, Help and Donate
        // start activities, and About shows an AboutDialog.
        select(activity, menu, "Clear");
        assertEquals("javascript:clear()", lastUrl(activity));
        select(activity, menu, "Settings");
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        select(activity, menu, "Donate");
        assertEquals(DONATE_PAGE, shadowOf(app).getNextStartedActivity().getDataString());
        select(activity, menu, "Help");
        assertEquals(Instructions.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        select(activity, menu, "About");
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about instanceof AboutDialog && about.isShowing());
        assertEquals(app.getString(R.string.about_dialog_title), shadowOf(about).getTitle().toString());
        press(about, AlertDialog.BUTTON_POSITIVE);
        assertFalse(about.isShowing());
    }

    @Test
    public void aTapOnTheAdsRemovesThemForTheDay() {
        // Keeps the controller so the same activity can be paused and resumed later.
        ActivityController<CheckSpelling> controller = start();
        ViewGroup ads = controller.get().findViewById(R.id.ads_holder);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point make a tap inside the holder, which the app records
        // as a timestamp.
        ads.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ads.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        long tapped = prefs().getLong("userClickedAdsTimestamp", 0);
        assertTrue(tapped > 0);

        // Resuming right after the tap shows the wait message in place of the ads.
        controller.pause().resume();
        assertEquals(app.getString(R.string.remove_ad_for_today_wait_sec),
                ((TextView) controller.get().findViewById(R.id.remove_ad_for_today)).getText().toString());

        // Moving the stored tap 3000 ms into the past is enough for the next resume to empty the
        // holder.
        prefs().edit().putLong("userClickedAdsTimestamp", tapped - 3000).commit();
        controller.pause().resume();
        assertEquals(0, ads.getChildCount());

        // A later launch, with the tap still stored, leaves the holder out of the layout
        // altogether.
        assertNull(launch().findViewById(R.id.ads_holder));
    }

    @Test
    public void instructionsButtonsWaitASecondThenBuyOpensTheStoreAndOkCloses() {
        // The first load starts the instructions screen, which is then built from that intent.
        demo(launch()).isPageFullLoaded();
        idle();
        Instructions instructions = Robolectric.buildActivity(Instructions.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Button ok = instructions.findViewById(R.id.help_button_ok);
        Button buy = instructions.findViewById(R.id.help_button_buy);
        assertFalse(ok.isEnabled() || buy.isEnabled());
        // idleFor moves the looper clock forward one second and runs the tasks that come due,
        // which enables both buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ok.isEnabled() && buy.isEnabled());

        buy.performClick();
        assertEquals(DONATE_PAGE, shadowOf(app).getNextStartedActivity().getDataString());
        ok.performClick();
        assertTrue(instructions.isFinishing());
    }

    private TrialVersionActivity reminderAt(int uses, int firstInstallVersionCode) {
        // Builds the reminder from the intent the load started, so it sees the same extras the
        // main screen sent.
        return Robolectric.buildActivity(TrialVersionActivity.class,
                startedOnLoadAt(uses, firstInstallVersionCode)).setup().get();
    }

    private static String reminderTitle(TrialVersionActivity reminder) {
        return ((TextView) reminder.findViewById(R.id.trial_section_1_title)).getText().toString();
    }

    @Test
    public void goProReminderTextsFollowTheUserAndTheUseCount() {
        // At 5 uses, a user installed at 44 gets the first-time title and one installed at 40 gets
        // the existing-user title. At 10 uses, the user installed at 40 gets the second-time
        // title.
        assertEquals(app.getString(R.string.trial_section_new_user_title_1_1time), reminderTitle(reminderAt(5, 44)));
        assertEquals(app.getString(R.string.trial_section_existing_user_title_1), reminderTitle(reminderAt(5, 40)));
        assertEquals(app.getString(R.string.trial_section_new_user_title_1_2time), reminderTitle(reminderAt(10, 40)));
    }

    @Test
    public void goProReminderButtonsWaitThenReportTheChoice() {
        TrialVersionActivity reminder = reminderAt(5, 44);
        Button pro = reminder.findViewById(R.id.trial_button_full_version);
        Button free = reminder.findViewById(R.id.trial_button_no_full_version);
        assertFalse(pro.isEnabled() || free.isEnabled());
        // The reminder's buttons are enabled after 2400 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertTrue(pro.isEnabled() && free.isEnabled());

        pro.performClick();
        assertTrue(flurryLog().contains("event Go pro dialog: {Chosen version=Pro}"));
        assertEquals(DONATE_PAGE, shadowOf(app).getNextStartedActivity().getDataString());
        // Choosing Pro logs the choice and opens the donation link but keeps the reminder open.
        // Choosing Free logs its choice, opens the ad wall, shows a toast and finishes.
        assertFalse(reminder.isFinishing());

        free.performClick();
        assertTrue(flurryLog().contains("event Go pro dialog: {Chosen version=Free}"));
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("http://ad.leadboltads.net/show_app_wall"));
        assertEquals("Please help us installing at least one of these cool apps ;)", ShadowToast.getTextOfLatestToast());
        assertTrue(reminder.isFinishing());
    }

    @Test
    public void analyticsSessionsStartAndEndWithTheMainScreen() {
        ActivityController<CheckSpelling> controller = start();
        // The session starts during setup() and has ended by the time stop() returns.
        assertTrue(flurryLog().contains("session start: CheckSpelling"));
        controller.pause().stop();
        assertTrue(flurryLog().contains("session end: CheckSpelling"));
    }
}
