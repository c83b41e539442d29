/*
 * Deletes one weight log through the DAO's delete adapter inside a transaction and returns null.
 * If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the transaction
 * back.
 */
package app.weight3;

import java.util.concurrent.Callable;

public class DeleteWeightCallable implements Callable {
	public final WeightDaoImpl dao;
	public final WeightLogEntity weightLog;

	public DeleteWeightCallable(WeightDaoImpl dao, WeightLogEntity weightLog) {
		this.dao = dao;
		this.weightLog = weightLog;
	}

	@Override
	public Object call() throws Exception {
		this.dao.db.assertNotSuspendingTransaction();
		this.dao.db.beginTransaction();
		try {
			this.dao.deleteAdapter.handle(this.weightLog);
			this.dao.db.setTransactionSuccessful();
		}
		finally {
			this.dao.db.endTransaction();
		}
		return null;
	}
}
