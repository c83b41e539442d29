/*
 * Inserts a whole array of weight logs in one transaction and returns the list of new row ids. A
 * failure on any entity rolls back the entire batch.
 */
package app.weight3;

import java.util.concurrent.Callable;

public class InsertWeightsCallable implements Callable {

	public final WeightDaoImpl dao;
	public final WeightLogEntity[] weightLogs;

	public InsertWeightsCallable(WeightDaoImpl dao, WeightLogEntity[] weightLogs) {
		this.dao = dao;
		this.weightLogs = weightLogs;
	}

	@Override
	public Object call() throws Exception {
		this.dao.db.assertNotSuspendingTransaction();
		this.dao.db.beginTransaction();
		try {
			Object object = this.dao.insertAdapter.insertAndReturnIdsList(this.weightLogs);
			this.dao.db.setTransactionSuccessful();
			return object;
		} finally {
			this.dao.db.endTransaction();
		}
	}
}
