/*
 * A levels-table row: score, keys, number, right and wrong counts, unlock flag.
 */
package com.learnapp.core.model;

public class Level {
    public int score;
    public String topicKey;
    public String unitKey;
    public int levelNo;
    public int rightCount;
    public int wrongCount;
    public int unlocked;
}
