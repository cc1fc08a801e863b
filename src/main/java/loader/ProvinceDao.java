/*
 * Builds a Flow of every row in tb_provicence as a list of Provicence objects; ProvinceQuery does
 * the reading.
 */
package loader;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.velbetia.keeper.db.AppDBManager;
import com.velbetia.keeper.db.entity.Provicence;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class ProvinceDao implements SingleLoader {
  public final RoomDatabase database;

  public ProvinceDao(final AppDBManager database) {
    this.database = database;
  }

  @Override
  public final Flow<List<Provicence>> getAll() {
    // There is no WHERE clause, so acquire reserves zero bind arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tb_provicence", 0);
    return RoomFlow.createRoomFlow(database, new String[] {"tb_provicence"}, new ProvinceQuery(this, _statement));
  }
}
