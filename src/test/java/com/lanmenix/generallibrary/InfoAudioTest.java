/*
 * Robolectric tests for the information screens (articles, FAQs, referrals, Using This App) and
 * the audio player. Screens are reached through drawer(), which picks a drawer item by its label
 * and returns the started Intent, and rows through tapRow(). The audio tests bind AudiosPlay to a
 * real MediaService by registering the service's binder with the shadow application before the
 * activity is built. ShadowMediaPlayer media info for the stream sets the duration and preparation
 * delay, and idle() advances the main looper clock to drive preparation and end of playback.
 * Reading and listening rewards are tested by moving the private startTime field back an hour
 * through reflection.
 */
package com.lanmenix.generallibrary;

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
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.lanmenix.happiness.AppAboutList;
import com.lanmenix.happiness.AppInfoArticleList;

@RunWith(RobolectricTestRunner.class)
public class InfoAudioTest {

	/**
	 * The stream the tests register with ShadowMediaPlayer; audio 0 plays from it, while a title
	 * with no registered media fails to open.
	 */
	private static final String MEADOW = "http://calmaudio.example/mp3/meadow.mp3";

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	private static void idle(long ms) {
		// Advances the main looper's clock by ms and runs every task that falls due, so delayed
		// work such as preparation or completion happens at a known moment.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static String pref(String key) {
		// Returns null when the key was never written, which the reward tests assert.
		return Utilities.getPrefs(key, app());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Opens a drawer item by its label, from the given screen. */
	private static Intent drawer(BaseActivity a, int group, int arrayId, String label) {
		// Finds the child index by label in the string array, so tests do not hard-code drawer
		// positions. The assertion message names the label that was not found.
		int child = Arrays.asList(a.getResources().getStringArray(arrayId)).indexOf(label);
		assertTrue(label, child >= 0);
		a.onNavItemSelected(0, group, child);
		idle(200);
		// Returns null when the item opens a dialog instead of a screen, as "Audios" does.
		return shadowOf(a).getNextStartedActivity();
	}

	private static Intent tapRow(Activity a, int position) {
		ListView lv = (ListView) a.findViewById(R.id.list);
		// Clicks with a null view and uses the position as the id.
		lv.performItemClick(null, position, position);
		return shadowOf(a).getNextStartedActivity();
	}

	private static int rowWithTitle(Activity a, String title) {
		ListView lv = (ListView) a.findViewById(R.id.list);
		for (int i = 0; i < lv.getCount(); i++) {
			// The list's items are maps with a "title" key; matching on it keeps tests independent
			// of row order.
			if (title.equals(((Map<?, ?>) lv.getItemAtPosition(i)).get("title"))) {
				return i;
			}
		}
		throw new AssertionError("row not found: " + title);
	}

	private static About home() {
		return Robolectric.buildActivity(About.class).setup().get();
	}

	/** Opens AudiosPlay bound to a real MediaService, as the app does. */
	private static AudiosPlay openAudio(int title) {
		return audio(title).get();
	}

	private static ActivityController<AudiosPlay> audio(int title) {
		// The service must be registered with the shadow application before the activity is built,
		// because binding happens during setup; the activity then connects to this instance.
		MediaService service = Robolectric.buildService(MediaService.class).create().get();
		shadowOf(app()).setComponentNameAndServiceForBindService(
				new ComponentName(app(), MediaService.class), service.onBind(null));
		Intent intent = new Intent(app(), AudiosPlay.class).putExtra("title", title);
		ActivityController<AudiosPlay> c = Robolectric.buildActivity(AudiosPlay.class, intent).setup();
		// Idling lets the service connection and any posted setup work run before the test
		// continues.
		idle(200);
		// The controller is returned so a test can drive the rest of the lifecycle, such as
		// destroy.
		return c;
	}

	private static boolean shown(Activity a, int id) {
		// Only VISIBLE counts, so both INVISIBLE and GONE read as not shown.
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	// Articles

	@Test
	public void articlesFromDrawerOpenMappedArticlesAndTheFullList() {
		Intent list = drawer(home(), 0, R.array.nav_titles, "Articles");
		assertEquals(AppInfoArticleList.class.getName(), list.getComponent().getClassName());
		Activity a = Robolectric.buildActivity(AppInfoArticleList.class, list).setup().get();
		// Seven rows open articles and the eighth opens the full article list.
		assertEquals(8, ((ListView) a.findViewById(R.id.list)).getCount());
		int[] expected = { 23, 24, 25, 2, 11, 8, 39 };
		for (int i = 0; i < expected.length; i++) {
			// Row i must open the article whose index is expected[i].
			assertEquals(expected[i], tapRow(a, i).getIntExtra("titleArticle", -1));
		}
		Intent all = tapRow(a, 7);
		assertEquals(ArticleList.class.getName(), all.getComponent().getClassName());

		Activity full = Robolectric.buildActivity(ArticleList.class, all).setup().get();
		// The full list has one row per title in the array, so a row's position is its article
		// index.
		assertEquals(Constants.ARTICLETITLES_STRINGS.length, ((ListView) full.findViewById(R.id.list)).getCount());
		Intent article = tapRow(full, 30);
		assertEquals(30, article.getIntExtra("titleArticle", -1));
		Activity shown = Robolectric.buildActivity(Article.class, article).setup().get();
		// Title and body come from two parallel arrays read at the same index.
		assertEquals(full.getString(Constants.ARTICLETITLES_STRINGS[30]), text(shown, R.id.txtTitle));
		assertEquals(full.getString(Constants.ARTICLE_STRINGS[30]), text(shown, R.id.txtArticle));
	}

	@Test
	public void readingAnArticleOverAMinuteLeavesTheReadReward() throws Exception {
		Intent intent = new Intent(app(), Article.class).putExtra("titleArticle", 24);
		Article quick = Robolectric.buildActivity(Article.class, intent).setup().get();
		quick.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Going back right after opening leaves no reward, because almost no time has passed.
		assertNull(pref("rewards"));

		Article a = Robolectric.buildActivity(Article.class, intent).setup().get();
		assertEquals(a.getString(R.string.happinessattitudetitle), text(a, R.id.txtTitle));
		// The reader has been on the page for an hour.
		Field start = Article.class.getDeclaredField("startTime");
		start.setAccessible(true);
		// Moving startTime back an hour makes the elapsed time far longer than the reading time
		// this test checks for.
		start.setLong(a, start.getLong(a) - 3600000L);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("health_read", pref("rewards"));
		// Back finishes the article after recording the reward.
		assertTrue(a.isFinishing());
	}

	// Using This App

	@Test
	public void usingThisAppButtonsOpenTheirScreens() {
		// Group 1 of the drawer holds the entries from info_titles.
		Intent about = drawer(home(), 1, R.array.info_titles, "Using This App");
		assertEquals(About.class.getName(), about.getComponent().getClassName());
		About a = Robolectric.buildActivity(About.class, about).setup().get();

		a.findViewById(R.id.btnRead).performClick();
		assertEquals(AppInfoArticleList.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.btnSuggestions).performClick();
		assertEquals(SuggestionsList.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.btnTestApp).performClick();
		// This button opens a store page through a market URI instead of a screen in the app.
		assertEquals("market://details?id=com.lanmenix.cbttest", shadowOf(a).getNextStartedActivity().getDataString());
		a.findViewById(R.id.btnTest2).performClick();
		assertEquals(TestFormDate.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	// FAQs and AchieveMint FAQs

	@Test
	public void faqRowsOpenWhatTheyName() {
		Intent faqs = drawer(home(), 1, R.array.info_titles, "FAQs");
		assertEquals(AppAboutList.class.getName(), faqs.getComponent().getClassName());
		Activity a = Robolectric.buildActivity(AppAboutList.class, faqs).setup().get();
		// The FAQ list has 22 rows; some open articles by index, others open screens or a store
		// page.
		assertEquals(22, ((ListView) a.findViewById(R.id.list)).getCount());

		assertEquals(8, tapRow(a, 1).getIntExtra("titleArticle", -1));
		assertEquals(AchieveMintFAQs.class.getName(), tapRow(a, 2).getComponent().getClassName());
		assertEquals("market://details?id=com.lanmenix.support", tapRow(a, 3).getDataString());
		assertEquals(9, tapRow(a, 7).getIntExtra("titleArticle", -1));
		assertEquals(ArticleList.class.getName(), tapRow(a, 8).getComponent().getClassName());
		assertEquals(Settings.class.getName(), tapRow(a, 10).getComponent().getClassName());
		assertEquals(AddChallenges.class.getName(), tapRow(a, 16).getComponent().getClassName());
	}

	@Test
	public void achieveMintFirstRowSignsUpOrSaysAlreadySignedUp() {
		Intent faqs = drawer(home(), 1, R.array.info_titles, "AchieveMint FAQs");
		AchieveMintFAQs a = Robolectric.buildActivity(AchieveMintFAQs.class, faqs).setup().get();
		// Row 2 opens an article; row 0 handles sign-up.
		assertEquals(17, tapRow(a, 2).getIntExtra("titleArticle", -1));

		tapRow(a, 0);
		AlertDialog signup = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(signup.isShowing());
		// The positive button of the sign-up dialog sets show_reminder in the default
		// SharedPreferences.
		signup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(200);
		assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(a).getBoolean("show_reminder", false));

		// With the flag now set, the same row shows the already-signed-up toast instead of the
		// dialog.
		tapRow(a, 0);
		assertEquals("You are already signed up for AchieveMint!", ShadowToast.getTextOfLatestToast());
	}

	// Referrals

	@Test
	public void referralsShowsItsTextAndLinkOpensTheSite() {
		Intent intent = drawer(home(), 1, R.array.info_titles, "Referrals");
		Referrals a = Robolectric.buildActivity(Referrals.class, intent).setup().get();
		View link = a.findViewById(R.id.txtReferralLink);
		android.view.ViewGroup page = (android.view.ViewGroup) link.getParent();
		// The view just before the link in the same parent holds the description, and it is
		// checked for its wording.
		TextView above = (TextView) page.getChildAt(page.indexOfChild(link) - 1);
		assertTrue(above.getText().toString().contains("therapist"));
		assertTrue(((TextView) link).getText().toString().contains("abct.org"));
		a.findViewById(R.id.txtReferralLink).performClick();
		// Tapping the link starts a view intent for the site.
		assertEquals("http://www.abct.org", shadowOf(a).getNextStartedActivity().getDataString());
	}

	// Audios

	@Test
	public void audiosDialogOpensTheFourListsAndEducationRowsMatchByTitle() {
		About host = home();
		Class<?>[] lists = { AudioEducationList.class, AudioList.class, AudioEmotionList.class, AudioMindfulnessList.class };
		Intent education = null;
		for (int i = 0; i < lists.length; i++) {
			// The "Audios" item opens a chooser dialog, so no screen starts and the result is
			// null. The drawer is opened again on each pass because choosing an item closes the
			// dialog.
			assertNull(drawer(host, 0, R.array.nav_titles, "Audios"));
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
			Intent next = shadowOf(host).getNextStartedActivity();
			// Dialog item i starts lists[i].
			assertEquals(lists[i].getName(), next.getComponent().getClassName());
			if (i == 0) {
				education = next;
			}
		}
		// The education list is built from the intent kept on the first pass.
		Activity a = Robolectric.buildActivity(AudioEducationList.class, education).setup().get();
		// The self-esteem rows open their own audios.
		assertEquals(24, tapRow(a, rowWithTitle(a, a.getString(R.string.selfesteemtraintitle))).getIntExtra("title", -1));
		assertEquals(25, tapRow(a, rowWithTitle(a, a.getString(R.string.selfesteemtrainmusictitle))).getIntExtra("title", -1));
		assertEquals(27, tapRow(a, rowWithTitle(a, a.getString(R.string.selfesteemfullmusictitle))).getIntExtra("title", -1));
		assertEquals(90, tapRow(a, rowWithTitle(a, a.getString(R.string.suggestions50title4))).getIntExtra("title", -1));
	}

	@Test
	public void everyAudioTheListsReachShowsItsScreen() {
		// Registers the stream with a 120 s duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEADOW), new ShadowMediaPlayer.MediaInfo(120000, 0));
		// 87-92 are the six SUGGESTIONS_50 parts at the end of AUDIO_STRINGS.
		for (int title : new int[] { 0, 10, 27, 40, 72, 84, 87, 92 }) {
			AudiosPlay a = openAudio(title);
			// Title and text come from AUDIO_TITLES and AUDIO_STRINGS read at the same index.
			assertEquals(a.getString(Constants.AUDIO_TITLES[title]), text(a, R.id.txtTitle));
			assertEquals(a.getString(Constants.AUDIO_STRINGS[title]), text(a, R.id.txtRelaxation2));
			assertNotNull(((ImageView) a.findViewById(R.id.image)).getBackground());
		}
	}

	@Test
	public void downloadInfoDialogShowsUntilDontRemind() {
		AudiosPlay a = openAudio(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The first open shows the download information dialog.
		assertEquals(a.getString(R.string.download), ((TextView) dialog.findViewById(R.id.terms)).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(200);
		// Clearing the shadow's record of dialogs means a null result afterwards proves that no
		// new dialog appeared.
		ShadowAlertDialog.reset();
		openAudio(0);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void transcriptButtonOnlyForChoosingHappiness() {
		// Of the two titles tried, only 11 shows the transcript button, and tapping it opens
		// article 13.
		assertFalse(shown(openAudio(0), R.id.btnTranscript));
		AudiosPlay a = openAudio(11);
		assertTrue(shown(a, R.id.btnTranscript));
		a.findViewById(R.id.btnTranscript).performClick();
		assertEquals(13, shadowOf(a).getNextStartedActivity().getIntExtra("titleArticle", -1));
	}

	@Test
	public void playPauseStopAndEndOfAudio() throws Exception {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEADOW), new ShadowMediaPlayer.MediaInfo(120000, 0));
		AudiosPlay a = openAudio(0);
		assertTrue(shown(a, R.id.btnPlay));

		a.findViewById(R.id.btnPlay).performClick();
		idle(100);
		// After Play and 100 ms the service reports state 3, and Pause replaces Play.
		assertEquals(3, MediaService.getState());
		assertTrue(shown(a, R.id.btnPause));
		assertFalse(shown(a, R.id.btnPlay));

		a.findViewById(R.id.btnPause).performClick();
		// Pause swaps the buttons back within the click, with no looper idling.
		assertTrue(shown(a, R.id.btnPlay));
		assertFalse(shown(a, R.id.btnPause));

		a.findViewById(R.id.btnPlay).performClick();
		idle(100);
		assertEquals(3, MediaService.getState());
		a.findViewById(R.id.btnStop).performClick();
		idle(100);
		// Stop leaves the service at state 4 with Play visible.
		assertEquals(4, MediaService.getState());
		assertTrue(shown(a, R.id.btnPlay));

		a.findViewById(R.id.btnPlay).performClick();
		idle(1000);
		assertEquals(3, MediaService.getState());
		// The listener started an hour ago.
		Field start = AudiosPlay.class.getDeclaredField("startTime");
		start.setAccessible(true);
		// Moving startTime back an hour makes this session count as a long listen.
		start.setLong(a, start.getLong(a) - 3600000L);
		// 125 s is past the 120 s duration, so the player completes. That leaves state 2, Play
		// visible and the listening reward stored.
		idle(125000);
		assertEquals(2, MediaService.getState());
		assertTrue(shown(a, R.id.btnPlay));
		assertEquals("health_audio", pref("rewards"));
	}

	@Test
	public void progressDialogWhilePreparingClosesWhenPlaybackStarts() {
		// Preparation takes 5000 ms, so a ProgressDialog is shown while it runs.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEADOW), new ShadowMediaPlayer.MediaInfo(120000, 5000));
		AudiosPlay a = openAudio(0);
		a.findViewById(R.id.btnPlay).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof android.app.ProgressDialog);
		assertTrue(progress.isShowing());
		// 6000 ms is past the 5000 ms delay, so preparation finishes, playback starts and the
		// dialog is dismissed.
		idle(6000);
		assertEquals(3, MediaService.getState());
		assertFalse(progress.isShowing());
	}

	@Test
	public void unknownStreamEndsInErrorAndKeepsPlay() {
		// No media registered: the player cannot open the link.
		AudiosPlay a = openAudio(1);
		// Without Play ever being pressed, the service already reports 4, the value also seen
		// after Stop, and Play stays visible.
		assertEquals(4, MediaService.getState());
		assertTrue(shown(a, R.id.btnPlay));
	}

	@Test
	public void playOfflineSaysNoInternet() {
		AudiosPlay a = openAudio(0);
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device look offline, so Play shows a toast instead of
		// starting.
		shadowOf(cm).setActiveNetworkInfo(null);
		a.findViewById(R.id.btnPlay).performClick();
		assertEquals("INTERNET ACCESS NOT AVAILABLE", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void stopOrBackBeforePlaybackLeavesNoListeningRewardAndReleasesTheService() {
		ActivityController<AudiosPlay> c = audio(0);
		AudiosPlay a = c.get();
		// Opening the screen leaves exactly one bound service connection.
		assertEquals(1, shadowOf(app()).getBoundServiceConnections().size());
		a.findViewById(R.id.btnStop).performClick();
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNull(pref("rewards"));
		// Destroying the activity unbinds it, so no connections remain.
		c.pause().stop().destroy();
		assertTrue(shadowOf(app()).getBoundServiceConnections().isEmpty());
	}

	@Test
	public void portraitPictureIsCappedLowerThanLandscape() {
		// The picture's maximum height is 125 in portrait.
		assertEquals(125, ((ImageView) openAudio(0).findViewById(R.id.image)).getMaxHeight());
		// The qualifier applies to activities built afterwards, so the next openAudio lays out in
		// landscape.
		RuntimeEnvironment.setQualifiers("+land");
		assertEquals(200, ((ImageView) openAudio(0).findViewById(R.id.image)).getMaxHeight());
	}
}
