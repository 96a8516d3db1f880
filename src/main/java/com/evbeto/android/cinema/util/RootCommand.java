/*
 * Commands as argument arrays passed directly to Runtime.exec by CommandRunner.
 */
package com.evbeto.android.cinema.util;

public enum RootCommand {
	  check_su_binary(new String[] { "/system/xbin/which", "su" });
	  
	  String[] command;

	  RootCommand(String[] command) {
	    this.command = command;
	  }

}
