/*
 * Reports whether any account on the device has a name equal, ignoring case, to one of a fixed
 * list of addresses. The single static method checks the listed addresses one by one against every
 * device account and stops at the first match.
 */
package com.evbeto.android.corecamera;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

import java.util.regex.Pattern;

public final class DeveloperAccountChecker
{
    /**
     * Read only by hasDeveloperAccount; the order of entries sets the order of checks but does not
     * change the result.
     */
    private static String[] developerEmails = {
            "tester01@mail.example",
            "tester02@mail.example",
            "tester03@mail.example",
            "tester04@mail.example",
            "tester05@mail.example",
            "tester06@mail.example",
            "tester07@mail.example",
            "tester08@mail.example",
            "tester09@mail.example",
            "tester10@mail.example",
            "tester11@mail.example",
            "tester12@mail.example",
            "tester13@mail.example",
            "tester14@mail.example",
            "tester15@mail.example",
            "tester16@mail.example",
            "tester17@mail.example",
            "tester18@mail.example",
            "tester19@mail.example",
            "tester20@mail.example",
            "tester21@mail.example",
            "tester22@mail.example",
            "tester23@mail.example",
            "tester24@mail.example",
            "tester25@mail.example",
            "tester26@mail.example",
            "tester27@mail.example",
            "tester28@mail.example",
            "tester29@mail.example",
            "tester30@mail.example",
            "tester31@mail.example",
            "tester32@mail.example",
            "tester33@mail.example",
            "tester34@example",
            "tester35@mail.example",
            "tester36@mail.example",
            "tester37@mail.example",
            "tester38@mail.example",
            "tester39@mail.example"
    };

    // Check if an account with any of the listed email addresses is registered on the device
    public static boolean hasDeveloperAccount(Context context)
    {
        boolean mHasDevAccount = false;
        for (String email : developerEmails)
        {
            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            // The account list is fetched again for each listed address, so when nothing matches,
            // AccountManager is queried once per entry, 39 times.
            Account[] accounts = AccountManager.get(context).getAccounts();
            boolean mPartialOwnership = false;

            // Which accounts AccountManager returns depends on the app's permissions and the
            // Android version; if none are visible, the method returns false.
            for (Account account : accounts)
            {
                // Only account names shaped like email addresses are compared, so a plain username
                // never matches.
                if (emailPattern.matcher(account.name).matches())
                {
                    // Because the comparison ignores case, an account name that differs from a
                    // listed address only in letter case still counts as a match.
                    if (account.name.equalsIgnoreCase(email))
                    {
                        mPartialOwnership = true;
                        break;
                    }
                }
            }
            // One match ends both loops, so the method returns true as soon as any listed account
            // is found.
            if (mPartialOwnership)
            {
                mHasDevAccount = true;
                break;
            }
        }
        return mHasDevAccount;
    }
}
