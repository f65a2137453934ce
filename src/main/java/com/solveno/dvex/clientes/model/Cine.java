/*
 * Bean for one stream entry with a title, logo, URL, group and DRM values. Several accessors use
 * names that differ from their fields: getTitle/setTitle use name, getLogo/setLogo use icon,
 * getUrl/setUrl use uri, getLicencia/setLicencia use drm_license_url, and getScheme/setScheme use
 * drm_scheme. getCardImageURI parses the logo string into a URI.
 */
package com.solveno.dvex.clientes.model;

import java.net.URI;
import java.net.URISyntaxException;

public class Cine {
    private int id;
    private String name;
    private String icon;
    private String uri;
    private String grupo;
    private String drm_license_url;
    private String drm_scheme;

    public int getId() {
        return id;
    }

    /**
     * Returns null when the logo string is not valid URI syntax, because the exception is caught
     * and ignored, so callers must handle a null result.
     */
    public URI getCardImageURI() {
        URI imgURI = null;
        try {
            imgURI = new URI(getLogo());
        } catch (URISyntaxException e) {

        }
        return  imgURI;
    }

    public String getGrupo() {
        return grupo;
    }


    public String getTitle() {
        return name;
    }

    public String getLogo() {
        return icon;
    }

    public String getUrl() {
        return uri;
    }

    public String getLicencia(){
        return drm_license_url;
    }

    public String getScheme(){
        return drm_scheme;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }


    public void setTitle(String name) {
        this.name = name;
    }

    /**
     * The value passed as baseUrl is stored in icon and read back through getLogo.
     */
    public void setLogo(String baseUrl) {
       this.icon = baseUrl;
    }

    public void setUrl(String uri) {
      this.uri=uri;
    }

    public void setLicencia(String license) {
       this.drm_license_url = license;
    }

    public void setScheme(String scheme) {
       this.drm_scheme = scheme;
    }

}
