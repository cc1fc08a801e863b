package loader;

import app.executor.AppDatabase;
import app.executor.SqlStatement;

import app.support.AppHelpers;

import com.velbetia.keeper.db.AppDBManager;

import flow.Flow;

/**
 * Loads the areas of one city as a flow.
 */
public final class AreaDao implements PageLoader {
  public final AppDatabase database;

  public AreaDao(final AppDBManager database) {
    this.database = database;
  }

  @Override
  public final Flow load(final int cityCode) {
    // There is one placeholder, and bind indexes start at 1.
    final SqlStatement _statement = SqlStatement.create(1, "SELECT * FROM tb_area where cityCode == ?");
    int _argIndex = 1;
    _statement.bind(_argIndex, cityCode);
    // tb_area is passed as the table this flow depends on.
    return AppHelpers.createRoomFlow(database, new String[] {"tb_area"}, new AreaQuery(this, _statement));
  }
}
