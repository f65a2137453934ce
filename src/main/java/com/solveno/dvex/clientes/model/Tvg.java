/*
 * Public url, id and name strings; IptvStation keeps one of these in its tvg field.
 */
package com.solveno.dvex.clientes.model;

public class Tvg {
    public String url;
    public String id;
    public String name;
}
