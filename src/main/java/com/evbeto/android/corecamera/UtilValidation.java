/*
 * Reports whether any account on the device has an email-shaped name equal, ignoring case, to one
 * entry of the fixed knownAccounts list. val walks the list and stops at the first match.
 * checkUserAccount queries AccountManager afresh on each call, so val may fetch the account list
 * once per entry, up to 38 times.
 */
package com.evbeto.android.corecamera;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

import java.util.regex.Pattern;

public class UtilValidation {

	private static String[] knownAccounts = { "account01@mail.example",
			"account02@mail.example", "account03@mail.example",
			"account04@mail.example", "account05@mail.example", "account06@mail.example",
			"account07@mail.example", "account08@mail.example",
			"account09@mail.example", "account10@mail.example",
			"account11@mail.example", "account12@mail.example",
			"account13@mail.example", "account14@mail.example", "account15@mail.example",
			"account16@mail.example", "account17@mail.example", "account18@mail.example",
			"account19@mail.example", "account20@mail.example",
			"account21@mail.example", "account22@mail.example",
			"account23@mail.example", "account24@mail.example",
			"account25@mail.example", "account26@mail.example",
			"account27@mail.example", "account28@mail.example",
			"account29@mail.example", "account30@mail.example",
			"account31@mail.example", "account32@mail.example", "account33@example",
			"account34@mail.example", "account35@mail.example", "account36@mail.example", "account37@mail.example", 
			"account38@mail.example"
};

	/**
	 * Returns false when no entry matches, including when the device has no accounts.
	 */
	public static boolean val(Context context) {
		boolean result = false;

		for (int i = 0; i < knownAccounts.length; i++)
			if (checkUserAccount(context, knownAccounts[i])) {
				result = true;
				break;
			}

		return result;

	}

	/**
	 * Account names that do not match Patterns.EMAIL_ADDRESS are skipped; with no accounts the
	 * result is false.
	 */
	public static boolean checkUserAccount(Context context, String userAccount) {
		boolean result = false;

		Pattern emailPattern = Patterns.EMAIL_ADDRESS;

		AccountManager accountManager = AccountManager.get(context);

		Account[] accounts = accountManager.getAccounts();

		for (Account account : accounts) {
			if (emailPattern.matcher(account.name).matches()) {
				String possibleEmail = account.name;

				if (possibleEmail.equalsIgnoreCase(userAccount)) {

					result = true;
					break;
				}
			}
		}

		return result;
	}
}
