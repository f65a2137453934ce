/*
 * Holds four perfil strings, perfil1 to perfil4, each with its own getter and setter. The objects
 * can be built empty and filled later through the setters, or built with all four values at once.
 */
package com.solveno.dvex.clientes.model;

public class Limiter {
    private String perfil1;
    private String perfil2;
    private String perfil3;
    private String perfil4;

    /**
     * Leaves all four perfil fields null.
     */
    public Limiter(){}

    public Limiter(String perfil1, String perfil2, String perfil3, String perfil4) {
        this.perfil1 = perfil1;
        this.perfil2 = perfil2;
        this.perfil3 = perfil3;
        this.perfil4 = perfil4;
    }

    public String getPerfil1() {
        return perfil1;
    }

    public String getPerfil2() {
        return perfil2;
    }

    public String getPerfil3() {
        return perfil3;
    }

    public String getPerfil4() {
        return perfil4;
    }

    public void setPerfil1(String perfil1) {
        this.perfil1 = perfil1;
    }

    public void setPerfil2(String perfil2) {
        this.perfil2 = perfil2;
    }

    public void setPerfil3(String perfil3) {
        this.perfil3 = perfil3;
    }

    public void setPerfil4(String perfil4) {
        this.perfil4 = perfil4;
    }
}
