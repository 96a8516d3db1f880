/*
 * Checks three signs of a rooted device in order: test-keys in the build tags, a Superuser.apk
 * file, then a su binary found by which. It stops at the first that matches.
 */
package com.evbeto.android.cinema.util;

import android.os.Build;

import java.io.File;
import java.util.ArrayList;

public class RootChecker {

	private static String tag = RootChecker.class.getName();
	
	private static boolean hasSuperuserApk() {
	    try {
	      return new File("/system/app/Superuser.apk").exists();
	    } catch (Exception e) {}
	    return false;
	  }
	
	  public static boolean isRooted() {
		    boolean found = false;
		    
		    String buildTags = Build.TAGS;
		    // Build.TAGS may be null, hence the check before contains.
		    if (buildTags != null && buildTags.contains("test-keys")) {
		      found = true;
		    }
		    
		    if (!found && hasSuperuserApk()) {
		      found = true;
		    }

		    if(!found) {
		        ArrayList<String> result = CommandRunner.execute(RootCommand.check_su_binary);
		      	// "which" prints the path of su only when the binary exists
		      	if(result != null && !result.isEmpty()) {
		      		found = true;
		      	}
		    }
		    return found;
	  }	  
}
