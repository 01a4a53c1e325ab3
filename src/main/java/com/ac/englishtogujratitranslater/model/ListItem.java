/*
 * A plain data holder that screens pass to each other as a Serializable intent extra; the detail
 * screen reads it under the key word.
 */
package com.ac.englishtogujratitranslater.model;

import java.io.Serializable;

/**
 * One dictionary entry: an English word and its Gujarati meaning.
 */
public class ListItem implements Serializable {
    /**
     * The adapter, the repository and the detail screen read these public fields directly; the
     * class has no getters.
     */
    public String EnglishWord;
    public String GujaratiWord;

    public ListItem(String englishWord, String gujaratiWord) {
        EnglishWord = englishWord;
        GujaratiWord = gujaratiWord;
    }
}
