/*
 * Lists the levels of one unit within one topic as a three-column grid. The unit and topic come
 * from the ResultSummary and TestSet saved through AppUtils, and their keys select rows from the
 * level table. When no rows exist for that pair yet, LevelInitTask inserts 30 of them on a
 * background thread and then loads the grid. Tapping a level saves its number into the summary and
 * opens the activity that AppUtils.getActivityClass picks for it. The options menu offers share,
 * rate, review test and feedback.
 */
package com.syrenex.learnMath.ui;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.learnapp.core.adapter.LevelAdapter;
import com.learnapp.core.database.DatabaseAccess;
import com.learnapp.core.model.TestSet;
import com.learnapp.core.model.Level;
import com.learnapp.core.model.ResultSummary;
import com.learnapp.core.utils.AppUtils;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.syrenex.learnMath.R;
import com.syrenex.learnMath.utils.CenteredToolbar;

import java.util.ArrayList;
import java.util.List;

public class LevelActivity extends AppCompatActivity implements LevelAdapter.OnLevelClickListener{

    public RecyclerView levelList;
    public TestSet topicInfo;
    public ResultSummary unitInfo;
    public List<Level> levelItems;
    public DatabaseAccess database;
    public ProgressDialog progressDialog;
    public TextView  headerText,totalQuestionsText,totalSetsText;
    public AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity(this);
        setContentView(R.layout.activity_level);

        // Both saved objects must be present, because their title and key fields are read below
        // without null checks.
        unitInfo = AppUtils.getResultSummary(this);
        topicInfo = AppUtils.getTestSet(this);

        CenteredToolbar toolbar = findViewById(R.id.toolbar);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(this::goHome);
        getSupportActionBar().setTitle(null);

        progressDialog = new ProgressDialog(this);


        ImageView buttonDrawer = findViewById(R.id.btn_drawer);
        headerText = findViewById(R.id.text_header);
        RelativeLayout headerLayout = findViewById(R.id.layout_cell);
        totalSetsText = findViewById(R.id.tv_total_set);
        totalQuestionsText = findViewById(R.id.tv_total_question);
        View viewLine = findViewById(R.id.view);

        headerText.setText(topicInfo.title);

        getSupportActionBar().setTitle(unitInfo.title);

        levelList = findViewById(R.id.recyclerView);

        // use a grid layout manager with three columns
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        levelList.setLayoutManager(layoutManager);
        database = DatabaseAccess.getInstance(LevelActivity.this);
        database.open();
        // The query here only decides whether seeding is needed; loadLevels does its own query to
        // fill the grid.
        List<Level> levels = database.getLevels(topicInfo.key,unitInfo.key);
        database.close();
        Log.e("size==",""+levels.size());
        // An empty result means this topic and unit pair has never been seeded, so the task
        // creates the rows and loads them when it finishes.
        if (levels.size() >0){
            loadLevels();
        }else {
             new LevelInitTask().execute();
        }


        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
        // Request an ad
        adView.loadAd();

    }

    public  void goHome(View view) {
        Intent intent = new Intent(LevelActivity.this, MainActivity.class);
        startActivity(intent);
    }




    /**
     * Inner class, so it reads topicInfo and unitInfo and shares the database field and progress
     * dialog with the activity.
     */
    public class LevelInitTask extends AsyncTask<Void, Void, String>{

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
            progressDialog.setMessage(getString(R.string.please_wait));
        }

        @Override
        public String doInBackground(Void... voids) {
            // Must agree with the 30 shown as the set count in loadLevels.
            int levelCount =30 ;

            for (int i=0;i <levelCount;i++){
                // The database is opened and closed again for each of the 30 inserts, so each row
                // is written in its own open and close cycle.
                database = DatabaseAccess.getInstance(LevelActivity.this);
                database.open();
                int levelNo = i + 1;
                ContentValues values = new ContentValues();
                // New rows start with score 0; the right and wrong counts are not set here.
                values.put(database.columnScore, 0);
                values.put(database.columnTopicKey, topicInfo.key);
                values.put(database.columnLevelNo, levelNo);
                Log.e("level_no===", "" + levelNo);
                // only the first level starts unlocked
                values.put(database.columnUnlocked, levelNo == 1 ? 1 : 0);
                values.put(database.columnUnitKey, unitInfo.key);
                // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, and
                // that value is only logged.
                Log.e("databaseAccess",""+database.db.insert(database.levelTable, null, values));
                database.close();
            }

            return null;
        }


        @Override
        public void onPostExecute(String s){
            super.onPostExecute(s);
            // Runs on the UI thread after all inserts, so the grid can be built here.
            progressDialog.dismiss();
            database = DatabaseAccess.getInstance(LevelActivity.this);
            database.open();
            List<Level> levels = database.getLevels(topicInfo.key,unitInfo.key);
            database.close();
            Log.e("size==",""+levels.size());
            loadLevels();
        }
    }


    public void loadLevels(){
        database = DatabaseAccess.getInstance(LevelActivity.this);
        database.open();
        // Keys are bound as string arguments rather than joined into the SQL text, and the row
        // order is whatever the database returns.
        Cursor cursor = database.db.rawQuery("select * from " + database.levelTable + " where " + database.columnUnitKey
                + " = ? and " + database.columnTopicKey + " = ?;",
                new String[]{String.valueOf(unitInfo.key), String.valueOf(topicInfo.key)});
        ArrayList<Level> list = new ArrayList<>();
        // An empty cursor skips the loop, so the grid gets an empty list.
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                Level level = new Level();
                // the id column is read but not kept
                cursor.getInt(cursor.getColumnIndex(database.columnId));
                level.score = cursor.getInt(cursor.getColumnIndex(database.columnScore));
                level.topicKey = cursor.getString(cursor.getColumnIndex(database.columnTopicKey));
                level.unitKey = cursor.getString(cursor.getColumnIndex(database.columnUnitKey));
                level.levelNo = cursor.getInt(cursor.getColumnIndex(database.columnLevelNo));
                level.rightCount = cursor.getInt(cursor.getColumnIndex(database.columnRightCount));
                level.wrongCount = cursor.getInt(cursor.getColumnIndex(database.columnWrongCount));
                level.unlocked = cursor.getInt(cursor.getColumnIndex(database.columnUnlocked));
                list.add(level);
            } while (cursor.moveToNext());
        }
        cursor.close();
        levelItems = list;
        database.close();

      final LevelAdapter topicAdapter = new LevelAdapter(this,levelItems);


         levelList.setAdapter(topicAdapter);
         topicAdapter.listener =this;
        // Both totals are fixed values and are not counted from the loaded rows.
        totalSetsText.setText(String.valueOf(30));
        totalQuestionsText.setText(String.valueOf(600));


    }


    @Override
    public void onBackPressed() {

        Intent intent = new Intent(LevelActivity.this, MainActivity.class);
        startActivity(intent);
    }


    @Override
    public void openLevel(int level) {
        // The chosen level number travels in the saved ResultSummary, which is stored before the
        // next activity starts.
        unitInfo.level = level;
        AppUtils.saveResultSummary(this,unitInfo);
         startActivity(new Intent(this, AppUtils.getActivityClass(unitInfo)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            case R.id.menu_share:
                AppUtils.shareApp(this);
                return true;
            case R.id.menu_rate:
                MainActivity.rateApp(this);
                return true;
            case R.id.menu_test:
                startActivity(new Intent(this, AllReviewTestActivity.class));
                return true;

            case R.id.menu_feedback:
                AppUtils.sendFeedback(this, null);
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }



    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The review test item is forced visible each time the menu is prepared.
        menu.findItem(R.id.menu_test).setVisible(true);

        return true;
    }
}
