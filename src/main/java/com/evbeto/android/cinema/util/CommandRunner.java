/*
 * Runs a RootCommand's argument array as a process and collects its standard output line by line.
 */
package com.evbeto.android.cinema.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class CommandRunner {
	private static String tag = CommandRunner.class.getName();

	  public static ArrayList<String> execute(RootCommand command) {
	    ArrayList<String> output = new ArrayList<String>();
	    Process p;
	    try {
	      p = Runtime.getRuntime().exec(command.command);
	    } catch (Exception e) {
	       // Null only when the process cannot be started; callers must check for it.
	       return null;
	    }
	    new BufferedWriter(new OutputStreamWriter(p.getOutputStream()));
	    BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
	    try {
	     String line;
	      // readLine blocks until the process writes a line or closes its output, so this returns
	      // only once the command ends its output.
	      while((line = reader.readLine())!=null) {
	         Log.d(tag, "--> Line received: " + line);
	        output.add(line);
	      }
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	    // Ends the process if still running and closes its three streams.
	    p.destroy();
	    Log.d(tag, "--> Full response was: "+output);
	    return output;
	  }
}
