/*
 * Static helpers for the app's screens: building the language preference's parallel label and
 * value arrays, applying a condensed typeface to the TextViews in a view tree, reading the change
 * log from assets starting at the current version, and showing the help, camera-information and
 * about dialogs. Each helper works only from its arguments and constants, keeping no state between
 * calls.
 */
package com.evbeto.android.cinema;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evbeto.android.cinema.help.HelpDialog;
import com.evbeto.android.corecamera.CameraSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class Util {
	private static final String SUPPORT_EMAIL = "help@videoapp.example";
	/**
	 * Order here does not matter, because getAvailableLanguages sorts the locales by name; an
	 * underscore separates a language from its region.
	 */
	public static final String[] LOCALIZED_LANGUAGES= {"en","bg","cs","da","de","es","fr","hu","it","pl","ru","ca","pt_BR","pt_PT","ro","sv","tr","ko","zh","uk"};

	/**
	 * Builds one Locale per entry and sorts them by each language's name written in that same
	 * language, compared with a Collator for the default locale.
	 */
	private static List<Locale> getAvailableLanguages(Context context){
		List<Locale> locales = new ArrayList<Locale>();
		// A region-qualified code such as "pt_BR" gives language "pt" and region "BR".
		for(int i=0; i<LOCALIZED_LANGUAGES.length; i++)
			locales.add(Locale.forLanguageTag(LOCALIZED_LANGUAGES[i].replace('_', '-')));
		Collections.sort(locales, new Comparator<Locale>(){
			Collator collator = Collator.getInstance();
			@Override
			public int compare(Locale lhs, Locale rhs) {
				return collator.compare(lhs.getDisplayLanguage(lhs), rhs.getDisplayLanguage(rhs));
			}
		});
		return locales;
	}
	
	/**
	 * Labels line up index by index with getAvailableLanguagesValues, since both sort the same
	 * way: slot 0 is the automatic choice, slot i+1 is the i-th locale's full name in its own
	 * language, capitalized.
	 */
	public static String[] getAvailableLanguagesList(Context ctx){
		List<Locale> languages = getAvailableLanguages(ctx);
		String[] list = new String[languages.size()+1];
		for(int i=0; i<languages.size(); i++)
			list[i+1] = capitalize(languages.get(i).getDisplayName(languages.get(i)));
		list[0] = "(Automatic)";
		return list;
	}
	
	/**
	 * Slot 0 is the empty string paired with the automatic label; the rest are bare language
	 * codes, so "pt_BR" and "pt_PT" both give "pt".
	 */
	public static String[] getAvailableLanguagesValues(Context ctx){
		List<Locale> languages = getAvailableLanguages(ctx);
		String[] list = new String[languages.size()+1];
		for(int i=0; i<languages.size(); i++)
			list[i+1] = languages.get(i).getLanguage();
		list[0] = "";
		return list;
	}
	
	/**
	 * Uppercases only the first character and keeps the rest; substring(0, 1) needs at least one
	 * character.
	 */
	private static String capitalize(String s) {
	    return s.substring(0, 1).toUpperCase() + s.substring(1);
	}

	public static void showHelp(Context ctx) {
    	ctx.startActivity(new Intent(ctx, HelpDialog.class));
	}

	/**
	 * Flattens a view tree depth first: a non-group view yields a list of just itself, while a
	 * ViewGroup adds itself before each child's list, so it appears once per child and a group
	 * with no children yields an empty list.
	 */
	public static ArrayList<View> getAllChildrenViews(View v) {
	    if (!(v instanceof ViewGroup)) {
	        ArrayList<View> viewArrayList = new ArrayList<View>();
	        viewArrayList.add(v);
	        return viewArrayList;
	    }

	    ArrayList<View> result = new ArrayList<View>();
	    ViewGroup vg = (ViewGroup) v;
	    for (int i = 0; i < vg.getChildCount(); i++) {
	        View child = vg.getChildAt(i);
	        ArrayList<View> viewArrayList = new ArrayList<View>();
	        viewArrayList.add(v);
	        viewArrayList.addAll(getAllChildrenViews(child));
	        result.addAll(viewArrayList);
	    }

	    return result;
	}

	/**
	 * Each TextView reached in the flattened tree gets the typeface, the root included if it is
	 * one; other views are skipped.
	 */
	public static void robotizeCondensed(Context context, View root) {
	    Typeface tf = getRobotoCondensed(context);
	    ArrayList<View> allViews = getAllChildrenViews(root);

	    for (View child : allViews) {
	        if (child instanceof TextView) {
	            TextView childTextView = (TextView) child;
	            childTextView.setTypeface(tf);
	        }
	    }
	}
	
	/**
	 * Loads the font from assets on each call; robotizeCondensed calls it once and shares the
	 * result across all views.
	 */
	private static Typeface getRobotoCondensed(Context ctx){
		return Typeface.createFromAsset(ctx.getResources().getAssets(), "fonts/RobotoCondensed-Regular.ttf");
	}

	/**
	 * Returns the lines from the one equal to the version name plus a colon through the end of the
	 * asset, each ending in a newline; if no line matches or the asset can't be opened, the result
	 * is empty.
	 */
	public static String getChangeLog(Context context) {
		String cl = "";
		boolean found = false;
		String versionName = String.format("%s:", com.evbeto.android.corecamera.Util.getVersion(context));
		try {
			String currentLanguage = "en"; 
			// Only Spanish has its own change log asset; every other device language reads the
			// English one.
			if(java.util.Locale.getDefault().getLanguage().startsWith("es"))
				currentLanguage = "es";
			InputStreamReader reader = new InputStreamReader(context.getAssets().open(String.format("cinelog_%s.txt", currentLanguage)),"UTF-8");
			try (BufferedReader br = new BufferedReader(reader)) {
				String line = br.readLine();
				while(line != null){
					// Once the header is found the flag stays set, so all lines below it, older
					// entries included, are kept.
					if(line.equals(versionName)) found = true;
					if(found)
						cl = cl.concat(line).concat("\n");
					line = br.readLine();
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return cl;
	}


	public static void pauseAudioPlayback(Activity activity)
	{      
	   Intent i = new Intent("com.android.music.musicservicecommand");
	   i.putExtra("command", "pause");
	   activity.sendBroadcast(i); 
	}

	public static void showCameraInformation(final Context context) {
		// The dump goes to the clipboard before the dialog appears, so it can be pasted even if
		// the user only taps done.
		final String camInfo = CameraSettings.getSupportedSettingsDump();

		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
		clipboard.setText(camInfo);
		String msg = context.getString(R.string.camera_information_text,camInfo);
		
		new AlertDialog.Builder(context)
		.setMessage(msg)
		.setTitle(R.string.camera_information_title)
		.setPositiveButton(R.string.done, new DialogInterface.OnClickListener(){
			// No action of its own: the button just closes the dialog.
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		})
		.setNeutralButton(R.string.send_via_email, new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Prefills the support address, a subject naming the device maker and model, and
				// the dump as body, then lets the user choose the sending app through a chooser.
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("plain/text");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { SUPPORT_EMAIL });
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.camera_parameters_of,Build.MANUFACTURER,Build.MODEL));
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, camInfo);
				context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.application_to_send_camera_parameters)));
			}
		})
		.create().show();
	}

	public static void showAboutDialog(Context applicationContext) {
		View aboutView = LayoutInflater.from(applicationContext).inflate(R.layout.about, null);

		TextView message = (TextView) aboutView.findViewById(R.id.tAboutMessage);

		Linkify.addLinks(message , Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);

		TextView version = (TextView) aboutView.findViewById(R.id.tVersionNumber);
		version.setText(com.evbeto.android.corecamera.Util.getVersion(applicationContext));

		TextView copy = (TextView) aboutView.findViewById(R.id.tCopyright);
		copy.append(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

		robotizeCondensed(applicationContext, aboutView);

		new AlertDialog.Builder(applicationContext)
		.setView(aboutView)
		.setPositiveButton(applicationContext.getString(R.string.done),null)
		.create().show();    	
	}
}
