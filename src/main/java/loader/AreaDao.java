/*
 * Builds a Flow of the areas that belong to one city code, querying tb_area through Room.
 */
package loader;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.velbetia.keeper.db.AppDBManager;
import com.velbetia.keeper.db.entity.Area;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class AreaDao implements PageLoader {
  public final RoomDatabase database;

  public AreaDao(final AppDBManager database) {
    this.database = database;
  }

  @Override
  public final Flow<List<Area>> getByCityCode(final int cityCode) {
    // One argument is reserved and bound at index 1, SQLite's first '?'. AreaQuery does the
    // reading for the Flow that RoomFlow.createRoomFlow builds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_area where cityCode == ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cityCode);
    return RoomFlow.createRoomFlow(database, new String[] {"tb_area"}, new AreaQuery(this, _statement));
  }
}
