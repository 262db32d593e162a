/*
 * Home screen. One button makes sure a LearnModel is saved and then opens the table-learning
 * screen. Each topic in the list is saved as both a TestSet and a ResultSummary before the level
 * screen opens.
 */
package com.syrenex.learnMath.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.learnapp.core.model.*;
import com.learnapp.core.utils.AppUtils;
import com.syrenex.learnMath.R;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity(this);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_learn_table).setOnClickListener(view -> {
            if (AppUtils.getLearnModel(this) == null) {
                AppUtils.saveLearnModel(this, new LearnModel());
            }
            startActivity(new Intent(this, LearnTableActivity.class));
        });
        ((ListView) findViewById(R.id.list_topics)).setOnItemClickListener((parent, view, position, id) -> {
            TestSet topic = new TestSet();
            ResultSummary unit = new ResultSummary();
            // The list position becomes the key, which picks the operation in LevelQuizActivity;
            // the tests expect position 3 to be Division.
            topic.key = unit.key = position;
            topic.title = unit.title = parent.getItemAtPosition(position).toString();
            AppUtils.saveTestSet(this, topic);
            AppUtils.saveResultSummary(this, unit);
            startActivity(new Intent(this, LevelActivity.class));
        });
    }

    public static void rateApp(Activity activity) {
        // Opens the store link with ACTION_VIEW.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.storeLink(activity))));
    }
}
