/*
 * Account bean alike in shape to User, but it adds creditos and login and has no fechaDuracion or
 * planes. It declares no constructor, so objects come from the implicit no-arg one and every field
 * is filled through setters. Until a field is set, it holds null, except creditos, which is 0, and
 * recordar, which is false.
 */
package com.solveno.dvex.clientes.model;

public class Vendedor {
    private String categoria;
    /**
     * Primitive long, so it starts at 0 and can never be null, unlike the Long time fields.
     */
    private long creditos;
    private String cuenta;
    private String email;
    /**
     * Long, so it stays null until set.
     */
    private Long fechaCreacion;
    private String id;
    private String idv;
    /**
     * A field separate from username; each has its own getter and setter.
     */
    private String login;
    private String password;
    private boolean recordar;
    private String tell;
    private Long ultimaConexion;
    private String username;

    public String getCategoria() {
        return categoria;
    }

    public long getCreditos() {
        return creditos;
    }

    public String getCuenta() {
        return cuenta;
    }

    public String getEmail() {
        return email;
    }

    public Long getFechaCreacion() {
        return fechaCreacion;
    }

    public String getId() {
        return id;
    }

    public String getIdv() {
        return idv;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public boolean getRecordar() {
        return recordar;
    }

    public String getTell() {
        return tell;
    }

    public Long getUltimaConexion() {
        return ultimaConexion;
    }

    public String getUsername() {
        return username;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    /**
     * Stores any long as given, including a negative value; nothing here checks the range.
     */
    public void setCreditos(long creditos) {
        this.creditos = creditos;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFechaCreacion(Long fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdv(String idv) {
        this.idv = idv;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRecordar(boolean recordar) {
        this.recordar = recordar;
    }

    public void setTell(String tell) {
        this.tell = tell;
    }

    public void setUltimaConexion(Long ultimaConexion) {
        this.ultimaConexion = ultimaConexion;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
