package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.karafslitycs.databaseKL.entity.EntityConfigs;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * The configKL table of KLDataBase: inserts only. Each call returns a source that runs its statement
 * when subscribed, in one transaction.
 */
public final class ConfigDao_Impl implements ConfigsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<EntityConfigs> insertionAdapter;

    public ConfigDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<EntityConfigs>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `configKL` (`_id`,`label`,`value`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EntityConfigs entity) {
                statement.bindString(1, entity.get_id());
                statement.bindString(2, entity.getLabel());
                statement.bindString(3, entity.getValue());
                statement.bindString(4, entity.getCreatedAt());
                statement.bindString(5, entity.getUpdatedAt());
            }
        };
    }

    @Override
    public Maybe<Long> insert(EntityConfigs entry) {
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
    public Maybe<List<Long>> insertAll(List<? extends EntityConfigs> elements) {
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
    public Completable insertAllCompletable(List<? extends EntityConfigs> elements) {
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

}
