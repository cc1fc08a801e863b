/*
 * Each time call runs, converts the rows of the whole-table tb_provicence query into Provicence
 * objects, one per row, built from code and name.
 */
package loader;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.velbetia.keeper.db.entity.Provicence;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProvinceQuery implements Callable<List<Provicence>> {
  public final RoomSQLiteQuery statement;

  public final ProvinceDao owner;

  public ProvinceQuery(final ProvinceDao owner, final RoomSQLiteQuery statement) {
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public final List<Provicence> call() throws Exception {
    final Cursor _cursor = DBUtil.query(owner.database, statement, false, null);
    try {
      // Only code and name are read; any other columns that SELECT * returns are ignored.
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<Provicence> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Provicence _item;
        final int _tmpCode;
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        final String _tmpName;
        // name may be NULL in the table and is passed on as null.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new Provicence(_tmpCode,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on every exit, including when mapping throws, so the cursor is closed either
      // way.
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // The statement goes back to the RoomSQLiteQuery pool here rather than after call, so the
    // query stays reusable.
    statement.release();
  }
}
