package app.blog.dao;

import android.database.Cursor;

import ir.norrenix.diet.database.entities.blog.Report;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.dispatch3.e0_2;

/**
 * Same write pattern as BlogPostDao2, for the `report` table. Its columns are the numeric `id`
 * key, then nullable `_id`, reason and type.
 */
public final class ReportDao2 implements ReportDao {
  public final l1.c0_2 database;

  public final l1.v_2<Report> insertionAdapter;

  public final l1.u_2<Report> deletionAdapter;

  public final l1.u_2<Report> updateAdapter;

  public ReportDao2(l1.c0_2 database) {
    this.database = database;
    this.insertionAdapter = new l1.v_2<Report>(database) {
      @Override
      public String b() {
        // nullif(?, 0) turns an id of 0 into NULL. OR REPLACE overwrites a conflicting row instead
        // of failing.
        return "INSERT OR REPLACE INTO `report` (`id`,`_id`,`reason`,`type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void d(p1.f_2 statement, Report entity) {
        statement.f(1, entity.getId());
        if (entity.get_id() == null) {
          statement.Y(2);
        }
        else {
          statement.d(2, entity.get_id());
        }
        if (entity.getReason() == null) {
          statement.Y(3);
        }
        else {
          statement.d(3, entity.getReason());
        }
        if (entity.getType() == null) {
          statement.Y(4);
        }
        else {
          statement.d(4, entity.getType());
        }
      }
    };
    this.deletionAdapter = new l1.u_2<Report>(database) {
      @Override
      public String b() {
        return "DELETE FROM `report` WHERE `id` = ?";
      }

      @Override
      public void d(p1.f_2 statement, Report entity) {
        statement.f(1, entity.getId());
      }
    };
    this.updateAdapter = new l1.u_2<Report>(database) {
      @Override
      public String b() {
        // Positions 1 to 4 follow the SET list. Position 5 is the WHERE key and repeats the same
        // id, so the row keeps its key.
        return "UPDATE OR ABORT `report` SET `id` = ?,`_id` = ?,`reason` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void d(p1.f_2 statement, Report entity) {
        statement.f(1, entity.getId());
        if (entity.get_id() == null) {
          statement.Y(2);
        }
        else {
          statement.d(2, entity.get_id());
        }
        if (entity.getReason() == null) {
          statement.Y(3);
        }
        else {
          statement.d(3, entity.getReason());
        }
        if (entity.getType() == null) {
          statement.Y(4);
        }
        else {
          statement.d(4, entity.getType());
        }
        statement.f(5, entity.getId());
      }
    };
  }

  @Override
  public ae.f_2<List<Report>> getAllReports() {
    // Columns 0 to 3 are id, _id, reason and type. This is the order call() reads them and the
    // order the Report constructor takes.
    final String _sql = "SELECT `report`.`id` AS `id`, `report`.`_id` AS `_id`, `report`.`reason` AS `reason`, `report`.`type` AS `type` FROM report";
    final e0_2 _statement = e0_2.W(_sql, 0);
    return new le.h_2<>(new Callable<List<Report>>() {
      @Override
      public void finalize() {
        _statement.X();
      }

      @Override
      public List<Report> call() throws Exception {
        final Cursor _cursor = n1.c_2.b(database, _statement, false, null);
        try {
          final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Report _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmp_id;
            if (_cursor.isNull(1)) {
              _tmp_id = null;
            }
            else {
              _tmp_id = _cursor.getString(1);
            }
            final String _tmpReason;
            if (_cursor.isNull(2)) {
              _tmpReason = null;
            }
            else {
              _tmpReason = _cursor.getString(2);
            }
            final String _tmpType;
            if (_cursor.isNull(3)) {
              _tmpType = null;
            }
            else {
              _tmpType = _cursor.getString(3);
            }
            _item = new Report(_tmpId,_tmp_id,_tmpReason,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when reading a row throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public ae.a_2 delete(final Report report) {
    return new je.c_2(new ReportDeleteCallable(this, report));
  }

  @Override
  public ae.f_2 insert(final Report report) {
    return new le.h_2<>(new ReportInsertCallable(this, report));
  }

  @Override
  public ae.a_2 update(final Report report) {
    return new je.c_2(new ReportUpdateCallable(this, report));
  }

  public ae.f_2 insert(final Report[] array) {
    return new le.h_2<>(new ReportArrayInsertCallable(this, array));
  }
}
