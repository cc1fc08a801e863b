/*
 * Whenever call runs, maps the rows of a bound tb_city statement to City objects built from code,
 * name and provinceCode, closing the cursor afterwards.
 */
package loader;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.velbetia.keeper.db.entity.City;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CityQuery implements Callable<List<City>> {
  public final RoomSQLiteQuery statement;

  public final CityDao owner;

  public CityQuery(final CityDao owner, final RoomSQLiteQuery statement) {
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public final List<City> call() throws Exception {
    final Cursor _cursor = DBUtil.query(owner.database, statement, false, null);
    try {
      // getColumnIndexOrThrow fails fast if the result lacks a column that the City constructor
      // needs.
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceCode");
      // The list is presized to the row count and filled in cursor order, so it follows the
      // query's row order.
      final List<City> _result2 = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final City _item2;
        final int _tmpCode;
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        final String _tmpName;
        // A NULL name becomes a null field instead of going through getString.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpProvinceCode;
        _tmpProvinceCode = _cursor.getInt(_cursorIndexOfProvinceCode);
        _item2 = new City(_tmpCode,_tmpName,_tmpProvinceCode);
        _result2.add(_item2);
      }
      return _result2;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // The statement is released only on finalization, because call may run several times on it.
    statement.release();
  }
}
