/*
 * Updates one weight log through the DAO's update adapter inside a transaction and returns null.
 * The change commits only if handle returns without throwing.
 */
package app.weight3;

import java.util.concurrent.Callable;

public class UpdateWeightCallable implements Callable {

	public final WeightDaoImpl dao;
	public final WeightLogEntity weightLog;

	public UpdateWeightCallable(WeightDaoImpl dao, WeightLogEntity weightLog) {
		this.dao = dao;
		this.weightLog = weightLog;
	}

	@Override
	public Object call() throws Exception {
		this.dao.db.assertNotSuspendingTransaction();
		this.dao.db.beginTransaction();
		try {
			this.dao.updateAdapter.handle(this.weightLog);
			this.dao.db.setTransactionSuccessful();
			return null;
		} finally {
			this.dao.db.endTransaction();
		}
	}
}
