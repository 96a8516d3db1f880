/*
 * Orders locales by each language's name written in that language, compared with a collator for
 * the default locale.
 */
package com.evbeto.android.cinema;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

final class LocaleComparator implements Comparator<Locale>
{
  Collator collator;
  
  LocaleComparator()
  {
    this.collator = Collator.getInstance();
  }
  
  public final int compare(Locale first, Locale second)
  {
    return this.collator.compare(first.getDisplayLanguage(first), second.getDisplayLanguage(second));
  }
}
