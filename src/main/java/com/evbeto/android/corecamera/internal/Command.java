/*
 * Holds one parameter name and value pair, printed in the same name=value form that
 * CommandSequence parses.
 */
package com.evbeto.android.corecamera.internal;

public class Command {
	public String parameter;
	public String value;
	
	@Override
	public String toString() {
		return String.format("%s=%s", parameter, value);
	}
}
