/*
 * Public-field stream record that includes a nested Tvg; here temporada is a plain String, not a
 * JSON array.
 */
package com.solveno.dvex.clientes.model;

public class IptvStation {
    public  String name;
    public  String temporada;
    public  String icon;
    public  String uri;
    public  String category;
    public  String drm_scheme;
    public  String drm_license_url;
    public  String drm_headers;
    public  Tvg tvg;
}
