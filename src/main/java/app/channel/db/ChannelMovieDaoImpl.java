/*
 * Maps the channels and movies SQLite tables to ChannelData and MovieData objects through Room,
 * implementing MediaDao. The constructor builds every SQL statement once against the RoomDatabase
 * it receives. These are insertion adapters that upsert whole rows, a delete and an update adapter
 * keyed on uid, and shared statements for single-column updates and bulk deletes. Each write first
 * runs Room's suspending-transaction check, then executes inside its own transaction and releases
 * any borrowed statement in a finally block. Each read binds a pooled RoomSQLiteQuery, copies the
 * cursor into new objects, and closes the cursor before releasing the query. Channel favorite and
 * last-source updates select rows by name, while movie positions and lookups select by uid.
 */
package app.channel.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solveno.dvex.clientes.db.ChannelData;
import com.solveno.dvex.clientes.db.MovieData;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and set once in the constructor. Each method borrows the statement or query
 * it needs and hands it back before returning, so no per-call state stays in the object between
 * calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelMovieDaoImpl implements MediaDao {
  // Every adapter and shared statement below is created against this database. Every method opens
  // its transactions and queries on it.
  public final RoomDatabase __db;

  // Upserts whole channel rows; insertChannel and insertChannels both go through it.
  public final EntityInsertionAdapter<ChannelData> __insertionAdapterOfChannelData;

  // The same upsert for the movies table, used by insertMovies.
  public final EntityInsertionAdapter<MovieData> __insertionAdapterOfMovieData;

  // Deletes one channel row matched by uid only; the other fields of the passed object play no
  // part.
  public final EntityDeletionOrUpdateAdapter<ChannelData> __deletionAdapterOfChannelData;

  // Rewrites all twelve columns of the channel row whose uid equals the object's uid.
  public final EntityDeletionOrUpdateAdapter<ChannelData> __updateAdapterOfChannelData;

  // Each shared statement wraps one compiled SQL string. A method acquires it, binds, executes and
  // must release it, so that later calls can reuse the same compiled statement.
  public final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  public final SharedSQLiteStatement __preparedStmtOfClearFavorite;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLastSource;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllChannels;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllMovies;

  // Deletes channels whose category contains the argument, rather than equals it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteChannelsByCategory;

  // Writes the playback position of one movie, chosen by uid.
  public final SharedSQLiteStatement __preparedStmtOfUpdatePosition;

  public ChannelMovieDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelData = new EntityInsertionAdapter<ChannelData>(__db) {
      @Override
      public String createQuery() {
        // uid is passed through nullif(?, 0), so a ChannelData whose uid is 0 is written with a
        // NULL key. When uid is an integer primary key, SQLite then chooses the next rowid. Any
        // other uid, say 42, is written as 42, and OR REPLACE first removes an existing row 42 or
        // any row that clashes on a unique column.
        return "INSERT OR REPLACE INTO `channels` (`uid`,`name`,`logo`,`positionMs`,`category`,`uri`,`drm_license_url`,`drm_headers`,`drm_scheme`,`temporada`,`last_source`,`is_favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ChannelData value) {
        // Bind positions 1 to 12 follow the column list in createQuery, so adding or reordering a
        // column means changing both together.
        statement.bindLong(1, value.uid);
        // Nullable text fields are bound as SQL NULL rather than skipped, so a replaced row loses
        // whatever that column held before.
        if (value.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.name);
        }
        if (value.logo == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.logo);
        }
        // positionMs is a boxed Long, so null is stored as NULL instead of becoming 0.
        if (value.positionMs == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.positionMs);
        }
        if (value.category == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.category);
        }
        if (value.uri == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.uri);
        }
        if (value.drmLicenseUrl == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.drmLicenseUrl);
        }
        if (value.drmHeaders == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.drmHeaders);
        }
        if (value.drmScheme == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.drmScheme);
        }
        if (value.temporada == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.temporada);
        }
        // lastSource is a primitive int and is always bound as a number, never NULL.
        statement.bindLong(11, value.lastSource);
        // The boolean becomes an integer column value: false is stored as 0 and true as 1.
        final int _tmp = value.isFavorite ? 1 : 0;
        statement.bindLong(12, _tmp);
      }
    };
    this.__insertionAdapterOfMovieData = new EntityInsertionAdapter<MovieData>(__db) {
      @Override
      public String createQuery() {
        // Same column list and nullif handling as the channel adapter, aimed at the movies table.
        // A column change has to be made in both adapters and in every read method below.
        return "INSERT OR REPLACE INTO `movies` (`uid`,`name`,`logo`,`positionMs`,`category`,`uri`,`drm_license_url`,`drm_headers`,`drm_scheme`,`temporada`,`last_source`,`is_favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final MovieData value) {
        // A MovieData with uid 0 is likewise written with a NULL key.
        statement.bindLong(1, value.uid);
        if (value.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.name);
        }
        if (value.logo == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.logo);
        }
        if (value.positionMs == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.positionMs);
        }
        if (value.category == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.category);
        }
        if (value.uri == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.uri);
        }
        if (value.drmLicenseUrl == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.drmLicenseUrl);
        }
        if (value.drmHeaders == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.drmHeaders);
        }
        if (value.drmScheme == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.drmScheme);
        }
        if (value.temporada == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.temporada);
        }
        // As for channels, lastSource and the favorite flag are never NULL here.
        statement.bindLong(11, value.lastSource);
        final int _tmp = value.isFavorite ? 1 : 0;
        statement.bindLong(12, _tmp);
      }
    };
    this.__deletionAdapterOfChannelData = new EntityDeletionOrUpdateAdapter<ChannelData>(__db) {
      @Override
      public String createQuery() {
        // Only the uid is bound. A uid with no matching row deletes nothing and raises no error.
        return "DELETE FROM `channels` WHERE `uid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ChannelData value) {
        statement.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfChannelData = new EntityDeletionOrUpdateAdapter<ChannelData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure stop this statement and undo its own change, leaving
        // earlier statements of the same transaction in place.
        return "UPDATE OR ABORT `channels` SET `uid` = ?,`name` = ?,`logo` = ?,`positionMs` = ?,`category` = ?,`uri` = ?,`drm_license_url` = ?,`drm_headers` = ?,`drm_scheme` = ?,`temporada` = ?,`last_source` = ?,`is_favorite` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ChannelData value) {
        // uid is bound twice, at position 1 for the SET and at position 13 for the WHERE. Both
        // come from the same field, so this adapter never changes a row's key.
        statement.bindLong(1, value.uid);
        if (value.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.name);
        }
        if (value.logo == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.logo);
        }
        if (value.positionMs == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.positionMs);
        }
        if (value.category == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.category);
        }
        if (value.uri == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.uri);
        }
        if (value.drmLicenseUrl == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.drmLicenseUrl);
        }
        if (value.drmHeaders == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.drmHeaders);
        }
        if (value.drmScheme == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.drmScheme);
        }
        if (value.temporada == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.temporada);
        }
        statement.bindLong(11, value.lastSource);
        final int _tmp = value.isFavorite ? 1 : 0;
        statement.bindLong(12, _tmp);
        // The WHERE position. When no row has this uid, the update touches nothing.
        statement.bindLong(13, value.uid);
      }
    };
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by name, not uid, so every channel row sharing the name becomes a favorite at
        // once.
        final String _query = "UPDATE channels Set is_favorite = 1 WHERE name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the flag on every row with this name, whatever uid those rows have.
        final String _query = "UPDATE channels Set is_favorite = 0 WHERE name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSource = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only channel rows are touched. Rows in movies keep their own last_source values.
        final String _query = "UPDATE channels Set last_source = ? WHERE name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllChannels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the table in one statement inside the caller's transaction.
        final String _query = "delete from channels";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMovies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the movies table; channels are not affected.
        final String _query = "delete from movies";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChannelsByCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The argument is wrapped in % on both sides, so this is a substring match. For example,
        // 'news' also removes 'News' and 'Local news 24', since SQLite's LIKE ignores ASCII case
        // by default. A NULL argument turns the pattern into NULL, and then no row is deleted.
        final String _query = "DELETE FROM channels WHERE category LIKE '%' || ? || '%'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes only the movies table. The channels table also has a positionMs column, which
        // this statement never changes.
        final String _query = "UPDATE movies Set positionMs = ? WHERE uid = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If any row fails, endTransaction runs without
  // success having been marked, and every row of this call is rolled back. For example, three
  // channels where the second one fails leave none of the three stored.
  @Override
  public void insertChannels(final List<ChannelData> channels) {
    // Room's guard against running this blocking call from inside a suspending transaction; it
    // throws instead of going ahead.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelData.insert(channels);
      // Success is marked only after the insert returns. Anything thrown before this line makes
      // endTransaction roll back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A single-row upsert with the same nullif and OR REPLACE rules. The method returns nothing, so
  // a key that the database picks for uid 0 is not reported back to the caller.
  @Override
  public void insertChannel(final ChannelData channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelData.insert(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the name before the transaction begins. A NULL name binds NULL, and since name = NULL is
  // never true in SQL, no row changes.
  @Override
  public void markChannelFavorite(final String channelName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
    int _argIndex = 1;
    if (channelName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, inside finally, so it goes back for
      // reuse even when the update throws.
      __preparedStmtOfSetFavorite.release(_stmt);
    }
  }

  // Mirror of markChannelFavorite: writes 0 to every row with this name. NULL names match no row.
  @Override
  public void unmarkChannelFavorite(final String channelName) {
    // The same check, acquire, bind, transaction and release order as markChannelFavorite, so a
    // change to one should be mirrored in the other.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavorite.acquire();
    int _argIndex = 1;
    if (channelName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFavorite.release(_stmt);
    }
  }

  // The value called position is written into last_source of every channel row with this name. For
  // example, updateLastSource("A", 2) sets last_source to 2 on all rows named A and leaves other
  // rows alone.
  @Override
  public void updateLastSource(final String channelName, final int position) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSource.acquire();
    int _argIndex = 1;
    // Bind order follows the placeholders in the SQL: the value at 1, the name at 2.
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
    if (channelName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastSource.release(_stmt);
    }
  }

  @Override
  public List<ChannelData> getAllChannels() {
    // Ordered by name with SQLite's default ordering, where NULL names come first. Without rows
    // the method returns an empty list, not null.
    final String _sql = "SELECT * FROM channels order by name ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the plain cursor rather than a copied one, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. A column missing from the result
      // throws IllegalArgumentException instead of filling the wrong field.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "positionMs");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfDrmLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_license_url");
      final int _cursorIndexOfDrmHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_headers");
      final int _cursorIndexOfDrmScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_scheme");
      final int _cursorIndexOfTemporada = CursorUtil.getColumnIndexOrThrow(_cursor, "temporada");
      final int _cursorIndexOfLastSource = CursorUtil.getColumnIndexOrThrow(_cursor, "last_source");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      // getCount sizes the list up front, so rows are only appended afterwards.
      final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelData _item;
        _item = new ChannelData();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.logo = _cursor.getString(_cursorIndexOfLogo);
        // The null check keeps a missing position apart from 0, which getLong would return for a
        // NULL value.
        if (_cursor.isNull(_cursorIndexOfPositionMs)) {
          _item.positionMs = null;
        } else {
          _item.positionMs = _cursor.getLong(_cursorIndexOfPositionMs);
        }
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.uri = _cursor.getString(_cursorIndexOfUri);
        _item.drmLicenseUrl = _cursor.getString(_cursorIndexOfDrmLicenseUrl);
        _item.drmHeaders = _cursor.getString(_cursorIndexOfDrmHeaders);
        _item.drmScheme = _cursor.getString(_cursorIndexOfDrmScheme);
        _item.temporada = _cursor.getString(_cursorIndexOfTemporada);
        _item.lastSource = _cursor.getInt(_cursorIndexOfLastSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Any nonzero integer reads as true, while getFavoriteChannels selects only rows holding
        // 1.
        _item.isFavorite = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to Room's pool, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChannelData> getChannelsByCategory(final String category) {
    // Exact match on category, unlike the substring LIKE used by deleteChannelsByCategory. A NULL
    // category returns an empty list, because category = NULL is never true. DISTINCT only drops
    // rows that are equal in every column, uid included, and without ORDER BY the row order is not
    // fixed.
    final String _sql = "SELECT DISTINCT * FROM channels WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "positionMs");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfDrmLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_license_url");
      final int _cursorIndexOfDrmHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_headers");
      final int _cursorIndexOfDrmScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_scheme");
      final int _cursorIndexOfTemporada = CursorUtil.getColumnIndexOrThrow(_cursor, "temporada");
      final int _cursorIndexOfLastSource = CursorUtil.getColumnIndexOrThrow(_cursor, "last_source");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      // Each row becomes a fresh ChannelData, so changing a returned object has no effect on the
      // database until it is written back.
      final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelData _item;
        _item = new ChannelData();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.logo = _cursor.getString(_cursorIndexOfLogo);
        if (_cursor.isNull(_cursorIndexOfPositionMs)) {
          _item.positionMs = null;
        } else {
          _item.positionMs = _cursor.getLong(_cursorIndexOfPositionMs);
        }
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.uri = _cursor.getString(_cursorIndexOfUri);
        _item.drmLicenseUrl = _cursor.getString(_cursorIndexOfDrmLicenseUrl);
        _item.drmHeaders = _cursor.getString(_cursorIndexOfDrmHeaders);
        _item.drmScheme = _cursor.getString(_cursorIndexOfDrmScheme);
        _item.temporada = _cursor.getString(_cursorIndexOfTemporada);
        _item.lastSource = _cursor.getInt(_cursorIndexOfLastSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item.isFavorite = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChannelData> getChannelByUid(final int uid) {
    // Returns a list rather than one object: it is empty when no row has this uid, and callers
    // must check for that before taking an element.
    final String _sql = "SELECT * FROM channels WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "positionMs");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfDrmLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_license_url");
      final int _cursorIndexOfDrmHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_headers");
      final int _cursorIndexOfDrmScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_scheme");
      final int _cursorIndexOfTemporada = CursorUtil.getColumnIndexOrThrow(_cursor, "temporada");
      final int _cursorIndexOfLastSource = CursorUtil.getColumnIndexOrThrow(_cursor, "last_source");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelData _item;
        _item = new ChannelData();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.logo = _cursor.getString(_cursorIndexOfLogo);
        if (_cursor.isNull(_cursorIndexOfPositionMs)) {
          _item.positionMs = null;
        } else {
          _item.positionMs = _cursor.getLong(_cursorIndexOfPositionMs);
        }
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.uri = _cursor.getString(_cursorIndexOfUri);
        _item.drmLicenseUrl = _cursor.getString(_cursorIndexOfDrmLicenseUrl);
        _item.drmHeaders = _cursor.getString(_cursorIndexOfDrmHeaders);
        _item.drmScheme = _cursor.getString(_cursorIndexOfDrmScheme);
        _item.temporada = _cursor.getString(_cursorIndexOfTemporada);
        _item.lastSource = _cursor.getInt(_cursorIndexOfLastSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item.isFavorite = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getChannelCategories() {
    // Each category appears once. If any row has a NULL category, the list holds one null entry,
    // since getString returns null for it. Without ORDER BY, the order of the entries is not
    // fixed.
    final String _sql = "SELECT DISTINCT category FROM channels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getLastSource(final String channelName) {
    // Returns 0 when no row has this name, so a caller cannot tell a missing channel from one
    // whose stored last_source is 0. With several rows of the same name, the first row the cursor
    // yields is used, and without ORDER BY that row is not fixed.
    final String _sql = "SELECT last_source FROM channels WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // At most the first row is read; any further matches are ignored.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches only rows holding exactly 1. That is the only true value that markChannelFavorite and the
  // insert and update adapters ever write.
  @Override
  public List<ChannelData> getFavoriteChannels() {
    // Sorted by name like getAllChannels, so favorites with a NULL name come first.
    final String _sql = "SELECT * FROM channels WHERE is_favorite = 1 order by name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "positionMs");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfDrmLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_license_url");
      final int _cursorIndexOfDrmHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_headers");
      final int _cursorIndexOfDrmScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_scheme");
      final int _cursorIndexOfTemporada = CursorUtil.getColumnIndexOrThrow(_cursor, "temporada");
      final int _cursorIndexOfLastSource = CursorUtil.getColumnIndexOrThrow(_cursor, "last_source");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelData _item;
        _item = new ChannelData();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.logo = _cursor.getString(_cursorIndexOfLogo);
        if (_cursor.isNull(_cursorIndexOfPositionMs)) {
          _item.positionMs = null;
        } else {
          _item.positionMs = _cursor.getLong(_cursorIndexOfPositionMs);
        }
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.uri = _cursor.getString(_cursorIndexOfUri);
        _item.drmLicenseUrl = _cursor.getString(_cursorIndexOfDrmLicenseUrl);
        _item.drmHeaders = _cursor.getString(_cursorIndexOfDrmHeaders);
        _item.drmScheme = _cursor.getString(_cursorIndexOfDrmScheme);
        _item.temporada = _cursor.getString(_cursorIndexOfTemporada);
        _item.lastSource = _cursor.getInt(_cursorIndexOfLastSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item.isFavorite = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs in its own transaction; movies are left untouched and the number of deleted rows is not
  // returned.
  @Override
  public void deleteAllChannels() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChannels.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChannels.release(_stmt);
    }
  }

  // Same pattern as deleteAllChannels, applied to movies only.
  @Override
  public void deleteAllMovies() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMovies.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMovies.release(_stmt);
    }
  }

  // Removes every channel whose category contains the argument. The row count from
  // executeUpdateDelete is discarded, so callers learn nothing about how many were removed.
  @Override
  public void deleteChannelsByCategory(final String category) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChannelsByCategory.acquire();
    int _argIndex = 1;
    if (category == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChannelsByCategory.release(_stmt);
    }
  }

  @Override
  public int countChannels() {
    // count(*) always yields exactly one row, so the 0 fallback below is only reached if the
    // cursor is unexpectedly empty.
    final String _sql = "SELECT count(*) FROM channels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getMovieCategories() {
    // Distinct movie categories, with a NULL category showing up as a single null entry and no
    // fixed order.
    final String _sql = "SELECT DISTINCT category FROM movies";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All-or-nothing like insertChannels. A MovieData with uid 0 receives a key chosen by the
  // database, and an existing uid replaces its row.
  @Override
  public void insertMovies(final List<MovieData> movies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMovieData.insert(movies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MovieData> getMoviesByCategory(final String category) {
    // Exact category match on movies. A NULL category returns an empty list, and the rows come
    // back in no fixed order.
    final String _sql = "SELECT DISTINCT * FROM movies WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "positionMs");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfDrmLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_license_url");
      final int _cursorIndexOfDrmHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_headers");
      final int _cursorIndexOfDrmScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_scheme");
      final int _cursorIndexOfTemporada = CursorUtil.getColumnIndexOrThrow(_cursor, "temporada");
      final int _cursorIndexOfLastSource = CursorUtil.getColumnIndexOrThrow(_cursor, "last_source");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      // Rows become MovieData objects read column for column in the same layout the movie adapter
      // writes.
      final List<MovieData> _result = new ArrayList<MovieData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovieData _item;
        _item = new MovieData();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.logo = _cursor.getString(_cursorIndexOfLogo);
        if (_cursor.isNull(_cursorIndexOfPositionMs)) {
          _item.positionMs = null;
        } else {
          _item.positionMs = _cursor.getLong(_cursorIndexOfPositionMs);
        }
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.uri = _cursor.getString(_cursorIndexOfUri);
        _item.drmLicenseUrl = _cursor.getString(_cursorIndexOfDrmLicenseUrl);
        _item.drmHeaders = _cursor.getString(_cursorIndexOfDrmHeaders);
        _item.drmScheme = _cursor.getString(_cursorIndexOfDrmScheme);
        _item.temporada = _cursor.getString(_cursorIndexOfTemporada);
        _item.lastSource = _cursor.getInt(_cursorIndexOfLastSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item.isFavorite = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChannelData> getAllMovies() {
    // Reads the movies table, ordered by name, into ChannelData objects filled from the same
    // twelve columns as every other read.
    final String _sql = "SELECT * FROM movies order by name ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "positionMs");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfDrmLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_license_url");
      final int _cursorIndexOfDrmHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_headers");
      final int _cursorIndexOfDrmScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_scheme");
      final int _cursorIndexOfTemporada = CursorUtil.getColumnIndexOrThrow(_cursor, "temporada");
      final int _cursorIndexOfLastSource = CursorUtil.getColumnIndexOrThrow(_cursor, "last_source");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final List<ChannelData> _result = new ArrayList<ChannelData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelData _item;
        _item = new ChannelData();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.logo = _cursor.getString(_cursorIndexOfLogo);
        if (_cursor.isNull(_cursorIndexOfPositionMs)) {
          _item.positionMs = null;
        } else {
          _item.positionMs = _cursor.getLong(_cursorIndexOfPositionMs);
        }
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.uri = _cursor.getString(_cursorIndexOfUri);
        _item.drmLicenseUrl = _cursor.getString(_cursorIndexOfDrmLicenseUrl);
        _item.drmHeaders = _cursor.getString(_cursorIndexOfDrmHeaders);
        _item.drmScheme = _cursor.getString(_cursorIndexOfDrmScheme);
        _item.temporada = _cursor.getString(_cursorIndexOfTemporada);
        _item.lastSource = _cursor.getInt(_cursorIndexOfLastSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item.isFavorite = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getMoviePosition(final int uid) {
    // Returns null both when no movie has this uid and when the stored positionMs is NULL. Only a
    // non-null result is a stored position.
    final String _sql = "SELECT positionMs FROM movies WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        // isNull is checked first, because getLong would turn a NULL value into 0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A null position writes NULL, which getMoviePosition then reports as null. A uid with no row
  // changes nothing and raises no error. The binding follows the SQL order, position at 1 and uid
  // at 2.
  @Override
  public void updatePosition(final Long position, final int uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePosition.acquire();
    int _argIndex = 1;
    if (position == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, position);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePosition.release(_stmt);
    }
  }

  @Override
  public List<MovieData> getMovieByUid(final int uid) {
    // Returns a list of MovieData that is empty when no movie has this uid, the same shape as
    // getChannelByUid.
    final String _sql = "SELECT * FROM movies WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "positionMs");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfDrmLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_license_url");
      final int _cursorIndexOfDrmHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_headers");
      final int _cursorIndexOfDrmScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "drm_scheme");
      final int _cursorIndexOfTemporada = CursorUtil.getColumnIndexOrThrow(_cursor, "temporada");
      final int _cursorIndexOfLastSource = CursorUtil.getColumnIndexOrThrow(_cursor, "last_source");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final List<MovieData> _result = new ArrayList<MovieData>(_cursor.getCount());
      // One MovieData per row, with positionMs kept null for a NULL column and isFavorite true for
      // any nonzero value.
      while(_cursor.moveToNext()) {
        final MovieData _item;
        _item = new MovieData();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.logo = _cursor.getString(_cursorIndexOfLogo);
        if (_cursor.isNull(_cursorIndexOfPositionMs)) {
          _item.positionMs = null;
        } else {
          _item.positionMs = _cursor.getLong(_cursorIndexOfPositionMs);
        }
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.uri = _cursor.getString(_cursorIndexOfUri);
        _item.drmLicenseUrl = _cursor.getString(_cursorIndexOfDrmLicenseUrl);
        _item.drmHeaders = _cursor.getString(_cursorIndexOfDrmHeaders);
        _item.drmScheme = _cursor.getString(_cursorIndexOfDrmScheme);
        _item.temporada = _cursor.getString(_cursorIndexOfTemporada);
        _item.lastSource = _cursor.getInt(_cursorIndexOfLastSource);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item.isFavorite = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
