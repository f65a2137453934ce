/*
 * Room data-access interface for two tables, channels and movies, offering bulk inserts, reads
 * sorted by name or filtered by uid or category, category lists, and deletes. Channels are
 * addressed by name for favorite flags and the last source used, and by uid for lookup. Movies are
 * addressed by uid for lookup and for the saved playback position in milliseconds.
 */
package app.channel.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.solveno.dvex.clientes.db.ChannelData;
import com.solveno.dvex.clientes.db.MovieData;

import java.util.List;

@Dao
public interface MediaDao {

    // Canales
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChannel(ChannelData channel);

    /**
     * With REPLACE, a row that conflicts with an existing one is overwritten instead of failing
     * the insert, so reloading the same list updates rows in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChannels(List<ChannelData> channels);

    /** Marca el canal con ese nombre como favorito */
    @Query("UPDATE channels Set is_favorite = 1 WHERE name = :name")
    void markChannelFavorite( String name);

    /** Quita el canal con ese nombre de favoritos */
    @Query("UPDATE channels Set is_favorite = 0 WHERE name = :name")
    void unmarkChannelFavorite( String name);

    /** Actualiza el last_source del canal */
    @Query("UPDATE channels Set last_source = :source WHERE name = :name")
    void updateLastSource( String name, int source);

    /** Obtiene los canales favoritos */
    @Query("SELECT * FROM channels WHERE is_favorite = 1 order by name")
    List<ChannelData> getFavoriteChannels();

    /** Obtiene el último source usado para ese canal */
    @Query("SELECT last_source FROM channels WHERE name = :name")
    int getLastSource( String name);

    /**
     * Counts every channel row, favorites included.
     */
    @Query("SELECT count(*) FROM channels")
    int countChannels();

    /**
     * Sorting by name keeps list order stable across reloads.
     */
    @Query("SELECT * FROM channels order by name ")
    List<ChannelData> getAllChannels();

    /**
     * Returns a list, which is empty when no row has that uid.
     */
    @Query("SELECT * FROM channels WHERE uid = :uids")
    List<ChannelData> getChannelByUid( int uids);

    /**
     * LIKE with '%' on both sides deletes on a substring match: "Sport" removes "Sports HD" and
     * "eSport" too. An empty string becomes '%%', which matches every non-null category.
     */
    @Query("DELETE FROM channels WHERE category LIKE '%' || :category || '%'")
    void deleteChannelsByCategory( String category);


    /**
     * Unlike the delete above, this matches the category exactly.
     */
    @Query("SELECT DISTINCT * FROM channels WHERE category = :category")
    List<ChannelData> getChannelsByCategory( String category);

    /**
     * Yields one entry per distinct category value.
     */
    @Query("SELECT DISTINCT category FROM channels")
    List<String> getChannelCategories();

    @Query("delete from channels")
    void deleteAllChannels();

    // Películas
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMovies(List<MovieData> movies);

    /**
     * Clears only the movies table; channels are untouched.
     */
    @Query("delete from movies")
    void deleteAllMovies();

    @Query("SELECT * FROM movies order by name ")
    List<ChannelData> getAllMovies();

    @Query("SELECT * FROM movies WHERE uid = :uids")
    List<MovieData> getMovieByUid( int uids);

    /**
     * Exact category match, as with channels.
     */
    @Query("SELECT DISTINCT * FROM movies WHERE category = :category")
    List<MovieData> getMoviesByCategory( String category);


    /**
     * Distinct movie categories, independent of the channel categories.
     */
    @Query("SELECT DISTINCT category FROM movies")
    List<String> getMovieCategories();

    /** Actualiza la posición de la película */
    @Query("UPDATE movies Set positionMs = :positionMs WHERE uid = :uids")
    void updatePosition( Long positionMs, int uids);

    /** Obtiene la posición de la película */
    @Query("SELECT positionMs FROM movies WHERE uid = :uids")
    Long getMoviePosition( int uids);


}
