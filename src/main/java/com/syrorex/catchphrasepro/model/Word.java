/*
 * An immutable pair of a row id and its text, built by WordDatabase.getAllWords and read through
 * two getters.
 */
package com.syrorex.catchphrasepro.model;

/**
 * A custom word and the id of its row in WordDatabase.
 */
public class Word {

    private int id;
    private String word;

    public Word(int id, String word){
        this.id = id;
        this.word = word;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

}
