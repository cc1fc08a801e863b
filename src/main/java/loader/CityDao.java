/*
 * Builds a Flow of the cities with a given province code from tb_city through Room.
 */
package loader;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.velbetia.keeper.db.AppDBManager;
import com.velbetia.keeper.db.entity.City;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class CityDao implements ItemLoader {
  public final RoomDatabase database;

  public CityDao(final AppDBManager database) {
    this.database = database;
  }

  @Override
  public final Flow<List<City>> getByProvinceCode(final int provinceCode) {
    // The single '?' is bound at index 1 because SQLite counts bind positions from 1. CityQuery
    // maps the rows for RoomFlow.createRoomFlow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_city where provinceCode == ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, provinceCode);
    return RoomFlow.createRoomFlow(database, new String[] {"tb_city"}, new CityQuery(this, _statement));
  }
}
