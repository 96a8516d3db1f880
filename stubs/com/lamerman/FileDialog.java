/*
 * Stand-in for an outside folder chooser (no registry serves it): a small Activity that lists the
 * real folders under START_PATH (and, when opening, the files whose names end with one of
 * FORMAT_FILTER), lets the user open a folder or go up, and returns the chosen path as RESULT_PATH
 * with RESULT_OK. CAN_SELECT_DIR enables choosing the folder being shown.
 */
package com.lamerman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evbeto.android.cinema.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileDialog extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

	private static final String START_PATH = "START_PATH";
	private static final String CAN_SELECT_DIR = "CAN_SELECT_DIR";
	private static final String SELECTION_MODE = "SELECTION_MODE";
	private static final String FORMAT_FILTER = "FORMAT_FILTER";
	private static final String RESULT_PATH = "RESULT_PATH";

	/** Selection mode in which existing files can be chosen too. */
	private static final int MODE_OPEN = 1;

	private static final String PARENT = "..";

	private TextView pathText;
	private ArrayAdapter<String> adapter;
	private File current;
	private String[] formatFilter;
	private boolean openFiles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		formatFilter = intent.getStringArrayExtra(FORMAT_FILTER);
		openFiles = intent.getIntExtra(SELECTION_MODE, MODE_OPEN) == MODE_OPEN;

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		pathText = new TextView(this);
		layout.addView(pathText);
		Button select = new Button(this);
		select.setText(R.string.select);
		select.setEnabled(intent.getBooleanExtra(CAN_SELECT_DIR, false));
		select.setOnClickListener(this);
		layout.addView(select);
		ListView list = new ListView(this);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		layout.addView(list);
		setContentView(layout);

		String start = intent.getStringExtra(START_PATH);
		File startDir = new File(start != null ? start : "/");
		showFolder(startDir.isDirectory() ? startDir : new File("/"));
	}

	private boolean matchesFilter(String name) {
		if (formatFilter == null) {
			return false;
		}
		for (String format : formatFilter) {
			if (name.toLowerCase().endsWith(format.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	private void showFolder(File folder) {
		File[] children = folder.listFiles();
		if (children == null) {
			Toast.makeText(this, getString(R.string.cant_read_folder), Toast.LENGTH_SHORT).show();
			return;
		}
		current = folder;
		pathText.setText(getString(R.string.location) + ": " + folder.getPath());
		List<String> folders = new ArrayList<String>();
		List<String> files = new ArrayList<String>();
		for (File child : children) {
			if (child.isDirectory()) {
				folders.add(child.getName() + "/");
			} else if (openFiles && matchesFilter(child.getName())) {
				files.add(child.getName());
			}
		}
		Collections.sort(folders);
		Collections.sort(files);
		adapter.clear();
		if (folder.getParentFile() != null) {
			adapter.add(PARENT);
		}
		adapter.addAll(folders);
		adapter.addAll(files);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String name = adapter.getItem(position);
		if (name.equals(PARENT)) {
			showFolder(current.getParentFile());
		} else if (name.endsWith("/")) {
			showFolder(new File(current, name.substring(0, name.length() - 1)));
		} else {
			finishWith(new File(current, name));
		}
	}

	@Override
	public void onClick(View view) {
		finishWith(current);
	}

	private void finishWith(File chosen) {
		Intent result = new Intent();
		result.putExtra(RESULT_PATH, chosen.getPath());
		setResult(RESULT_OK, result);
		finish();
	}
}
