/*
 * Drives the app under Robolectric the way a user would: each screen test starts Main from the
 * package's launch intent, then reaches the other activities by clicking and following the intents
 * those clicks fire. Helpers keep every step going through the real click handlers, so counter
 * limits, sound and navigation are what the activities actually do. Screens are read back through
 * view text, visibility and the default SharedPreferences. The last tests call GameDb and the Test
 * class directly to pin the seeded row counts and how the result is worked out.
 */
package noend_1984.newrasengantestfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Each job as a user reaches it from the launcher, then the rules the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Robolectric gives each test a fresh application, so a preference written in one test does
     * not carry into the next.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test; the media info gives the click sound a duration of 100 and no
     * preparation delay, so TestActivity's player exists and can start.
     */
    @Before
    public void registerSound() {
        // Robolectric's MediaPlayer.create returns null for media it has not been told about.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.sound),
                new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * The class is found by reflection from the intent's component, so the intent must be
     * explicit, or getComponent() is null. The intent is handed to the builder so the activity's
     * getIntent() sees it, and setup() runs the activity through create, start and resume.
     */
    private static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns a component that names no class on the test classpath into a test failure
            // instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    private Main launchMain() {
        // The cast fails unless the activity the manifest lists for the launcher is Main.
        return (Main) launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Clicks the view and opens the screen that the click started. */
    private static Activity follow(Activity from, int id) {
        from.findViewById(id).performClick();
        // This takes the intent off the shadow's queue, so each follow sees only what its own
        // click started; a click that starts nothing fails the assertNotNull below.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return launch(next);
    }

    /**
     * Each click goes through the view's handler, so repeated clicks show where a counter stops.
     */
    private static void click(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private TestActivity openQuiz() {
        return (TestActivity) follow(launchMain(), R.id.btn_test2);
    }

    private static boolean playing(TestActivity quiz) {
        // Reads TestActivity's package-visible player; it is only non-null because registerSound
        // told Robolectric about the sound.
        return shadowOf(quiz.mp).getState() == ShadowMediaPlayer.State.STARTED;
    }

    @Test
    public void launcherOpensMainWhoseButtonsLeadToEachScreen() {
        Main main = launchMain();
        StringBuilder words = new StringBuilder("Main shows:");
        for (int id : new int[] {R.id.btn_test2, R.id.btn_settings, R.id.btn_heroes, R.id.btn_info}) {
            View button = main.findViewById(id);
            assertTrue(button.isShown());
            // Takes each button's label from the second child of its parent, so it relies on that
            // layout shape; it is printed only and not checked.
            words.append(" [").append(((TextView) ((ViewGroup) button.getParent()).getChildAt(1)).getText()).append(']');
        }
        System.out.println(words);

        assertTrue(follow(main, R.id.btn_test2) instanceof TestActivity);
        assertTrue(follow(main, R.id.btn_settings) instanceof SettingsActivity);
        assertTrue(follow(main, R.id.btn_heroes) instanceof HeroesActivity);
        // The info button finishes Main instead of starting a screen, so it is clicked directly
        // and not passed to follow.
        main.findViewById(R.id.btn_info).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void heroesListSortsByEachStatAndBackToAlphabetical() {
        HeroesActivity heroes = (HeroesActivity) follow(launchMain(), R.id.btn_heroes);
        ListView list = heroes.findViewById(R.id.heroes_list);
        assertEquals("Sorted from A to Z", text(heroes, R.id.tv_sort));
        // The 40 rows match the characters GameDb seeds, checked again in
        // gameDbSeedsCharactersAndQuestionsOnFirstOpen.
        assertEquals(40, list.getAdapter().getCount());
        assertEquals("Akimichi", list.getAdapter().getItem(0));

        click(heroes, R.id.btn_dexterity, 1);
        assertEquals("Orochimaru", list.getAdapter().getItem(0));
        assertEquals(heroes.getText(R.string.str_order_dexterity), text(heroes, R.id.tv_sort));
        click(heroes, R.id.btn_intelligence, 1);
        assertEquals("Kabuto", list.getAdapter().getItem(0));
        assertEquals(heroes.getText(R.string.str_order_intelligence), text(heroes, R.id.tv_sort));
        click(heroes, R.id.btn_strong, 1);
        // Jiraiya and Tsunade share the highest strength.
        assertTrue(Arrays.asList("Jiraiya", "Tsunade").contains(list.getAdapter().getItem(0)));
        assertEquals(heroes.getText(R.string.str_order_strong), text(heroes, R.id.tv_sort));
        // The sort label is itself clickable and puts the list back in A to Z order.
        click(heroes, R.id.tv_sort, 1);
        assertEquals("Akimichi", list.getAdapter().getItem(0));
        assertEquals("Sorted from A to Z", text(heroes, R.id.tv_sort));
    }

    @Test
    public void settingsMetricUnitsReachTheQuiz() {
        SettingsActivity settings = (SettingsActivity) follow(launchMain(), R.id.btn_settings);
        @SuppressWarnings("deprecation")
        CheckBoxPreference metrics = (CheckBoxPreference) settings.findPreference("prefMetrics");
        @SuppressWarnings("deprecation")
        CheckBoxPreference sound = (CheckBoxPreference) settings.findPreference("prefSound");
        // These starting values come from the preference defaults: metric units off and sound on.
        assertFalse(metrics.isChecked());
        assertTrue(sound.isChecked());

        // Position 0 is prefMetrics, the first item in the list; clicking it toggles the box and
        // writes the value to the default preferences.
        settings.getListView().performItemClick(null, 0, 0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefMetrics", false));

        TestActivity quiz = openQuiz();
        click(quiz, R.id.btn_next, 1);
        assertEquals("How tall are you? (cm)", text(quiz, R.id.tv_tall));
        assertEquals("What is your weight? (kg)", text(quiz, R.id.tv_weight));
        // In metric units the body counters start at 160 and 65.
        assertEquals("160", text(quiz, R.id.tv_tall_answer));
        assertEquals("65", text(quiz, R.id.tv_weight_answer));
    }

    @Test
    public void quizRunsTenDistinctQuestionsToAResultInUsUnits() {
        TestActivity quiz = openQuiz();
        assertTrue(shown(quiz, R.id.rl_1));
        // Leaving the first screen plays the click sound, since sound is on by default.
        click(quiz, R.id.btn_next, 1);
        assertTrue(playing(quiz));
        assertTrue(shown(quiz, R.id.rl_2));
        assertEquals("How tall are you? (inch)", text(quiz, R.id.tv_tall));
        assertEquals("What is your weight? (US lb)", text(quiz, R.id.tv_weight));

        Set<String> questions = new HashSet<>();
        // Ten rounds: each press of next shows one question, and five clicks on each answer push
        // all three to their upper limit of 5.
        for (int i = 0; i < 10; i++) {
            click(quiz, R.id.btn_next, 1);
            assertTrue(shown(quiz, R.id.rl_3));
            questions.add(text(quiz, R.id.tv_question));
            click(quiz, R.id.increase_first_answer, 5);
            click(quiz, R.id.increase_second_answer, 5);
            click(quiz, R.id.increase_third_answer, 5);
        }
        // Ten different texts prove the quiz never shows the same question twice in one run.
        assertEquals(10, questions.size());

        // The press after the tenth question leads to the result screen.
        click(quiz, R.id.btn_next, 1);
        assertTrue(shown(quiz, R.id.rl_4));
        // 60 inch and 140 lb become 152.4 cm and 63.5 kg, which scale strength by 1.094.
        assertEquals("You are like \nSasori\n\nYour stats:\nStrength: 84%\nDexterity: 100%\nIntelligence: 100%",
                text(quiz, R.id.tv_you_are_like));
        assertEquals(View.GONE, quiz.findViewById(R.id.btn_next).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.btn_prev).getVisibility());
        click(quiz, R.id.go_to_main, 1);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void quizScreenLoadsItsBannerAd() {
        TestActivity quiz = openQuiz();
        // The AdView here only keeps the request it was given, so a non-null request shows the
        // quiz called loadAd while it was being set up.
        assertNotNull(((AdView) quiz.findViewById(R.id.adView)).getRequest());
    }

    @Test
    public void gameDbSeedsCharactersAndQuestionsOnFirstOpen() {
        // On a fresh application no database exists yet, so opening one seeds it.
        GameDb db = new GameDb(context);
        assertEquals(40, db.getCharacters().size());
        assertEquals(22, db.getAllQuestions().size());
    }

    @Test
    public void countersKeepTheirLimitsAndEachQuestionsAnswers() {
        TestActivity quiz = openQuiz();
        click(quiz, R.id.btn_next, 1);
        // Ten decreases from the starting age stop at 7, and ninety increases stop at 90.
        click(quiz, R.id.decrease_old, 10);
        assertEquals("7", text(quiz, R.id.tv_old_answer));
        click(quiz, R.id.increase_old, 90);
        assertEquals("90", text(quiz, R.id.tv_old_answer));

        click(quiz, R.id.btn_next, 1);
        // The first answer stops at 5 after seven clicks, and the second cannot go below 0.
        click(quiz, R.id.increase_first_answer, 7);
        click(quiz, R.id.decrease_second_answer, 1);
        assertEquals("5", text(quiz, R.id.tv_first_answer));
        assertEquals("0", text(quiz, R.id.tv_second_answer));

        click(quiz, R.id.btn_next, 1);
        // A question not answered yet starts at 0, and going back shows 5 again, so answers are
        // kept per question.
        assertEquals("0", text(quiz, R.id.tv_first_answer));
        click(quiz, R.id.btn_prev, 1);
        assertEquals("5", text(quiz, R.id.tv_first_answer));
        // A change on the first question survives a trip back to the body screen.
        click(quiz, R.id.decrease_first_answer, 1);
        // Going back from the first question returns to the body screen.
        click(quiz, R.id.btn_prev, 1);
        assertTrue(shown(quiz, R.id.rl_2));
        click(quiz, R.id.btn_next, 1);
        assertEquals("4", text(quiz, R.id.tv_first_answer));
    }

    @Test
    public void soundOffSilencesClicksAndRadioChanges() {
        // commit() writes at once, before the quiz starts and reads the setting.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("prefSound", false).commit();
        TestActivity quiz = openQuiz();
        click(quiz, R.id.btn_next, 1);
        assertFalse(playing(quiz));
        // Changing a radio button on the body screen is also silent with sound off.
        click(quiz, R.id.rb_shemale, 1);
        assertFalse(playing(quiz));
    }

    @Test
    public void resultClampsBodySizeAndPicksTheNearestCharacter() {
        // Written out in full because the JUnit Test annotation is imported under the same simple
        // name.
        noend_1984.newrasengantestfun.Test test = new noend_1984.newrasengantestfun.Test(context);
        // Arguments are weight, then height: with every answer still at 0, 65 kg at 160 cm gives
        // Akimichi.
        assertTrue(test.getSimilarTo(65, 160).startsWith("You are like \nAkimichi\n"));
        for (Question q : test.questions) {
            q.setUserAnswer1(5);
            q.setUserAnswer2(5);
            q.setUserAnswer3(5);
        }
        // 200 kg at 150 cm is far above the upper bound, 30 kg at 200 cm far below the lower.
        assertEquals("You are like \nJiraiya\n\nYour stats:\nStrength: 100%\nDexterity: 100%\nIntelligence: 100%",
                test.getSimilarTo(200, 150));
        // Being too light for one's height lowers strength to 58%, while being too heavy still
        // leaves it at 100%.
        assertEquals("You are like \nShizune\n\nYour stats:\nStrength: 58%\nDexterity: 100%\nIntelligence: 100%",
                test.getSimilarTo(30, 200));
    }
}
