package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.karafslitycs.databaseKL.entity.EntityEvents;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * The eventKL table of KLDataBase. Each call returns a source that runs its statement when
 * subscribed; writes run in one transaction.
 */
public final class EventDao_Impl implements EventsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<EntityEvents> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public EventDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<EntityEvents>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `eventKL` (`id`,`label`,`value`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EntityEvents entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                statement.bindString(2, entity.getLabel());
                statement.bindString(3, entity.getValue());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM eventKL";
            }
        };
    }

    @Override
    public Maybe<Long> insert(EntityEvents entry) {
        return Maybe.fromCallable(() -> {
            database.beginTransaction();
            try {
                long id = insertionAdapter.insertAndReturnId(entry);
                database.setTransactionSuccessful();
                return id;
            } finally {
                database.endTransaction();
            }
        });
    }

    @Override
    public Maybe<List<Long>> insertAll(List<? extends EntityEvents> elements) {
        return Maybe.fromCallable(() -> {
            database.beginTransaction();
            try {
                List<Long> ids = insertionAdapter.insertAndReturnIdsList(elements);
                database.setTransactionSuccessful();
                return ids;
            } finally {
                database.endTransaction();
            }
        });
    }

    @Override
    public Completable insertAllCompletable(List<? extends EntityEvents> elements) {
        return Completable.fromAction(() -> {
            database.beginTransaction();
            try {
                insertionAdapter.insert(elements);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromAction(() -> {
            SupportSQLiteStatement statement = deleteAllStatement.acquire();
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                deleteAllStatement.release(statement);
            }
        });
    }

    @Override
    public Maybe<List<EntityEvents>> getAllEvents() {
        return Maybe.fromCallable(() -> {
            final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM eventKL", 0);
            Cursor cursor = DBUtil.query(database, statement, false, null);
            try {
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int labelIndex = cursor.getColumnIndexOrThrow("label");
                int valueIndex = cursor.getColumnIndexOrThrow("value");
                List<EntityEvents> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                    result.add(new EntityEvents(id, cursor.getString(labelIndex), cursor.getString(valueIndex)));
                }
                return result;
            } finally {
                cursor.close();
                statement.release();
            }
        });
    }
}
