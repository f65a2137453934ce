/*
 * Mutable holder for one catalog entry: a name, an icon, a stream URI, DRM scheme and license
 * values, and a temporada JSON array. The constructor fills seven fields; itemId, id, imageUrl and
 * drm_uri_dua keep their defaults (null, or 0 for id) until they are set.
 */
package com.solveno.dvex.clientes.model;

import org.json.JSONArray;

public class CategoryItem {
    public  String name;
    public  String icon;
    public  String uri;
    public  String drm_license_url;
    /**
     * The only private field, reachable solely through getTemporada and setTemporada. The array is
     * kept by reference, so later changes the caller makes to it also show up here.
     */
    private JSONArray temporada;
    public  String drm_scheme;
    public  String drm_license_dua;
    /**
     * Integer rather than int, so it stays null until set, unlike id, which starts at 0.
     */
    public  Integer itemId;
    public  int id;
    /**
     * Has no getter or setter and is reachable only as a public field.
     */
    public  String drm_uri_dua;
    /**
     * Holds an Integer, not a string, despite its name.
     */
    public  Integer imageUrl;
    /**
     * Any field not among these parameters keeps its default value.
     */
    public CategoryItem(String name, String icon, String uri, String drm_license_url, JSONArray temporada, String drm_scheme, String drm_license_dua) {
        this.name = name;
        this.icon = icon;
        this.uri = uri;
        this.drm_license_url = drm_license_url;
        this.temporada = temporada;
        this.drm_scheme = drm_scheme;
        this.drm_license_dua = drm_license_dua;
    }

    public String getDrm_license_dua() {
        return drm_license_dua;
    }

    public String getDrm_license_url() {
        return drm_license_url;
    }

    public String getDrm_scheme() {
        return drm_scheme;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public Integer getImageUrl() {
        return imageUrl;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public JSONArray getTemporada() {
        return temporada;
    }

    public String getUri() {
        return uri;
    }

    public void setDrm_license_dua(String drm_license_dua) {
        this.drm_license_dua = drm_license_dua;
    }

    public void setDrm_license_url(String drm_license_url) {
        this.drm_license_url = drm_license_url;
    }

    public void setDrm_scheme(String drm_scheme) {
        this.drm_scheme = drm_scheme;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(Integer imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTemporada(JSONArray temporada) {
        this.temporada = temporada;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
