package loader;

import app.executor.AppDatabase;
import app.executor.SqlStatement;

import app.support.AppHelpers;

import com.velbetia.keeper.db.AppDBManager;

import flow.Flow;

/**
 * Loads the cities of one province as a flow.
 */
public final class CityDao implements ItemLoader {
  public final AppDatabase database;

  public CityDao(final AppDBManager database) {
    this.database = database;
  }

  @Override
  public final Flow load(final int provinceCode) {
    // There is one placeholder, and bind indexes start at 1.
    final SqlStatement _statement = SqlStatement.create(1, "SELECT * FROM tb_city where provinceCode == ?");
    int _argIndex = 1;
    _statement.bind(_argIndex, provinceCode);
    // tb_city is passed as the table this flow depends on.
    return AppHelpers.createRoomFlow(database, new String[] {"tb_city"}, new CityQuery(this, _statement));
  }
}
