package com.daltezo.ahead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.daltezo.ahead.bean.db.DaoMaster;
import com.daltezo.ahead.bean.db.DaoSession;
import com.daltezo.ahead.bean.db.QuestionBean;
import com.daltezo.ahead.bean.db.QuestionBeanDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 题目缓存，按页从数据库加载题目
 */
public class QuestionCache {

    public static QuestionCache instance;
    public DaoSession daoSession;
    public List<Long> questionIds;
    public long totalCount = -1L;

    public static QuestionCache getInstance() {
        if (instance == null) {
            synchronized (QuestionCache.class) {
                if (instance == null) {
                    instance = new QuestionCache();
                }
            }
        }
        return instance;
    }

    /**
     * 生成随机问题列表，已保存的列表优先
     */
    public final List<Long> getQuestionIds(Context context) {
        List<Long> questionIds = AppPreferences.getQuestionIds();
        if( questionIds!=null&&!questionIds.isEmpty()){
            return questionIds;
        }
        initSession(context);
        List<QuestionBean> questions = daoSession.getQuestionBeanDao().loadAll();
        List<Long> ids = new ArrayList<>();
        for (QuestionBean question : questions) {
            ids.add(question.getId());
        }
        Collections.shuffle(ids);
        AppPreferences.setQuestionIds( ids);
        return ids;
    }

    public long getTotalCount(Context context) {
        if (-1L != totalCount) {
            return totalCount;
        }
        initSession(context);
        totalCount = daoSession.getQuestionBeanDao().queryBuilder().count();
        return totalCount;
    }

    @SuppressLint("CheckResult")
    public static void copyDatabaseFromAssets(Context context, final String fileName) {
        final String databaseFilen = context.getDatabasePath(fileName).getParent() + "/";
        final File file = new File(databaseFilen + fileName);
        File databaseFilenFile = new File(databaseFilen);
        if (!databaseFilenFile.exists()) {
            databaseFilenFile.mkdirs();
        }
        if (file.exists()) {
            return;
        }

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                InputStream inputStream = null;
                FileOutputStream out = null;
                try {
                    inputStream = context.getAssets().open(fileName);
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int length = -1;
                    while ((length = inputStream.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                    out.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    file.delete();
                    emitter.onError( e);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                emitter.onNext( "succ");
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.log("TAGS",throwable.getLocalizedMessage());
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 加载单页题目数据
     */
    @SuppressLint("CheckResult")
    public void loadPage(final Context context, final int page, final QuestionsCallback callback) {
        Observable.create(new ObservableOnSubscribe<List<QuestionBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QuestionBean>> emitter) throws Exception {
                initSession(context);
                int startIndex = (page - 1) * 50;
                int endIndex = page * 50;
                if (null == questionIds || questionIds.isEmpty()) {
                    questionIds = getQuestionIds(context);
                }
                if (startIndex >= questionIds.size()) {
                    emitter.onComplete();
                    return;
                }
                if (endIndex > (questionIds.size() - 1)) {
                    endIndex = questionIds.size();
                }
                List<Long> subList = questionIds.subList(startIndex, endIndex);
                List<QuestionBean> page_list = new ArrayList<>();
                for (Long questionId : subList) {
                    List<QuestionBean> questions = daoSession.getQuestionBeanDao().queryBuilder().where(QuestionBeanDao.Properties.Id.eq(questionId)).build().list();
                    if (questions == null || questions.isEmpty()) {
                        continue;
                    }
                    page_list.addAll(questions);
                }
                normalizeAnswers(page_list);
                emitter.onNext( page_list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<QuestionBean>>() {
            @Override
            public void accept(List<QuestionBean> questions) throws Exception {
                if (null != callback) {
                    callback.onQuestionsLoaded(questions);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger2.log("TAGS",throwable.getLocalizedMessage());
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 将选项缩减为两项：正确答案为C时移到A，为D时移到B，
     * 并清空C、D选项
     */
    public final List<QuestionBean> normalizeAnswers(List<QuestionBean> page_list) {
        for (QuestionBean questionBean : page_list) {
            switch (questionBean.getCorrect_answer().toLowerCase()) {
                case "a":
                case "b":
                    questionBean.setAnswer_c("");
                    questionBean.setAnswer_d("");
                    break;
                case "c":
                    questionBean.setAnswer_a(questionBean.getAnswer_c());
                    questionBean.setAnswer_c("");
                    questionBean.setAnswer_d("");
                    questionBean.setCorrect_answer("A");
                    break;
                case "d":
                    questionBean.setAnswer_b(questionBean.getAnswer_d());
                    questionBean.setAnswer_c("");
                    questionBean.setAnswer_d("");
                    questionBean.setCorrect_answer("B");
                    break;
                default:
            }
        }
        return page_list;
    }

    public interface QuestionsCallback {
        void onQuestionsLoaded(List<QuestionBean> questions);
    }

    public final void initSession(Context context) {
        if (daoSession == null) {
            SQLiteOpenHelper helper = new DaoMaster.DevOpenHelper(context, "questions.db");
            daoSession = new DaoMaster(helper.getReadableDatabase()).newSession();
        }
    }
}
