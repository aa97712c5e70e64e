package com.daltezo.ahead.bean.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps QuestionBean to the table QUESTION_BEAN of questions.db.
 */
public class QuestionBeanDao extends AbstractDao<QuestionBean, Long> {

    public static final String TABLENAME = "QUESTION_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Questions = new Property(1, String.class, "questions", false, "QUESTIONS");
        public final static Property Answer_a = new Property(2, String.class, "answer_a", false, "ANSWER_A");
        public final static Property Answer_b = new Property(3, String.class, "answer_b", false, "ANSWER_B");
        public final static Property Answer_c = new Property(4, String.class, "answer_c", false, "ANSWER_C");
        public final static Property Answer_d = new Property(5, String.class, "answer_d", false, "ANSWER_D");
        public final static Property Correct_answer = new Property(6, String.class, "correct_answer", false, "CORRECT_ANSWER");
    }

    public QuestionBeanDao(DaoConfig config) {
        super(config);
    }

    public QuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QUESTIONS\" TEXT," + // 1: questions
                "\"ANSWER_A\" TEXT," + // 2: answer_a
                "\"ANSWER_B\" TEXT," + // 3: answer_b
                "\"ANSWER_C\" TEXT," + // 4: answer_c
                "\"ANSWER_D\" TEXT," + // 5: answer_d
                "\"CORRECT_ANSWER\" TEXT);"); // 6: correct_answer
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] texts = {entity.getQuestions(), entity.getAnswer_a(), entity.getAnswer_b(),
                entity.getAnswer_c(), entity.getAnswer_d(), entity.getCorrect_answer()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 2, texts[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] texts = {entity.getQuestions(), entity.getAnswer_a(), entity.getAnswer_b(),
                entity.getAnswer_c(), entity.getAnswer_d(), entity.getCorrect_answer()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 2, texts[i]);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public QuestionBean readEntity(Cursor cursor, int offset) {
        QuestionBean entity = new QuestionBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuestionBean entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setQuestions(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswer_a(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer_b(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer_c(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswer_d(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCorrect_answer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(QuestionBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuestionBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(QuestionBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
