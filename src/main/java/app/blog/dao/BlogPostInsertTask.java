/*
 * Inserts one blog post through BlogPostDao2's insert-or-replace adapter inside a transaction and
 * returns its row id. If the insert throws, endTransaction runs without the success mark and rolls
 * back.
 */
package app.blog.dao;

import ir.norrenix.diet.database.entities.blog.BlogPostEntity;

import java.util.concurrent.Callable;

public class BlogPostInsertTask implements Callable<Long> {
  public final BlogPostDao2 dao;

  public final BlogPostEntity entity;

  public BlogPostInsertTask(BlogPostDao2 dao, BlogPostEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Long call() throws Exception {
    dao.database.assertNotSuspendingTransaction();
    dao.database.beginTransaction();
    try {
      long id = dao.insertionAdapter.insertAndReturnId(entity);
      dao.database.setTransactionSuccessful();
      return id;
    } finally {
      dao.database.endTransaction();
    }
  }
}
