/*
 * Static helpers for the app's screens. They restyle a view tree's text with a bundled condensed
 * font, build the language picker's parallel name and code arrays, read the localized change log
 * from the current version onwards, and show the about and camera-information dialogs.
 * getLanguageNames and getLanguageCodes both derive from LANGUAGES through getSortedLocales, so
 * index i in one matches index i in the other, with slot 0 reserved for the automatic choice.
 */
package com.evbeto.android.cinema;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.ClipboardManager;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evbeto.android.cinema.help.HelpDialog;
import com.evbeto.android.corecamera.CameraSettings;
import com.evbeto.android.corecamera.CameraUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class AppUtils {
	/**
	 * Language codes offered in the picker; their order here does not matter because
	 * getSortedLocales re-sorts them by display name.
	 */
	public static final String[] LANGUAGES = { 
		"en", 
		"bg",
		"ca",
		"cs",
		"da",
		"de",
		"es", 
		"fr", 
		"hu",
		"it", 
		"iw",
		"ko",
		"pl", 
		"pt",
		"ro",
		"ru",
		"sk", 
		"sv",
		"tr",
		"uk",
		"zh"
	};

	/**
	 * Flattens a view tree for applyTypeface: a non-group view yields just itself, while a group
	 * contributes itself ahead of each child's flattened subtree, so a group with three children
	 * appears three times and a childless group adds nothing.
	 */
	private static ArrayList<View> collectViews(View view) {
		ArrayList<View> views;
		if (view instanceof ViewGroup) {
			views = new ArrayList<View>();
			ViewGroup viewGroup = (ViewGroup) view;
			for (int i=0; i<viewGroup.getChildCount(); i++) {
				View child = viewGroup.getChildAt(i);
				ArrayList<View> prependList = new ArrayList<View>();
				prependList.add(view);
				prependList.addAll(collectViews(child));
				views.addAll(prependList);
			}
		} else {
			views = new ArrayList<View>();
			views.add(view);
		}
		return views;
	}

	/**
	 * Broadcasts a pause command on the music service command action; the effect depends on
	 * whichever player receives it.
	 */
	public static void pauseMusicPlayer(Activity activity) {
		Intent i = new Intent("com.android.music.musicservicecommand");
		i.putExtra("command", "pause");
		activity.sendBroadcast(i);
	}

	public static void openHelp(Context context) {
		Intent i = new Intent(context, HelpDialog.class);
		context.startActivity(i);
	}

	public static void applyTypeface(Context ctx, View v) {
		// The font asset is loaded on each call and applied to every TextView that collectViews
		// finds, including subclasses of TextView.
		Typeface typeface = Typeface.createFromAsset(ctx.getResources().getAssets(), "fonts/RobotoCondensed-Regular.ttf");
		List<View> list = AppUtils.collectViews(v);
		for (View view : list)
			if (view instanceof TextView)
				((TextView)view).setTypeface(typeface);
	}

	/**
	 * Each entry is the language named in its own language with the first letter capitalized; slot
	 * 0 holds the automatic choice, matching the empty code in getLanguageCodes.
	 */
	public static String[] getLanguageNames() {
		List<Locale> locales = AppUtils.getSortedLocales();
		String[] names = new String[locales.size() + 1];
		for (int i = 0; i < locales.size(); i++) {
			String language = locales.get(i).getDisplayLanguage(locales.get(i));
			names[i + 1] = language.substring(0, 1).toUpperCase() + language.substring(1);
		}
		names[0] = "(Automatic)";
		return names;
	}

	public static String readChangeLog(Context c) {
		// The header searched for is the version name followed by a colon, and it must match a
		// whole line.
		String versionLine = String.format("%s:", CameraUtils.getVersionName(c));
		String history = "";
		InputStream raw;
		try {
			String languageExtension = "en";
			// Only Spanish has its own change log; every other default language falls back to the
			// English asset.
			if (Locale.getDefault().getLanguage().startsWith("es"))
				languageExtension = "es";
			raw = c.getAssets().open(String.format("cinelog_%s.txt", languageExtension));
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(raw, "UTF-8"))) {
				String line;
				boolean matched = false;
				// Everything from the current version's header onwards is kept
				while ((line = reader.readLine()) != null) {
					if (line.equals(versionLine))
						matched = true;
					if (matched)
						history = history.concat(line).concat("\n");
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If the header never appears the result is empty, and on a read error the stack trace is
		// printed and the lines gathered so far are returned.
		return history;
	}

	public static String[] getLanguageCodes() {
		List<Locale> locales = AppUtils.getSortedLocales();
		String[] codes = new String[locales.size() + 1];
		for (int i = 0; i < locales.size(); i++)
			codes[i + 1] = locales.get(i).getLanguage();
		// An empty code stands for the automatic choice at index 0.
		codes[0] = "";
		return codes;
	}

	private static List<Locale> getSortedLocales() {
		List<Locale> locales = new ArrayList<Locale>();
		for (int i = 0; i < LANGUAGES.length; i++)
			locales.add(new Locale(LANGUAGES[i]));
		// This sort fixes the shared index order used by both getLanguageNames and
		// getLanguageCodes.
		Collections.sort(locales, new LocaleComparator());
		return locales;
	}

	public static void showCameraInfo(final Context context) {
		String detail = CameraSettings.getSupportedSettingsDump();
		// The settings dump is put on the clipboard before the dialog appears, and the neutral
		// button hands the same text to SendEmailClickListener.
		ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(detail);
		Dialog dialog = new AlertDialog.Builder(context)
		.setMessage(context.getString(R.string.camera_information_text, detail))
		.setTitle(R.string.camera_information_title)
		.setPositiveButton(R.string.done, new DoneClickListener())
		.setNeutralButton(R.string.send_via_email, new SendEmailClickListener(context, detail))
		.create();
		dialog.show();
	}

	public static void showAbout(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View aboutLayout = inflater.inflate(R.layout.about, null);
		TextView tAboutMessage = (TextView)aboutLayout.findViewById(R.id.tAboutMessage);
		Linkify.addLinks(tAboutMessage, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
		TextView tVersionNumber = (TextView)aboutLayout.findViewById(R.id.tVersionNumber);
		tVersionNumber.setText(CameraUtils.getVersionName(context));
		TextView tCopyright = (TextView)aboutLayout.findViewById(R.id.tCopyright);
		tCopyright.append(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
		AppUtils.applyTypeface(context, aboutLayout);
		Dialog dialog = new AlertDialog.Builder(context).setView(aboutLayout)
				.setPositiveButton(context.getString(R.string.done), null)
				.create();
		dialog.show();
	}
}
