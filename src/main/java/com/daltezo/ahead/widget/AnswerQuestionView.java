/*
 * Runs a two-option quiz board that steps through pages of questions from QuestionCache and saves
 * progress in AppPreferences. Setup inflates the layout, restores position and counters, wires
 * both option views to one click handler, and requests the saved page. The load callback keeps one
 * growing list: the first result is stored and shown, and later pages are appended. Each click
 * scores the answer, advances the index, prefetches or wraps around, saves state and shows the
 * next question, telling the listener about streak changes.
 */
package com.daltezo.ahead.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.QuestionCache;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.db.QuestionBean;

import java.util.List;

/**
 * @ClassName: AnswerQuestionView
 * @Description: 快速答题view
 */
public class AnswerQuestionView extends LinearLayout {

    public static final String TAG = AnswerQuestionView.class.getSimpleName();

    public TextView questionText, optionAButton, optionBButton, streakText;
    /**
     * Holds every page loaded since the last reset, in order, so questionIndex indexes across
     * pages; null until the first load returns and again right after a wrap.
     */
    public List<QuestionBean> questions = null;
    //当前答题的index
    public int questionIndex;
    //每一页第几个
    public int positionInPage;
    public int correctStreak = 0; //连续答对个
    /**
     * Unlike correctStreak, a wrong answer does not zero this; it only returns to 0 when it
     * reaches 5.
     */
    public int fiveStreakCount = 0; //5连对个数
    /**
     * Pages start at 1 and hold 50 questions, as the arithmetic in setAnswerClicked assumes.
     */
    public int page = 1;
    public AnswerStateListener stateListener;

    /**
     * onStreakChanged receives the five-answer counter, not correctStreak, and only after a
     * correct answer; onStreakComplete fires when that counter hits 5.
     */
    public interface AnswerStateListener {
        void onStreakChanged(int streakCount);

        void onStreakComplete();
    }

    public AnswerQuestionView(Context context) {
        super(context);
        initViews();
    }

    public AnswerQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    public AnswerQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

    }

    public void setOnAnswerStateListener(AnswerStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Restores index, page and both counters from AppPreferences before loading, so the first
     * question shown is the saved one.
     */
    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_answer_question_board, this, false);
        questionText = (TextView) view.findViewById(R.id.question_text);
        optionAButton = (TextView) view.findViewById(R.id.option_a_button);
        optionBButton = (TextView) view.findViewById(R.id.option_b_button);
        streakText = (TextView) view.findViewById(R.id.streak_text);
        questionIndex = AppPreferences.getAnswerQuestionIndex();
        // The saved index is the position within the saved page, and the list is rebuilt starting
        // from that page, so both counters can start from the same value.
        positionInPage = questionIndex;
        page = AppPreferences.getAnswerQuestionPage();
        correctStreak = AppPreferences.getCorrectAnswerTime();
        fiveStreakCount = AppPreferences.getSumCorrectAnswerTime();
        bindClickListeners();
        loadQuestions(page);
        addView(view);
    }


    public final void loadQuestions(int page) {
        QuestionCache.getInstance().loadPage(getContext(), page, new QuestionCache.QuestionsCallback() {
            @Override
            public void onQuestionsLoaded(List<QuestionBean> questions) {
                if (questions == null) { //当题库为空或者缓存或者获取都没有，不展示答题面板即可
                    return;
                }
                if (AnswerQuestionView.this.questions == null) {
                    AnswerQuestionView.this.questions = questions;
                    // For example, a restored position of 12 shows item 12 of the freshly loaded
                    // page.
                    showQuestion(AnswerQuestionView.this.questions.get(questionIndex));
                    // A quiz restored at or past the prefetch point loads the next page now.
                    if (questionIndex + 1 >= questions.size() - 3) {
                        loadQuestions(page + 1);
                    }
                } else {
                    AnswerQuestionView.this.questions.addAll(questions);
                }
            }
        });

    }

    public final void bindClickListeners() {
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setAnswerClicked(v);

            }
        });

        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setAnswerClicked(v);
            }
        });
    }

    /**
     * Correctness is read from the clicked view's selected state, which showQuestion sets on the
     * option that matches the correct answer.
     */
    private void setAnswerClicked(View v) {
        // For example, with both counters at 4, a correct answer makes them 5 and 5; the second
        // counter then fires onStreakComplete and goes back to 0.
        correctStreak = v.isSelected() ? ++correctStreak : 0;
        fiveStreakCount = v.isSelected() ? ++fiveStreakCount : fiveStreakCount;
        if (fiveStreakCount == 5) {
            fiveStreakCount = 0;
            if (stateListener != null) {
                stateListener.onStreakComplete();
            }
        }

        // Reported after that reset, so completing five correct answers sends 0.
        if (stateListener != null && v.isSelected()) {
            stateListener.onStreakChanged(fiveStreakCount);
        }
        questionIndex++;
        positionInPage++ ;
        // For example, page 1 at position 49 becomes page 2 at position 0 after one more click.
        if (positionInPage == 50) { //50很整个页码
            positionInPage=0;
            page++;
        }
        // This is the overall count of answered questions in the bank: page 2, position 3 gives
        // 53. Reaching the cache's total count wraps the whole quiz.
        int currentPosition = (page - 1) * 50 + positionInPage;
        long totalCount = QuestionCache.getInstance().getTotalCount(getContext());
        Logger2.log(TAG,"page:" + page + " mPosition:" + positionInPage + " currentPosition:" + currentPosition);
        if (currentPosition == totalCount) {
            // On a wrap, the saved question ids are cleared and position returns to the first
            // page. The list is dropped so that the next load counts as a first load and gets
            // shown.
            AppPreferences.setQuestionIds(null);
            page = 1;
            positionInPage = 0;
            questionIndex=0;
            questions.clear();
            questions=null;
            loadQuestions(page);
        } else {
            // Uses equality, so the prefetch fires once per page: with 50 items loaded, it fires
            // when questionIndex becomes 46.
            if (questions != null && questionIndex + 1 == questions.size() - 3) { //倒数第三道的时候，做准备，免得当出一道时搞得没题可以显示了
                loadQuestions(page + 1);
            }
        }
        // Saves positionInPage rather than questionIndex, because a restart reloads from the saved
        // page, where the two values coincide.
        AppPreferences.setAnswerQuestionIndex(positionInPage);
        AppPreferences.setAnswerQuestionPage(page);
        AppPreferences.setCorrectAnswerTime(correctStreak);
        AppPreferences.setSumCorrectAnswerTime(fiveStreakCount);
        AppPreferences.refreshTaskState();
        // After a restart the list is reloaded, and the load shows the first question.
        if (questions != null && questionIndex < questions.size()) {
            showQuestion(questions.get(questionIndex));
        }
    }

    public final void showQuestion(QuestionBean question) {
        questionText.setText(question.getQuestions());
        optionAButton.setText(question.getAnswer_a());
        optionBButton.setText(question.getAnswer_b());
        // Both options are set on each question, so the previous question's mark is always
        // replaced.
        optionAButton.setSelected(TextUtils.equals("A", question.getCorrect_answer()) ? true : false);
        optionBButton.setSelected(TextUtils.equals("B", question.getCorrect_answer()) ? true : false);
        streakText.setText(String.format("连续答对：%d", correctStreak));
        Logger2.log(TAG,"question:" + question);
    }
}
