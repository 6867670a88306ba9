/*
 * Lists the .jpg files of the save folder under external storage and sorts them newest first. It
 * then shows them in a grid through PhotoGridAdapter, which shows the empty view when there are
 * none.
 */
package com.melbera.valentinephotoeditor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import app.adapter.PhotoGridAdapter;
import config.ApiConfig;

import com.melbera.valentinephotoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The saved pictures (JPEGs in ApiConfig.folderName under external storage), newest first. */
public class MyCreationActivity extends Activity {
    public GridView creationsGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        // The suffix test ignores case, so "A.JPG" counts, but ".jpeg" files are left out.
        File[] files = new File(Environment.getExternalStorageDirectory(), ApiConfig.folderName)
                .listFiles((dir, name) -> name.toLowerCase().endsWith(".jpg"));
        // listFiles gives null when the folder is missing or can't be read; the empty array lets
        // the grid show its empty view.
        if (files == null) {
            files = new File[0];
        }
        // Comparing b before a puts the larger lastModified, the newest file, first.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // names and paths stay parallel: index i of each is the same file.
        List<String> names = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
            paths.add(file.getAbsolutePath());
        }
        creationsGrid = findViewById(R.id.creationsGrid);
        creationsGrid.setAdapter(new PhotoGridAdapter(this, names, paths));
        creationsGrid.setEmptyView(findViewById(R.id.empty));
    }
}
