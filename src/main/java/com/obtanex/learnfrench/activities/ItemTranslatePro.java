/*
 * Holds a title string and an int image value, both set once by the constructor and only read
 * afterwards.
 */
package com.obtanex.learnfrench.activities;

public class ItemTranslatePro {

    private String titulo;
    private int imagen;

    public ItemTranslatePro(String tit, int im) {
        titulo = tit;
        imagen = im;
    }

    public String getTitulo() {
        return titulo;
    }

    public int getImagen() {
        return imagen;
    }
}
