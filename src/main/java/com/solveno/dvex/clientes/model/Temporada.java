package com.solveno.dvex.clientes.model;

/**
 * One season entry of a series movie: the movie's uid and title, and the season's name, stream
 * address, picture and time text.
 */
public class Temporada {
    public int uid;
    public String titulo;
    public String name;
    public String uri;
    public String icon;
    public String time;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getIcon() {
        return icon;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
