/*
 * Base quiz screen: it shows one question, checks the typed text against the stored answer, shows
 * a toast with the verdict and passes the verdict to onAnswered. Subclasses change the questions
 * by overriding nextQuestion and the flow by overriding onAnswered. Both reach the screen through
 * ask, which sets the expected answer and clears the input.
 */
package com.syrenex.learnMath.ui;

import android.os.Bundle;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;

import com.learnapp.core.model.LearnModel;
import com.learnapp.core.utils.AppUtils;
import com.syrenex.learnMath.R;

public class LearnQuizActivity extends AppCompatActivity {

    public int tableNumber = 1, multiplier, answer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity(this);
        setContentView(R.layout.activity_quiz);
        EditText answerInput = findViewById(R.id.edit_answer);
        findViewById(R.id.btn_check).setOnClickListener(view -> {
            String text = answerInput.getText().toString().trim();
            // Blank or whitespace-only input is ignored, with no toast and no call to onAnswered.
            if (!text.isEmpty()) {
                boolean right = text.equals(String.valueOf(answer));
                Toast.makeText(this, right ? R.string.right : R.string.wrong, Toast.LENGTH_SHORT).show();
                onAnswered(right);
            }
        });
        LearnModel learnModel = AppUtils.getLearnModel(this);
        if (learnModel != null) {
            tableNumber = learnModel.tableNumber;
            multiplier = learnModel.pageIndex;
        }
        nextQuestion();
    }

    public void nextQuestion() {
        // Cycles through 1 to 10: a loaded pageIndex of 9 asks × 10, and after 10 comes 1.
        multiplier = multiplier % 10 + 1;
        ask(tableNumber + " × " + multiplier, tableNumber * multiplier);
    }

    public void ask(String question, int answer) {
        this.answer = answer;
        ((TextView) findViewById(R.id.text_question)).setText(question + " = ?");
        ((EditText) findViewById(R.id.edit_answer)).setText("");
    }

    public void onAnswered(boolean right) {
        // A wrong answer leaves the same question on screen.
        if (right) {
            nextQuestion();
        }
    }
}
