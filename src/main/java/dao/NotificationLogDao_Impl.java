package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.karafslitycs.databaseKL.entity.EntityNotificationLog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * The notificationLogKL table of KLDataBase. Each call returns a source that runs its statement when
 * subscribed; writes run in one transaction.
 */
public final class NotificationLogDao_Impl implements NotificationLogDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<EntityNotificationLog> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<EntityNotificationLog> deletionAdapter;

    public NotificationLogDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<EntityNotificationLog>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `notificationLogKL` (`id`,`notificationId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EntityNotificationLog entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                statement.bindString(2, entity.getNotificationId());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<EntityNotificationLog>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `notificationLogKL` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EntityNotificationLog entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
            }
        };
    }

    @Override
    public Maybe<Long> insert(EntityNotificationLog entry) {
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
    public Maybe<List<Long>> insertAll(List<? extends EntityNotificationLog> elements) {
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
    public Completable insertAllCompletable(List<? extends EntityNotificationLog> elements) {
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
    public Completable deleteNotificationLogs(List<EntityNotificationLog> logs) {
        return Completable.fromAction(() -> {
            database.beginTransaction();
            try {
                deletionAdapter.handleMultiple(logs);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }

    @Override
    public Maybe<List<EntityNotificationLog>> getAllLogs() {
        return Maybe.fromCallable(() -> {
            final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM notificationLogKL", 0);
            Cursor cursor = DBUtil.query(database, statement, false, null);
            try {
                int idIndex = cursor.getColumnIndexOrThrow("id");
                int notificationIdIndex = cursor.getColumnIndexOrThrow("notificationId");
                List<EntityNotificationLog> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                    result.add(new EntityNotificationLog(id, cursor.getString(notificationIdIndex)));
                }
                return result;
            } finally {
                cursor.close();
                statement.release();
            }
        });
    }
}
