package com.ac.englishtogujratitranslater.model;

import java.io.Serializable;

/**
 * One dictionary entry. HindiWord holds the Gujarati meaning.
 */
public class ListItem implements Serializable {
    public String EnglishWord;
    public String HindiWord;

    public ListItem(String englishWord, String hindiWord) {
        EnglishWord = englishWord;
        HindiWord = hindiWord;
    }
}
