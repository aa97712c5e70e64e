package com.daltezo.ahead;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.QueryIdiomDetailRequest;
import com.daltezo.ahead.bean.response.Idiom;
import com.daltezo.ahead.bean.response.IdiomTaskDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import io.reactivex.Observable;

/**
 * The idiom game's data: the local idiom database "d" (table idiom: _id, word, pair_ids, where
 * each pair entry "position:pairedId:row" says word[position] equals the paired word's character
 * at row) and the task detail from the server.
 */
public class IdiomRepository {
    /** Decoys next to the answer, so the candidate grid holds eight characters. */
    public static final int DECOY_COUNT = 7;

    public static volatile IdiomRepository instance;
    public final Context context;
    public final Random random = new Random();
    /** Idioms asked since the last reset. */
    public final Set<Integer> askedIds = new HashSet<>();
    public SQLiteDatabase database;

    public IdiomRepository(Context context) {
        this.context = context;
    }

    public static IdiomRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (IdiomRepository.class) {
                if (instance == null) {
                    instance = new IdiomRepository(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public Observable<BaseResponse<IdiomTaskDetail>> queryDetail(QueryIdiomDetailRequest request) {
        return ApiClient.getServerApi().queryIdiomDetail(request);
    }

    /** Opens the idiom database once it has been copied to the databases folder. */
    public synchronized void initDatabase() {
        if (database == null || !database.isOpen()) {
            database = SQLiteDatabase.openDatabase(context.getDatabasePath("d").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        }
    }

    /**
     * A random idiom not asked since the last reset; once all were asked they come round again.
     * Null while the database is not open or holds no idiom.
     */
    public synchronized Idiom nextIdiom() {
        if (database == null) {
            return null;
        }
        List<Integer> ids = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT _id FROM idiom", null);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        if (ids.isEmpty()) {
            return null;
        }
        List<Integer> fresh = new ArrayList<>(ids);
        fresh.removeAll(askedIds);
        if (fresh.isEmpty()) {
            askedIds.clear();
            fresh = ids;
        }
        int id = fresh.get(random.nextInt(fresh.size()));
        askedIds.add(id);
        return getIdiom(id);
    }

    public synchronized Idiom getIdiom(int id) {
        if (database == null) {
            return null;
        }
        Cursor cursor = database.rawQuery("SELECT _id, word, pair_ids FROM idiom WHERE _id = ?", new String[]{String.valueOf(id)});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Idiom idiom = new Idiom();
            idiom._id = cursor.getInt(0);
            idiom.word = cursor.getString(1);
            idiom.pairIds = cursor.isNull(2) ? null : cursor.getString(2);
            return idiom;
        } finally {
            cursor.close();
        }
    }

    /**
     * The decoy characters for the candidate grid, in random order: characters of other idioms,
     * none equal to the answer or to a character of the idioms on the board, no two alike. The
     * caller inserts the answer among them.
     */
    public synchronized List<String> buildOptions(int[] ids, String answer) {
        Set<String> onBoard = new HashSet<>();
        onBoard.add(answer);
        Set<Integer> boardIds = new HashSet<>();
        for (int id : ids) {
            boardIds.add(id);
            Idiom idiom = getIdiom(id);
            if (idiom != null) {
                for (int i = 0; i < idiom.getWord().length(); i++) {
                    onBoard.add(idiom.getWord().substring(i, i + 1));
                }
            }
        }
        Set<String> candidates = new LinkedHashSet<>();
        if (database != null) {
            Cursor cursor = database.rawQuery("SELECT _id, word FROM idiom", null);
            try {
                while (cursor.moveToNext()) {
                    if (boardIds.contains(cursor.getInt(0))) {
                        continue;
                    }
                    String word = cursor.getString(1);
                    for (int i = 0; i < word.length(); i++) {
                        String c = word.substring(i, i + 1);
                        if (!onBoard.contains(c)) {
                            candidates.add(c);
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
        List<String> options = new ArrayList<>(candidates);
        Collections.shuffle(options, random);
        return new ArrayList<>(options.subList(0, Math.min(DECOY_COUNT, options.size())));
    }

    /** A random index in [0, n). */
    public int randomIndex(int n) {
        return random.nextInt(n);
    }

    /** Forgets which idioms were asked. */
    public synchronized void reset() {
        askedIds.clear();
    }
}
