/*
 * Inserts one weight log inside a transaction and returns the row id from insertAndReturnId. If
 * the insert throws, no success mark is set, so endTransaction rolls it back.
 */
package app.weight3;

import java.util.concurrent.Callable;

public class InsertWeightCallable implements Callable {

	public final WeightDaoImpl dao;
	public final WeightLogEntity weightLog;

	public InsertWeightCallable(WeightDaoImpl dao, WeightLogEntity weightLog) {
		this.dao = dao;
		this.weightLog = weightLog;
	}

	@Override
	public Object call() throws Exception {
		this.dao.db.assertNotSuspendingTransaction();
		this.dao.db.beginTransaction();
		try {
			Object object = this.dao.insertAdapter.insertAndReturnId(this.weightLog);
			this.dao.db.setTransactionSuccessful();
			// The finally block still ends the transaction before this value reaches the caller.
			return object;
		}
		finally {
			this.dao.db.endTransaction();
		}
	}
}
