/*
 * Inserts an array of blog posts for BlogPostDao2 in one transaction through the DAO's
 * insert-or-replace adapter and returns their row ids in array order. The DAO wraps it in a Maybe,
 * so call runs once per subscription.
 */
package app.blog.dao;

import ir.norrenix.diet.database.entities.blog.BlogPostEntity;

import java.util.List;
import java.util.concurrent.Callable;

public class BlogPostArrayInsertTask implements Callable<List<Long>> {
  public final BlogPostDao2 dao;

  public final BlogPostEntity[] entities;

  public BlogPostArrayInsertTask(BlogPostDao2 dao, BlogPostEntity[] entities) {
    this.dao = dao;
    this.entities = entities;
  }

  @Override
  public List<Long> call() throws Exception {
    dao.database.assertNotSuspendingTransaction();
    dao.database.beginTransaction();
    try {
      List<Long> res = dao.insertionAdapter.insertAndReturnIdsList(entities);
      dao.database.setTransactionSuccessful();
      return res;
    } finally {
      dao.database.endTransaction();
    }
  }
}
