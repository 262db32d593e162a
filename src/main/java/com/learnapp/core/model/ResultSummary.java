/*
 * The chosen unit's key, title and level, kept in preferences as JSON.
 */
package com.learnapp.core.model;

public class ResultSummary {
    public int key;
    public String title;
    public int level;
}
