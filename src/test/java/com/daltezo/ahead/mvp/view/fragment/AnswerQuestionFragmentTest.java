package com.daltezo.ahead.mvp.view.fragment;

import android.app.Application;
import android.widget.TextView;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.Entry;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.QuestionCache;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.db.QuestionBean;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.daltezo.ahead.mvp.view.fragment.IdiomFragmentTest.TabHost;
import com.daltezo.ahead.widget.AnswerQuestionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The quiz tab of MainActivity, signed in, over questions.db copied out of the assets at start. */
@RunWith(RobolectricTestRunner.class)
public class AnswerQuestionFragmentTest {

    public static Application copied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final File db = app.getDatabasePath("questions.db");
        final long size = app.getAssets().open("questions.db").skip(Long.MAX_VALUE);
        assertTrue(Games.until(() -> db.length() == size));
        QuestionCache.instance = null;
        return app;
    }

    @Test
    public void answeringShowsTheNextQuestionAndTheCountFollows() throws Throwable {
        Application app = copied();
        MainActivity main = Entry.start();
        Entry.signIn(main, "wx-quiz-tab");
        Games.tap(main.findViewById(R.id.tab_layout3));
        ShadowLooper.idleMainLooper();
        AnswerQuestionFragment tab = main.answerFragment;
        final AnswerQuestionView quiz = tab.mAqView;
        assertTrue(Games.until(() -> quiz.questions != null));
        assertEquals("0/5", tab.mTvAnswerCount.getText().toString());
        assertEquals(6, quiz.questions.size());
        // Options are cut to two: an answer C moves to A and an answer D to B.
        for (QuestionBean q : quiz.questions) {
            assertTrue(q.getCorrect_answer().equals("A") || q.getCorrect_answer().equals("B"));
            assertEquals("", q.getAnswer_c());
            if (q.getQuestions().startsWith("中国的首都")) assertEquals("北京", q.getAnswer_a());
        }

        String first = quiz.questionText.getText().toString();
        TextView right = quiz.optionAButton.isSelected() ? quiz.optionAButton : quiz.optionBButton;
        Games.tap(right);
        assertNotEquals(first, quiz.questionText.getText().toString());
        assertEquals("回答正确", ShadowToast.getTextOfLatestToast());
        assertEquals("连续答对：1", quiz.streakText.getText().toString());
        assertEquals("1/5", tab.mTvAnswerCount.getText().toString());
        assertEquals(1, AppPreferences.getAnswerQuestionIndex());

        TextView wrong = quiz.optionAButton.isSelected() ? quiz.optionBButton : quiz.optionAButton;
        Games.tap(wrong);
        assertEquals("连续答对：0", quiz.streakText.getText().toString());
        assertEquals("1/5", tab.mTvAnswerCount.getText().toString());

        // The third answer prefetches page 2, past the six questions: nothing comes and nothing fails.
        for (int i = 2; i < 4; i++) {
            right = quiz.optionAButton.isSelected() ? quiz.optionAButton : quiz.optionBButton;
            Games.tap(right);
        }
        Games.settle();
        assertEquals("3/5", tab.mTvAnswerCount.getText().toString());
        assertEquals(6, quiz.questions.size());
        assertTrue(ShadowLog.getLogsForTag("TAGS").isEmpty());

        // After the last question the quiz starts over from the first page.
        for (int i = 4; i < 6; i++) Games.tap(quiz.optionAButton);
        assertEquals(0, AppPreferences.getAnswerQuestionIndex());
        assertTrue(Games.until(() -> quiz.questions != null));
        assertEquals(quiz.questions.get(0).getQuestions(), quiz.questionText.getText().toString());
        assertEquals(AppPreferences.getSumCorrectAnswerTime() + "/5", tab.mTvAnswerCount.getText().toString());
        System.out.println("quiz tab: answered 6 of " + QuestionCache.getInstance().getTotalCount(app) + ", count "
                + tab.mTvAnswerCount.getText() + ", showing again: " + quiz.questionText.getText());
    }

    @Test
    public void aQuizRestoredAtThePageEndGoesOnToTheNextPage() throws Exception {
        Application app = copied();
        QuestionCache.getInstance().initSession(app);
        for (int i = 0; i < 54; i++) {
            QuestionCache.getInstance().daoSession.getQuestionBeanDao().insert(new QuestionBean(null, "题" + i, "对", "错", "", "", "A"));
        }
        // Sixty questions, and the quiz was left at the last of the first page's fifty.
        AppPreferences.setAnswerQuestionIndex(49);
        AppPreferences.setAnswerQuestionPage(1);
        AnswerQuestionFragment tab = AnswerQuestionFragment.newInstance();
        TabHost.page = tab;
        Robolectric.buildActivity(TabHost.class).setup();
        final AnswerQuestionView quiz = tab.mAqView;
        assertTrue(Games.until(() -> quiz.questions != null && quiz.questions.size() == 60));
        quiz.optionAButton.performClick();
        assertEquals(quiz.questions.get(50).getQuestions(), quiz.questionText.getText().toString());
        assertEquals(2, AppPreferences.getAnswerQuestionPage());
    }
}
