package com.evbeto.android.cinema;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders locales by their self-displayed name using the default-locale collator.
 */
final class LocaleComparator implements Comparator
{
  Collator collator;
  
  LocaleComparator()
  {
    this.collator = Collator.getInstance();
  }
  
  public final int compare(Object first, Object second)
  {
    return this.collator.compare(((Locale)first).getDisplayLanguage((Locale)first), ((Locale)second).getDisplayLanguage((Locale)second));
  }
}
