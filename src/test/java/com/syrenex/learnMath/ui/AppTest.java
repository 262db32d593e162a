/*
 * Robolectric tests that drive the screens end to end. They click views, catch the intent each
 * click starts, build the target activity from it, and check text, toasts and stored levels. next,
 * levels, text and answer are the shared steps. Each call to next uses up one started intent, so
 * the tests check launches in the order they happen.
 */
package com.syrenex.learnMath.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.learnapp.core.model.LearnModel;
import com.learnapp.core.utils.AppUtils;
import com.syrenex.learnMath.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void runTasksAtOnce() {
        // Runs AsyncTask work inline on the calling thread, so its results are in place before the
        // assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so the next call sees the launch
        // that came after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the new activity through create, start, resume and visible, using the caught
        // intent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static LevelActivity levels(Activity main, int topic) {
        ((ListView) main.findViewById(R.id.list_topics)).performItemClick(null, topic, topic);
        return next(main, LevelActivity.class);
    }

    static String text(Activity activity, int id) {
        return ShadowView.innerText(activity.findViewById(id));
    }

    static void answer(Activity quiz, Object answer) {
        ((EditText) quiz.findViewById(R.id.edit_answer)).setText("" + answer);
        quiz.findViewById(R.id.btn_check).performClick();
    }

    @Test
    public void startOpensBothScreensAndBothLeadHome() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.syrenex.learnMath");
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println(text(main, android.R.id.content));
        main.findViewById(R.id.btn_learn_table).performClick();
        LearnTableActivity table = next(main, LearnTableActivity.class);
        LevelActivity level = levels(main, 3);
        assertEquals("Division", text(level, R.id.text_header));
        for (Activity screen : new Activity[]{table, level}) {
            // For each screen, both the first touchable view in the toolbar and the back key must
            // start MainActivity.
            screen.findViewById(R.id.toolbar).getTouchables().get(0).performClick();
            next(screen, MainActivity.class);
            screen.onBackPressed();
            next(screen, MainActivity.class);
        }
    }

    @Test
    public void tablesFollowTheStripAndPagesTheSwipes() {
        LearnTableActivity activity = Robolectric.setupActivity(LearnTableActivity.class);
        assertEquals("Learn Table", text(activity, R.id.toolbar));
        ((View) activity.topPager.getAdapter().instantiateItem(activity.topPager, 6)).performClick();
        assertEquals("7 × 3 = 21", ShadowView.innerText((View) activity.adapter.instantiateItem(activity.bottomPager, 2)));
        activity.topPager.setCurrentItem(11);
        assertEquals("12 × 5 = 60", ShadowView.innerText((View) activity.adapter.instantiateItem(activity.bottomPager, 4)));
    }

    @Test
    public void playNeedsASavedModelAndTheQuizAsksFromThere() {
        LearnTableActivity activity = Robolectric.setupActivity(LearnTableActivity.class);
        activity.playCard.performClick();
        // Without a saved LearnModel, the play card starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppUtils.saveLearnModel(activity, new LearnModel());
        activity.bottomPager.setCurrentItem(9);
        activity.playCard.performClick();
        LearnQuizActivity quiz = next(activity, LearnQuizActivity.class);
        // The blank answer shows no toast, so only the wrong 9 counts. 10 is right for the first
        // question, and the multiplier then wraps from 10 to 1, giving 1 × 1.
        answer(quiz, "");
        answer(quiz, 9);
        assertEquals("Wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        answer(quiz, 10);
        assertEquals("1 × 1 = ?", text(quiz, R.id.text_question));
    }

    @Test
    public void levelsAreMadeOnceAndFinishingAnUnlockedOneUnlocksTheNext() {
        LevelActivity activity = levels(Robolectric.setupActivity(MainActivity.class), 1);
        activity.levelList.getChildAt(1).performClick();
        // The second level is locked, so clicking it starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.levelList.getChildAt(0).performClick();
        LevelQuizActivity quiz = next(activity, LevelQuizActivity.class);
        // Topic 1 is subtraction, and 2 − 1 is level 1 with k 1, whose answer is 1.
        assertEquals("2 − 1 = ?", text(quiz, R.id.text_question));
        for (int k = 1; k <= 20; k++) {
            // Only the first answer, 0, is wrong; each later 1 is right, since (1 + k) − k = 1.
            answer(quiz, k == 1 ? 0 : 1);
        }
        LevelActivity after = next(quiz, LevelActivity.class);
        // After the twentieth answer, level 1 holds one wrong answer and level 2 is unlocked.
        assertEquals(30, after.levelItems.size());
        assertEquals(1, after.levelItems.get(0).wrongCount);
        assertEquals(1, after.levelItems.get(1).unlocked);
    }

    @Test
    public void menuEntriesStartTheirIntents() {
        LevelActivity activity = levels(Robolectric.setupActivity(MainActivity.class), 0);
        int[] items = {R.id.menu_share, R.id.menu_rate, R.id.menu_feedback};
        String[] actions = {Intent.ACTION_SEND, Intent.ACTION_VIEW, Intent.ACTION_SENDTO};
        for (int i = 0; i < 3; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            assertEquals(actions[i], shadowOf(activity).getNextStartedActivity().getAction());
        }
        shadowOf(activity).clickMenuItem(R.id.menu_test);
        AllReviewTestActivity review = next(activity, AllReviewTestActivity.class);
        // The answer is read back from the quiz's own fields, so it matches the expected product.
        answer(review, review.tableNumber * review.multiplier);
        assertEquals("Right!", ShadowToast.getTextOfLatestToast());
    }
}
