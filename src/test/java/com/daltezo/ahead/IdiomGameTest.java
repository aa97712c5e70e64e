package com.daltezo.ahead;

import android.os.Looper;

import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.response.IdiomTaskDetail;
import com.daltezo.ahead.bean.response.IdiomToCoinResponse;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.mvp.presenter.IIdiomPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of the idiom fill-in game (how the board and its options are built, the chance count),
 * through its presenter and the idiom data shipped as asset "d", with the
 * backend stand-in behind it. The board records what the presenter hands the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IdiomGameTest {

    /** Records the calls the game's screen receives. */
    static class Board implements IdiomView {
        boolean databaseReady;
        List<String> words;
        int blank = -1;
        List<String> candidates;
        int progress = -1;
        int chestProgress = -1;
        int chances = -1;
        boolean noChances;
        IdiomTaskDetail detail;
        IdiomToCoinResponse chest;
        final List<String> toasts = new ArrayList<>();

        public void setQuestionWords(List<String> words, int position) { this.words = words; blank = position; }
        public void setAlternativeWords(List<String> words) { candidates = words; }
        public void onDatabaseReady() { databaseReady = true; }
        public void showLoadFailed() { }
        public void showNetworkError() { }
        public void showNoChances() { noChances = true; }
        public void showToast(String message) { toasts.add(message); }
        public void showTaskDetail(IdiomTaskDetail taskDetail) { detail = taskDetail; }
        public void updateRewardTips(int quizProgress, boolean needAnim) { chestProgress = quizProgress; }
        public void onChestOpened(int stage, IdiomToCoinResponse response) { chest = response; }
        public void onProgressChanged(int progress) { this.progress = progress; }
        public void updateRewardState(int progress) { }
        public boolean showLeftAnswerTimes(int times) { chances = times; return true; }
        public void onAnswerSelected(String word) { }
        public void onAnswerWrong() { }
        public void onCoinsAdded(int newTotal, boolean isReward, int count) { }
    }

    Board board;
    IIdiomPresenter presenter;

    @Before
    public void setUp() throws Throwable {
        Backend.start();
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode("device-idiom");
        login.setAppname("step");
        UserManager.getInstance().saveUserInfo(Backend.await(new LoginRepository().loginDevice(login)
                .compose(ResponseTransformers.<UserInfo>apiTransformer())));
        IdiomRepository.instance = null;
        board = new Board();
        presenter = new IIdiomPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(board);
        // The first call copies "d" out of the assets; the screen asks again once it is ready.
        assertFalse(presenter.prepareQuestion());
        for (int i = 0; i < 500 && !board.databaseReady; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(board.databaseReady);
        presenter.loadCoinTotal();
        presenter.initTaskDetail();
        assertTrue(presenter.prepareQuestion());
    }

    /** A character on the candidate grid other than the answer. */
    String wrongCharacter() {
        for (String c : board.candidates) {
            if (!c.equals(presenter.getAnswerChar())) return c;
        }
        throw new AssertionError();
    }

    @Test
    public void theBoardCrossesTwoIdiomsAtTheBlankAndTheCandidatesHoldTheAnswerOnce() {
        for (int round = 0; round < 8; round++) {
            List<String> cells = board.words;
            assertEquals(16, cells.size());
            assertEquals("", cells.get(board.blank));
            int row = board.blank / 4, column = board.blank % 4, filled = 0;
            for (String cell : cells) filled += cell.isEmpty() ? 0 : 1;
            // Three cells for a lone idiom on the top row, six when a second one runs down the blank's column.
            assertTrue(filled == 3 && row == 0 || filled == 6);
            for (int i = 0; i < 16; i++) {
                if (i != board.blank && (i / 4 == row || (filled == 6 && i % 4 == column))) {
                    assertNotEquals("cell " + i, "", cells.get(i));
                }
            }
            assertEquals(8, board.candidates.size());
            assertEquals(8, new HashSet<>(board.candidates).size());
            assertEquals(presenter.getAnswerChar(), board.candidates.get(presenter.getInsertIndex()));
            for (String c : board.candidates) {
                assertTrue(c.equals(presenter.getAnswerChar()) || !cells.contains(c));
            }
            presenter.prepareQuestion();
        }
    }

    @Test
    public void theChanceCountIsKeptAndTheServerDetailSetsIt() throws Exception {
        presenter.loadTaskDetail();
        for (int i = 0; i < 500 && board.detail.getRewardList() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(3, board.detail.getRewardList().size());
        assertEquals(30, presenter.round);
        presenter.checkAnswer(presenter.getAnswerChar());
        presenter.checkAnswer(wrongCharacter());
        assertEquals(28, board.chances);

        IIdiomPresenter again = new IIdiomPresenter(RuntimeEnvironment.getApplication());
        again.attachView(board);
        again.initTaskDetail();
        assertEquals(28, again.round);
        assertEquals(1, board.detail.getCurrentCount());
        assertEquals(200, board.detail.getTaskMaxCount());

        presenter.round = -1;
        presenter.checkAnswer(presenter.getAnswerChar());
        assertTrue(board.noChances);
        assertEquals(1, AppPreferences.getIdiomBoxAnswerTime());
    }
}
