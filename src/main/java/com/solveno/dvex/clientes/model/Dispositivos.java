/*
 * One device record made of a number, a time string, a device description, a location and a uid.
 * The constructor sets all five fields, and each field also has its own getter and setter.
 */
package com.solveno.dvex.clientes.model;

public class Dispositivos {
    private int num;
    private String Time;
    private String Dispositivo;
    private String ubicacion;
    private String uid;

    public Dispositivos(int num, String time, String dispositivo, String ubicacion, String uid) {
        this.num = num;
        this.ubicacion = ubicacion;
        this.uid = uid;
        // The fields Time and Dispositivo differ in case from the parameters time and dispositivo,
        // so they need no this. prefix; the other three share their parameter names and do.
        Time = time;
        Dispositivo = dispositivo;
    }

    public String getDispositivo() {
        return Dispositivo;
    }

    public int getNum() {
        return num;
    }

    public String getTime() {
        return Time;
    }

    public String getUbicacion() {
        return ubicacion;
    }

    public String getUid() {
        return uid;
    }

    public void setDispositivo(String dispositivo) {
        Dispositivo = dispositivo;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setUbicacion(String ubicacion) {
        this.ubicacion = ubicacion;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
