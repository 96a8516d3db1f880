/*
 * Parses a semicolon-separated list of name=value pairs into Commands and applies them in order to
 * camera parameters. Values written as placeholders are filled from a caller-supplied map.
 */
package com.evbeto.android.corecamera.internal;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Map;

public class CommandSequence extends ArrayList<Command> {

	private static final long serialVersionUID = -3366009996891968676L;
	
	public CommandSequence() {
	}
	
	/**
	 * Only pairs that split into exactly two parts are kept. For example, "a=1;b;c=2=3;d=" yields
	 * only a=1, because "b" and "d=" give one token and "c=2=3" gives three.
	 */
	public CommandSequence(String cmdList) {
		
		String[] commands = cmdList.split(";");
		
		for(String s: commands) {
			final String[] tokens = s.split("=");
			if (tokens.length == 2) {
				Command cmd = new Command();
				cmd.parameter = tokens[0];
				cmd.value = tokens[1];
				this.add(cmd);
			}
		}
	}
	
	public void applyCommands(Camera.Parameters camParams, Map<String, String> cmdParams) {

		for (Command cmd : this) {

			// Values of the form "[?name]" are replaced by the entry "name" of cmdParams
			if (cmd.value.startsWith("[?") && cmd.value.endsWith("]")) {
				// For example, "[?iso]" yields the key "iso". A missing key or a null map leaves
				// that parameter untouched.
				String placeholder = cmd.value.substring(2, cmd.value.length() -1);
				if (cmdParams != null && cmdParams.containsKey(placeholder)) {
					camParams.set(cmd.parameter, cmdParams.get(placeholder));
				}
			} else {
				// A failure on one literal value is printed and skipped, so the later commands
				// still apply.
				try {
					camParams.set(cmd.parameter, cmd.value);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}
}
