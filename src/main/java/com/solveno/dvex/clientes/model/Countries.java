/*
 * Plain pair of a country code and its display name.
 */
package com.solveno.dvex.clientes.model;

public class Countries {
    public String code;
    public String name;
}
