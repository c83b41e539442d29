/*
 * Rewrites the stored blog post whose id matches the entity, in a transaction on BlogPostDao2's
 * database. It returns null, which the DAO's Completable ignores, and a thrown error rolls back.
 */
package app.blog.dao;

import ir.norrenix.diet.database.entities.blog.BlogPostEntity;

import java.util.concurrent.Callable;

public class BlogPostUpdateTask implements Callable {
  public final BlogPostDao2 dao;

  public final BlogPostEntity entity;

  public BlogPostUpdateTask(BlogPostDao2 dao, BlogPostEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() throws Exception {
    dao.database.assertNotSuspendingTransaction();
    dao.database.beginTransaction();
    try {
      dao.updateAdapter.handle(entity);
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }
}
