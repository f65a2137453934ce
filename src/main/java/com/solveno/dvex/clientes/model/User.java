/*
 * Account record with ids, email and phone, three Long time values, a username and password,
 * categoria, cuenta and planes strings, and a recordar flag. Four constructors fill different
 * subsets of the fields, and the setters fill the rest. Any field that is never set stays null,
 * except recordar, which defaults to false.
 */
package com.solveno.dvex.clientes.model;

public class User {
    private String id;
    private String idv;
    private String email;
    private String tell;
    /**
     * The three time values are Long, not long, so each one stays null until it is set.
     */
    private Long fechaCreacion;
    private Long fechaDuracion;
    private Long ultimaConexion;
    private String username;
    private String password;
    private String categoria;
    private String cuenta;
    private String planes;
    /**
     * Primitive boolean, so it is false by default and can never be null.
     */
    private boolean recordar;



    /**
     * Leaves every reference field null and recordar false.
     */
    public User(){}

    /**
     * Objects built this way return null from getUsername.
     */
    public User(boolean recordar, String email, String password, String id) {
        // Only these four fields are set here; idv, tell, the three time values, categoria, cuenta
        // and planes also stay null.
        this.id = id;
        this.recordar = recordar;
        this.email = email;
        this.password = password;
    }

    /**
     * Sets every field except recordar, which stays false.
     */
    public User(String id, String idv, String email, String tell, Long fechaCreacion, Long fechaDuracion, Long ultimaConexion, String username, String password, String categoria, String cuenta, String planes) {
        this.id = id;
        this.idv = idv;
        this.email = email;
        this.tell = tell;
        this.fechaCreacion = fechaCreacion;
        this.fechaDuracion = fechaDuracion;
        this.ultimaConexion = ultimaConexion;
        this.username = username;
        this.password = password;
        this.categoria = categoria;
        this.cuenta = cuenta;
        this.planes = planes;
    }

    /**
     * Sets planes only; every other reference field stays null and recordar stays false.
     */
    public User(String planes) {
        this.planes = planes;
    }

    public String getCategoria() {
        return categoria;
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

    public Long getFechaDuracion() {
        return fechaDuracion;
    }

    public String getId() {
        return id;
    }

    public String getIdv() {
        return idv;
    }

    public String getPassword() {
        return password;
    }

    public String getPlanes() {
        return planes;
    }

    /**
     * The boolean getter is named getRecordar, not isRecordar, which matches the getter in
     * Vendedor.
     */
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

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFechaCreacion(Long fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    public void setFechaDuracion(Long fechaDuracion) {
        this.fechaDuracion = fechaDuracion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdv(String idv) {
        this.idv = idv;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlanes(String planes) {
        this.planes = planes;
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
