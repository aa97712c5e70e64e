package com.daltezo.ahead.widget;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.QuestionCache;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.db.QuestionBean;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The quiz board of the quiz tab (fragment_answer_question) over questions.db, copied out of the
 * assets as the application does at start.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerQuestionViewTest {

    static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    @Test
    public void answeringShowsTheNextQuestionAndKeepsTheStreak() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInfo.init(app);
        MMKV.initialize(app);
        QuestionCache.instance = null;
        QuestionCache.copyDatabaseFromAssets(app, "questions.db");
        final File db = app.getDatabasePath("questions.db");
        final long size = app.getAssets().open("questions.db").skip(Long.MAX_VALUE);
        idleUntil(() -> db.length() == size);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.fragment_answer_question);
        final AnswerQuestionView quiz = activity.findViewById(R.id.aq_view);
        idleUntil(() -> quiz.questions != null);
        assertEquals(6, quiz.questions.size());
        // Options are cut to two: an answer C moves to A and an answer D to B.
        for (QuestionBean q : quiz.questions) {
            assertTrue(q.getCorrect_answer().equals("A") || q.getCorrect_answer().equals("B"));
            assertEquals("", q.getAnswer_c());
            if (q.getQuestions().startsWith("中国的首都")) assertEquals("北京", q.getAnswer_a());
        }

        String first = quiz.questionText.getText().toString();
        TextView right = quiz.optionAButton.isSelected() ? quiz.optionAButton : quiz.optionBButton;
        right.performClick();
        assertNotEquals(first, quiz.questionText.getText().toString());
        assertEquals("连续答对：1", quiz.streakText.getText().toString());
        assertEquals(1, AppPreferences.getAnswerQuestionIndex());

        TextView wrong = quiz.optionAButton.isSelected() ? quiz.optionBButton : quiz.optionAButton;
        wrong.performClick();
        assertEquals("连续答对：0", quiz.streakText.getText().toString());
        assertEquals(1, AppPreferences.getSumCorrectAnswerTime());

        // After the last question the quiz starts over from the first page.
        for (int i = 2; i < 6; i++) quiz.optionAButton.performClick();
        assertEquals(0, AppPreferences.getAnswerQuestionIndex());
        idleUntil(() -> quiz.questions != null);
        assertEquals(quiz.questions.get(0).getQuestions(), quiz.questionText.getText().toString());
        System.out.println("quiz: answered 6 of " + QuestionCache.getInstance().getTotalCount(app) + ", showing again: " + quiz.questionText.getText());
    }
}
