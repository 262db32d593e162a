/*
 * Runs one twenty-question level and stores its result. Right and wrong answers are counted; after
 * the twentieth answer, the score and counts are written to the level's row, the next level is
 * unlocked and the level screen opens again.
 */
package com.syrenex.learnMath.ui;

import android.content.Intent;
import android.os.Bundle;

import com.learnapp.core.database.DatabaseAccess;
import com.learnapp.core.model.ResultSummary;
import com.learnapp.core.utils.AppUtils;

// Level L asks L op k for k = 1 to 20; the unit's key picks the op.
public class LevelQuizActivity extends LearnQuizActivity {

    public ResultSummary unitInfo;
    public int questionNo, rightCount, wrongCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Loaded before super.onCreate, because the parent asks the first question there and
        // nextQuestion reads unitInfo.
        unitInfo = AppUtils.getResultSummary(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void nextQuestion() {
        int level = unitInfo.level, k = ++questionNo;
        // For level 1 and k 1 these read 1 + 1, 2 − 1, 1 × 1 and 1 ÷ 1, and each answer sits in
        // the same slot of answers: 2, 1, 1, 1.
        String[] questions = {level + " + " + k, (level + k) + " − " + k, level + " × " + k, level * k + " ÷ " + k};
        int[] answers = {level + k, level, level * k, level};
        ask(questions[unitInfo.key], answers[unitInfo.key]);
    }

    @Override
    public void onAnswered(boolean right) {
        rightCount += right ? 1 : 0;
        wrongCount += right ? 0 : 1;
        // Unlike the parent, a wrong answer also moves on to the next question.
        if (questionNo < 20) {
            nextQuestion();
            return;
        }
        DatabaseAccess database = DatabaseAccess.getInstance(this);
        database.open();
        String where = " where topic_key = ? and unit_key = ? and level_no = ?";
        Object topic = AppUtils.getTestSet(this).key, unit = unitInfo.key;
        database.db.execSQL("update levels set score = ?, right_count = ?, wrong_count = ?" + where,
                new Object[]{rightCount, rightCount, wrongCount, topic, unit, unitInfo.level});
        database.db.execSQL("update levels set unlocked = 1" + where, new Object[]{topic, unit, unitInfo.level + 1});
        database.close();
        startActivity(new Intent(this, LevelActivity.class));
    }
}
