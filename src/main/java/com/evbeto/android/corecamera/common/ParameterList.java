/*
 * Parses and holds an ordered list of camera parameter name/value pairs and writes them into
 * Camera.Parameters. The text constructor splits on ';' and then on '='. apply() sets each pair in
 * list order. A value written as a placeholder is resolved from a map supplied at apply time, so
 * one parsed list can be reused with different substitutions.
 */
package com.evbeto.android.corecamera.common;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ParameterList extends ArrayList<NameValuePair> {
    public ParameterList() {
        super();
    }

    public ParameterList(String text) {
        this();
        // Entries are kept in the order they appear, so apply() later sets them in that same
        // order.
        String[] entries = text.split(";");
        int i = 0;
        while (i < entries.length) {
            String[] parts = entries[i].split("=");
            // Only entries with exactly one '=' and text after it survive: "a=b=c" and "flag" are
            // dropped, and so is "key=" because split discards the trailing empty part.
            if (parts.length == 2) {
                NameValuePair pair = new NameValuePair();
                pair.name = parts[0];
                pair.value = parts[1];
                this.add(pair);
            }

            ++i;
        }
    }

    // Values written as "[?key]" are taken from substitutions instead of being set literally
    public final void apply(Camera.Parameters parameters, Map<String, String> substitutions) {
        String placeholderPrefix = "[?";
        boolean noSubstitutions = substitutions == null;
        Iterator<NameValuePair> iterator = this.iterator();
        while (iterator.hasNext()) {
            NameValuePair pair = iterator.next();

            if ((pair.value.startsWith(placeholderPrefix)) && (pair.value.endsWith("]"))) {
                // Strips the two-character prefix and the closing bracket, e.g. "[?iso]" gives the
                // key "iso".
                String key = pair.value.substring(2, pair.value.length() - 1);
                // With no map, or no entry for the key, the parameter is left unchanged on the
                // camera rather than set to the placeholder text.
                if ((!noSubstitutions) && (substitutions.containsKey(key))) {
                    parameters.set(pair.name, substitutions.get(key));
                }

                continue;
            }

            // A failing literal set is printed and skipped, so later pairs in the list are still
            // applied.
            try {
                parameters.set(pair.name, pair.value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
