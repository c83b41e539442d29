package app.water.dao;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Queries over the waterLog table; WaterLogDaoImpl runs them.
 */
public interface WaterLogDao {

    Completable delete(IxlaLorInfo logEntity);

    /** A log whose date lies in [start, end]. */
    Maybe<IxlaLorInfo> getFirstLogBetween(long start, long end);

    /** The logs in [start, end], one per date, by date. */
    Maybe<List<IxlaLorInfo>> getGroupedLogsBetween(long start, long end);

    /** The date of the newest log the server has. */
    Maybe<Long> getLastSentDate();

    Maybe<List<IxlaLorInfo>> getUnsentLogs();

    Maybe<List<Long>> insertAll(List<? extends IxlaLorInfo> list);

    Maybe<Long> insert(IxlaLorInfo log);

    Completable update(IxlaLorInfo log);
}
