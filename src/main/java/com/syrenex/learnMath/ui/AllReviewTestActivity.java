/*
 * Quizzes a random table from 1 to 20; the random multiplier of 0 to 9 becomes 1 to 10 in the
 * parent's nextQuestion.
 */
package com.syrenex.learnMath.ui;

public class AllReviewTestActivity extends LearnQuizActivity {

    @Override
    public void nextQuestion() {
        tableNumber = (int) (Math.random() * 20) + 1;
        multiplier = (int) (Math.random() * 10);
        super.nextQuestion();
    }
}
