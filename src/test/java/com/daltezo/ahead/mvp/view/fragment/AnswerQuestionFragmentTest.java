package com.daltezo.ahead.mvp.view.fragment;

import android.app.Application;
import android.content.ComponentName;
import android.widget.TextView;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.QuestionCache;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.db.QuestionBean;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.daltezo.ahead.widget.AnswerQuestionView;
import com.today.step.lib.TodayStepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quiz tab of MainActivity, signed in, over questions.db copied out of the assets at start. */
@RunWith(RobolectricTestRunner.class)
public class AnswerQuestionFragmentTest {

    static MainActivity signedIn() throws Throwable {
        Games.login("device-quiz-" + System.nanoTime());
        Games.sdkStarted();
        Application app = RuntimeEnvironment.getApplication();
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class), service.onBind(null));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void answeringShowsTheNextQuestionAndTheCountFollows() throws Throwable {
        MainActivity main = signedIn();
        Application app = RuntimeEnvironment.getApplication();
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
}
