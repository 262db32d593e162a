/*
 * Table number and page index, saved and loaded through AppUtils as JSON.
 */
package com.learnapp.core.model;

public class LearnModel {
    public int tableNumber;
    public int pageIndex;
}
