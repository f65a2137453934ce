/*
 * Room entity for the movies table. It has the same columns as the channels entity, each public
 * field mapped to its @ColumnInfo name.
 */
package com.solveno.dvex.clientes.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the `movies` table, written and read by app.channel.db.ChannelMovieDaoImpl.
 */
@Entity(tableName = "movies")
public class MovieData {
    /**
     * When autoGenerate is set, a uid of 0 on insert is treated as unset, and SQLite picks the row
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "logo")
    public String logo;
    /**
     * This boxed Long may be null, while lastSource and isFavorite fall back to 0 and false.
     */
    @ColumnInfo(name = "positionMs")
    public Long positionMs;
    @ColumnInfo(name = "category")
    public String category;
    @ColumnInfo(name = "uri")
    public String uri;
    @ColumnInfo(name = "drm_license_url")
    public String drmLicenseUrl;
    @ColumnInfo(name = "drm_headers")
    public String drmHeaders;
    @ColumnInfo(name = "drm_scheme")
    public String drmScheme;
    @ColumnInfo(name = "temporada")
    public String temporada;
    @ColumnInfo(name = "last_source")
    public int lastSource;
    @ColumnInfo(name = "is_favorite")
    public boolean isFavorite;
}
