/*
 * The chosen topic's key and title, kept in preferences as JSON.
 */
package com.learnapp.core.model;

public class TestSet {
    public int key;
    public String title;
}
