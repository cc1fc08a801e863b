package loader;

import app.executor.AppDatabase;
import app.executor.SqlStatement;

import app.support.AppHelpers;

import com.velbetia.keeper.db.AppDBManager;

import flow.Flow;

/**
 * Loads every province as a flow.
 */
public final class ProvinceDao implements SingleLoader {
  public final AppDatabase database;

  public ProvinceDao(final AppDBManager database) {
    this.database = database;
  }

  @Override
  public final Flow load() {
    // This query has no placeholders, so nothing is bound.
    final SqlStatement _statement = SqlStatement.create(0, "SELECT * FROM tb_provicence");
    return AppHelpers.createRoomFlow(database, new String[] {"tb_provicence"}, new ProvinceQuery(this, _statement));
  }
}
