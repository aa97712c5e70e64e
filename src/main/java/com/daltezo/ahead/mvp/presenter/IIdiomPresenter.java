/*
 * Runs a fill-in-the-blank idiom game: it makes sure the bundled idiom database is on disk, builds
 * each question as a 16-cell grid plus a list of candidate characters, checks the chosen
 * character, and pays out and saves coins and counters. ensureDatabase must succeed before
 * prepareQuestion can build a question. When ensureDatabase has to copy the file, it returns false
 * and the view hears the result later through onDatabaseReady or showLoadFailed. loadTaskDetail or
 * initTaskDetail seed round and currentCount, and loadCoinTotal seeds currentCoin. prepareQuestion
 * or startQuestion sets the answer, and checkAnswer passes the outcome to onRoundFinished, which
 * updates every counter and prepares the next question.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.CoinRecorder;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.IdiomContract;
import com.daltezo.ahead.IdiomRepository;
import com.daltezo.ahead.IdiomView;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.enumlation.CoinRecordFromWhere;
import com.daltezo.ahead.bean.request.QueryIdiomDetailRequest;
import com.daltezo.ahead.bean.response.CoinLayoutParams;
import com.daltezo.ahead.bean.response.Idiom;
import com.daltezo.ahead.bean.response.IdiomTaskDetail;
import com.daltezo.ahead.bean.response.IdiomToCoinResponse;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IIdiomPresenter extends BasePresenter<IdiomView> implements IdiomContract {
    public IdiomRepository idiomRepository;
    public UserManager prefs;
    /**
     * Null until loadTaskDetail succeeds or initTaskDetail runs; showCoinReward does nothing while
     * it is null.
     */
    public IdiomTaskDetail taskDetail;
    public boolean ready;

    /**
     * The character removed from the question idiom; checkAnswer compares the chosen word against
     * it with equals.
     */
    public String answerChar;

    /**
     * Remaining-chance counter; loadTaskDetail and initTaskDetail overwrite it, and checkAnswer
     * refuses input once it is 0 or lower.
     */
    public int round = 100;
    /**
     * Cell of the blank in the 16-cell grid (row * 4 + column) as set by prepareQuestion;
     * startQuestion sets it to a position in the first row.
     */
    public int blankIndex;
    public int insertIndex;
    /**
     * Once true, prepareQuestion no longer calls ensureDatabase.
     */
    public boolean databaseReady;
    /**
     * Starts at 0 until loadCoinTotal reads the stored total; onRoundFinished adds each
     * correct-answer reward to it.
     */
    public int currentCoin;
    /**
     * Count of correct answers toward the chest; saved on every answer and reset to 0 by
     * showCoinReward.
     */
    public int currentCount;

    public IIdiomPresenter(Context context) {
        super(context);
        idiomRepository = IdiomRepository.getInstance(context);
        prefs = UserManager.getInstance();
    }

    /**
     * Returns false only when the database is not ready yet or no idiom is available; otherwise
     * returns true, even when it had to retry by calling itself.
     */
    public boolean prepareQuestion() {
        if (!databaseReady) {
            if (!ensureDatabase()) {
                return false;
            }
        }
        // A null idiom means none is available now, so no question is prepared.
        Idiom idiom = idiomRepository.nextIdiom();
        if (idiom == null) {
            return false;
        }
        String pair = idiom.getPairIds();
        // An idiom with no pair entries gets the simple single-row layout.
        if (TextUtils.isEmpty(pair)) {
            startQuestion(idiom);
            return true;
        }
        String[] pairs = pair.split(",");
        String selectedPair;
        // With several pair entries, one is picked at random, so the same idiom can cross
        // different partners.
        if (pairs.length > 1) {
            int n = pairs.length;
            int index = idiomRepository.randomIndex(n);
            selectedPair = pairs[index];
        } else {
            selectedPair = pairs[0];
        }
        // each pair entry is "position:pairedIdiomId:row"
        String[] strings = selectedPair.split(":");
        // A malformed entry retries with a fresh idiom; the nested call's result is dropped and
        // this call still returns true.
        if (strings.length != 3) {
            prepareQuestion();
            return true;
        }
        String indexString = strings[0];
        String answerIndexString = strings[1];
        // This local round is the grid row and hides the field of the same name, which this method
        // does not change.
        String round = strings[2];
        try {
            int index = Integer.parseInt(indexString);
            int answerIndex = Integer.parseInt(answerIndexString);
            int roundInt = Integer.parseInt(round);
            // Rows are 4 cells wide, so for the entry "2:57:1" (position 2, paired idiom 57, row
            // 1) the row starts at cell 4 and blankIndex becomes 6.
            int roundStartIndex = roundInt * 4;
            Idiom answerIdiom = idiomRepository.getIdiom(answerIndex);
            if (answerIdiom != null) {
                // The 16 cells form a 4x4 grid stored row by row, with "" marking an empty cell.
                List<String> options = new LinkedList<>();
                for (int i = 0; i < 16; i++) {
                    options.add("");
                }
                String questionWord = idiom.getWord();
                // The question idiom runs across its row, and only its character at the blank
                // position is left out.
                for (int i = 0; i < 4; i++) {
                    if (index == i) {
                        blankIndex = roundStartIndex + i;
                    } else {
                        options.set(roundStartIndex + i, questionWord.substring(i, i + 1));
                    }
                }
                String answerWord = answerIdiom.getWord();
                // The paired idiom runs down the blank's column, with character i in row i at cell
                // i * 4 + index. With position 2 it fills cells 2, 10 and 14 and skips cell 6, so
                // the crossing cell stays blank.
                for (int i = 0; i < 4; i++) {
                    int index1 = (i * 4) + index;
                    if (index1 != blankIndex) {
                        options.set(index1, answerWord.substring(i, i + 1));
                    }
                }
                answerChar = idiom.getWord().substring(index, index + 1);
                getAttachedView().setQuestionWords(options, blankIndex);

                // The answer is added separately below, so it shows up exactly once at a chosen
                // spot in the candidate list.
                List<String> charList = idiomRepository.buildOptions(new int[]{idiom.get_id(), answerIndex}, answerChar);

                // Kept in a field, so getInsertIndex can report where the answer sits.
                insertIndex = idiomRepository.randomIndex(charList.size());
                // List.add at an index shifts the later candidates one place to the right.
                charList.add(insertIndex, answerChar);

                getAttachedView().setAlternativeWords(charList);
            } else {
                // A missing paired idiom retries with a fresh idiom, just as a parse failure does
                // below.
                prepareQuestion();
            }
        } catch (Throwable e) {
            prepareQuestion();
        }
        return true;
    }

    public String getAnswerChar() {
        return answerChar;
    }

    public void resetIdioms() {
        idiomRepository.reset();
    }

    /**
     * Asks the server for today's idiom task and results arrive on the main thread. A null result
     * changes nothing, and any error falls back to the locally saved counters.
     */
    public void loadTaskDetail() {
        QueryIdiomDetailRequest request = new QueryIdiomDetailRequest(AppInfo.getAppKey(), prefs.getUserInfo().getUserUuid());
        addDisposable(idiomRepository
                .queryDetail(request)
                .compose(ResponseTransformers.<IdiomTaskDetail>apiTransformer())
                .compose(SchedulerProvider.getInstance().<IdiomTaskDetail>getTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IdiomTaskDetail>() {
                    @Override
                    public void accept(IdiomTaskDetail idiomTaskDetail) throws Exception {
                        if (idiomTaskDetail == null) {
                            return;
                        }
                        taskDetail = idiomTaskDetail;
                        // Chances left are the maximum minus those used, e.g. 100 - 30 = 70.
                        round = taskDetail.getTaskMaxCount() - taskDetail.getCurrentCount();
                        currentCount = taskDetail.getCurrentCount();
                        getAttachedView().showTaskDetail(taskDetail);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Hides the loading indicator, loads the saved counters, then tracks the
                        // error.
                        getAttachedView().hideLoading();
                        initTaskDetail();
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            // Code 1001 is tracked as a parse error. Code 1002 gets a fixed reason
                            // only while NetworkChangeReceiver reports no network. Any other code
                            // uses the display message, or "unknown" if that is empty.
                            if ("1001".equals(apiException.getCode())) {
                                EventTracker.track("apiAnalysisError", new String[]{"apiName", "queryIdiomDetail", "reason", "json_error"});
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "queryIdiomDetail", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "queryIdiomDetail", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    /**
     * Also seeds currentCoin, which onRoundFinished builds on, so call this before the first
     * answer.
     */
    public int loadCoinTotal() {
        currentCoin = prefs.getCoinTotal();
        return currentCoin;
    }

    public int getInsertIndex() {
        return insertIndex;
    }

    public boolean isReady() {
        return ready;
    }

    // copies the bundled idiom database from the assets when it is not present yet
    public final boolean ensureDatabase() {
        // The database file and the asset share the name "d".
        File file = getContext().getDatabasePath("d");
        // If the file already exists, the database opens right away and true is returned with no
        // view callback.
        if (file != null && file.exists() && file.isFile()) {
            databaseReady = true;
            idiomRepository.initDatabase();
            return true;
        }
        // Otherwise the asset is copied on an io thread and false is returned at once; the outcome
        // reaches the view on the main thread.
        addDisposable(Flowable.just(file)
                .subscribeOn(Schedulers.io()).map(new Function<File, Boolean>() {
                    @Override
                    public Boolean apply(File f) throws Exception {
                        try {
                            final InputStream is = getContext().getAssets().open("d");
                            final BufferedInputStream fis = new BufferedInputStream(is);
                            // Cuts the file name and its separator off the path, e.g.
                            // "/x/databases/d" gives "/x/databases", which is created if it is
                            // missing.
                            int index = f.getAbsolutePath().lastIndexOf("d");
                            if (index >= 0 && index - 1 > 0) {
                                final String uu = f.getAbsolutePath().substring(0, index - 1);
                                File db = new File(uu);
                                boolean exist = db.exists() && db.isDirectory();
                                if (!exist) {
                                    db.mkdirs();
                                }
                            }
                            // FileOutputStream creates or truncates the target file before the
                            // copy.
                            final FileOutputStream fos = new FileOutputStream(f);
                            final BufferedOutputStream bos = new BufferedOutputStream(fos);
                            final byte[] buf = new byte[1024];
                            int len;
                            // Copies in 1024-byte chunks until read returns -1 at the end of the
                            // asset.
                            while ((len = fis.read(buf)) != -1) {
                                bos.write(buf, 0, len);
                            }
                            bos.flush();
                            fis.close();
                            bos.close();
                        } catch (Throwable e) {
                            return false;
                        }
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            databaseReady = true;
                            idiomRepository.initDatabase();
                            getAttachedView().onDatabaseReady();
                        } else {
                            databaseReady = false;
                            getAttachedView().showLoadFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getAttachedView().showLoadFailed();
                    }
                }));
        return false;
    }

    public IdiomTaskDetail getTaskDetail() {
        return taskDetail;
    }

    /**
     * Rebuilds task details from saved preferences when the server call fails. round comes from
     * today's saved remaining chances, and the maximum is derived from the saved count, e.g. count
     * 3 gives (3 + 1) * 100 = 400.
     */
    public void initTaskDetail() {
        taskDetail = new IdiomTaskDetail();
        round = AppPreferences.getIdiomTodayAnswerTime();
        currentCount = AppPreferences.getIdiomBoxAnswerTime();
        taskDetail.setCurrentCount(currentCount);
        taskDetail.setTaskMaxCount((currentCount + 1) * 100);
        getAttachedView().showTaskDetail(taskDetail);
    }

    /**
     * Lays out an idiom that has no pair entries: its characters fill the first row and the other
     * 12 cells stay empty.
     */
    public final void startQuestion(Idiom idiom) {
        List<String> options = new LinkedList<>();
        String questionWord = idiom.getWord();
        // blankIndex is drawn over the word's length and doubles as the grid cell, because the
        // word sits in row 0.
        blankIndex = idiomRepository.randomIndex(questionWord.length());
        answerChar = questionWord.substring(blankIndex, blankIndex + 1);
        // Only the first four characters are placed in the grid.
        for (int i = 0; i < 4; i++) {
            if (i == blankIndex) {
                options.add("");
            } else {
                options.add(questionWord.substring(i, i + 1));
            }
        }
        for (int i = 4; i < 16; i++) {
            options.add("");
        }
        getAttachedView().setQuestionWords(options, blankIndex);

        List<String> charList = idiomRepository.buildOptions(new int[]{idiom.get_id()}, answerChar);
        // Kept in the field, so getInsertIndex reports where the answer sits.
        insertIndex = idiomRepository.randomIndex(charList.size());
        charList.add(insertIndex, answerChar);

        getAttachedView().setAlternativeWords(charList);
    }

    /**
     * With no chances left, the answer is refused without counting. Otherwise a null answerChar or
     * any mismatch counts as wrong.
     */
    public void checkAnswer(String word) {
        if (round <= 0) {
            getAttachedView().showNoChances();
            getAttachedView().onAnswerWrong();
            return;
        }
        getAttachedView().onAnswerSelected(word);
        if (answerChar != null && answerChar.equals(word)) {
            onRoundFinished(true);
        } else {
            onRoundFinished(false);
        }
    }

    /**
     * Returns a value from min up to max - 1, e.g. 28..39 for (28, 40); Random.nextInt throws if
     * max is not greater than min.
     */
    public final int randomInt(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }

    /**
     * Pays out and records the result of one answer, saves the counters, refreshes the view, and
     * loads the next question before the toast appears.
     */
    public final void onRoundFinished(boolean correct) {
        int perValue = 28;
        int maxValue = 40;
        // The reward is drawn on every answer but used only when the answer is correct.
        int obtainCoin = randomInt(perValue, maxValue);
        if (correct) {
            CoinRecorder.getInstance(context).record(CoinRecordFromWhere.FROM_IDIOMGAME.name, obtainCoin);
            // Also records a zero amount under the extra-reward source.
            CoinRecorder.getInstance(context).record(CoinRecordFromWhere.FROM_IDIOMGAME_EXTRA.name,0);
            currentCoin += obtainCoin;
            // addCoin is given the running total, which it stores as the new total.
            if (currentCoin > 0) {
                addCoin(currentCoin);
            }
        }
        // Every answer, right or wrong, uses up a chance; only currentCount depends on correctness.
        round -= 1;
        currentCount = correct ? currentCount + 1 : currentCount;
        // These saved values are what initTaskDetail restores when the server cannot be reached.
        AppPreferences.setDebrisIdiomTimes(currentCount);
        AppPreferences.incrementDebrisAddIdiomTimes();
        AppPreferences.setIdiomBoxAnswerTime(currentCount);
        AppPreferences.setIdiomTodayAnswerTime(round);
        getAttachedView().showLeftAnswerTimes(round);
        getAttachedView().onProgressChanged(currentCount);
        getAttachedView().updateRewardState(currentCount);
        getAttachedView().updateRewardTips(currentCount, false);
        getAttachedView().onCoinsAdded(currentCoin, correct, 2);
        prepareQuestion();
        if (correct) {
            getAttachedView().showToast("回答正确");
        } else {
            getAttachedView().showToast("回答错误");
        }
        // onAnswerWrong is called after either outcome.
        getAttachedView().onAnswerWrong();
    }

    /**
     * Stores n as the whole coin total rather than adding it; a zero is ignored.
     */
    public void addCoin(int n) {
        if (n == 0) {
            return;
        }
        prefs.setCoinTotal(n);
    }

    /**
     * Opens the chest: records a 50..79 bonus, resets the correct-answer count to 0 in memory, in
     * preferences and in taskDetail, and passes a response for the given page to the view.
     */
    public void showCoinReward(int page) {
        if (taskDetail == null) {
            return;
        }
        int perValue = 50;
        int maxValue = 80;
        int coin = randomInt(perValue, maxValue);

        CoinRecorder.getInstance(context).record(CoinRecordFromWhere.FROM_IDIOMGAME_EXTRA.name, coin);

        IdiomToCoinResponse response = new IdiomToCoinResponse();
        // The response carries currentCoin as it stands; the bonus is recorded but not added to
        // it.
        response.setCurrentCoin(currentCoin);
        currentCount = 0;
        AppPreferences.setIdiomBoxAnswerTime(currentCount);
        taskDetail.setCurrentCount(currentCount);
        response.setIdiomCfg(taskDetail);
        response.setObtainCoin(coin);

        CoinLayoutParams coinLayoutParams = new CoinLayoutParams();
        // Fixed layout values: multiplier 1, no incentive video, active coin page and coin both 0.
        coinLayoutParams.setMultiple(1);
        coinLayoutParams.setDisplayIncentiveVideo(false);
        coinLayoutParams.setActiveCoinPage(0);
        coinLayoutParams.setActiveCoin(0);
        response.setCoinLayoutParam(coinLayoutParams);

        getAttachedView().onChestOpened(page, response);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
