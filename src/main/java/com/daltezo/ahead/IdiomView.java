package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.IdiomTaskDetail;
import com.daltezo.ahead.bean.response.IdiomToCoinResponse;

import java.util.List;

/**
 * View of the idiom fill-in game (IIdiomPresenter): the 16-cell board with its blank, the eight
 * candidate characters, the answer counts and the chest.
 */
public interface IdiomView extends BaseView {
    void setAlternativeWords(List<String> words);

    void onDatabaseReady();

    default void hideLoading() {
    }

    void showNetworkError();

    void showNoChances();

    void showToast(String message);

    void showTaskDetail(IdiomTaskDetail taskDetail);

    void updateRewardTips(int quizProgress, boolean needAnim);

    void setQuestionWords(List<String> words, int position);

    void onChestOpened(int stage, IdiomToCoinResponse response);

    void onProgressChanged(int progress);

    void updateRewardState(int progress);

    boolean showLeftAnswerTimes(int times);

    void showLoadFailed();

    void onAnswerSelected(String word);

    void onAnswerWrong();

    void onCoinsAdded(int newTotal, boolean isReward, int count);
}
