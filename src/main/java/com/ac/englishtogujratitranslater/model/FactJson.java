/*
 * Gson fills the private fields by reflection, so the field names must match the JSON keys facts
 * and data.
 */
package com.ac.englishtogujratitranslater.model;

import java.util.List;

/**
 * Gson model of assets/facts.json: {"facts": [{"data": "..."}]}.
 */
public class FactJson {
    /**
     * Stays null when the JSON has no facts key.
     */
    private List<Fact> facts;

    public List<Fact> getFacts() {
        return facts;
    }

    public static class Fact {
        private String data;

        public String getData() {
            return data;
        }
    }
}
