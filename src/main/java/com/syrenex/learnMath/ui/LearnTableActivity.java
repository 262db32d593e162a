/*
 * Shows multiplication tables in two pagers. The top pager picks a table number and the bottom
 * pager shows that table's pages, with the tab strip bound to the bottom pager. The chosen table
 * and the current page start from the saved LearnModel and are written back to it when play is
 * tapped, just before the quiz opens. Each call to setupPager rebuilds the bottom pager's adapter
 * for the current tableNumber.
 */
package com.syrenex.learnMath.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.learnapp.core.adapter.TablePagerAdapter;
import com.learnapp.core.adapter.TableTabAdapter;
import com.learnapp.core.model.LearnModel;
import com.learnapp.core.ui.TopPagerChangeListener;
import com.learnapp.core.utils.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.syrenex.learnMath.R;
import com.syrenex.learnMath.utils.CenteredToolbar;

public class LearnTableActivity extends AppCompatActivity  {

    public TablePagerAdapter adapter;
    /**
     * Defaults to table 1, and is replaced by the saved model's value in onCreate when a model
     * exists.
     */
    public int tableNumber=1;
    /**
     * Kept in step with the bottom pager by the listener in setupPager, so play saves the page the
     * user last selected.
     */
    public int pageIndex=0;
    public ViewPager topPager;
    public ViewPager bottomPager;
    public CardView playCard;

    /**
     * Static, so it is shared by all instances; it is set in onCreate before setupPager passes it
     * to each new TablePagerAdapter.
     */
    public static int screenWidth;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity(this);
        setContentView(R.layout.activity_learn_table);

        if (AppUtils.getLearnModel(this)!= null){
            tableNumber = AppUtils.getLearnModel(this).tableNumber;
            pageIndex=  AppUtils.getLearnModel(this).pageIndex;
            // A saved table number of 0 counts as unset, so it falls back to table 1.
            if (tableNumber==0){tableNumber=1;}

        }

        CenteredToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.learn_table));

        // Up navigation starts MainActivity instead of finishing this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent home = new Intent(LearnTableActivity.this, MainActivity.class);
                startActivity(home);
            }
        });

        TabLayout tableLayout = findViewById(R.id.tabLayout);
        playCard = findViewById(R.id.btn_play);


        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;

        // The top pager's tab count depends on an exact match of pixel width: 1080 gives 7, 720
        // gives 8, and any other width (for example 1440) keeps 6.
        int tabCount = 6;
        if (screenWidth==1080){
             tabCount =7;
        }else if (screenWidth==720){
             tabCount =8;
        }

        bottomPager = findViewById(R.id.bottomViewPager);


        topPager = findViewById(R.id.topViewPager);

        topPager.setAdapter(new TableTabAdapter(LearnTableActivity.this,tabCount, new TableTabAdapter.TableListener() {
            @Override
            public void onTableSelect(int table) {
                tableNumber =table;
                // Picking a table rebuilds the bottom pager, and the current pageIndex is kept, so
                // the new table opens at the same page position.
                setupPager();
            }
        }));

        topPager.setOnPageChangeListener(new TopPagerChangeListener(this));

        setupPager();

        playCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LearnModel learnModel = AppUtils.getLearnModel(LearnTableActivity.this);
                Log.e("learnModel==",""+learnModel);
                // With no saved model, nothing is stored and the quiz does not open.
                if (learnModel !=null){
                     learnModel.tableNumber = tableNumber;
                     learnModel.pageIndex = pageIndex;
                    AppUtils.saveLearnModel(LearnTableActivity.this,learnModel);
                    Intent intent =new Intent(LearnTableActivity.this,LearnQuizActivity.class);
                    startActivity(intent);
                }


            }
        });


    }

    public void setupPager(){

        // A fresh adapter is made each time, and tableNumber is set on it before it is attached so
        // the pages render the selected table.
        adapter = new TablePagerAdapter(LearnTableActivity.this,screenWidth);
           adapter.tableNumber =tableNumber;
           adapter.notifyDataSetChanged();
           bottomPager.setAdapter(adapter);
           TabLayout tableLayout = findViewById(R.id.tabLayout);
           tableLayout.setupWithViewPager(bottomPager);
           // Restores the saved or last-selected page after the new adapter is attached.
           bottomPager.setCurrentItem(pageIndex);

           // This replaces any listener from an earlier setupPager call.
           bottomPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
               @Override
               public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

               }

               @Override
               public void onPageSelected(int position) {
                   pageIndex=position;
               }

               @Override
               public void onPageScrollStateChanged(int value) {

               }
           });

    }


    @Override
    public void onBackPressed() {
        // Back starts MainActivity as a new screen rather than leaving this activity through the
        // default back behaviour.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
