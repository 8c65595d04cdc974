/*
 * Turns a Compose LocaleList into an Android platform LocaleList, either wrapped in a LocaleSpan
 * or set on a text paint. Both methods convert each Compose Locale to its platform Locale in
 * order, collect them into an array, and build the platform list from a copy of that array.
 */
package app.text.locale;

import kotlin.collections.CollectionsKt;
import text.ComposeTextPaint;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class LocaleSpans {
    public static final LocaleSpans INSTANCE = new LocaleSpans();

    public final Object toSpan(androidx.compose.ui.text.intl.LocaleList locales) {
        // Presizes the list to the locale count when it is known, and to 10 otherwise.
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locales, 10));
        Iterator iterator = locales.iterator();
        while (iterator.hasNext()) {
            collection.add(((androidx.compose.ui.text.intl.Locale) iterator.next()).getPlatformLocale());
        }
        Locale[] array = (Locale[]) collection.toArray(new Locale[0]);
        Locale[] copy = Arrays.copyOf(array, array.length);
        LocaleList list = new LocaleList(copy);
        return new LocaleSpan(list);
    }

    public final void applyTo(ComposeTextPaint paint, androidx.compose.ui.text.intl.LocaleList locales) {
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locales, 10));
        Iterator iterator = locales.iterator();
        while (iterator.hasNext()) {
            collection.add(((androidx.compose.ui.text.intl.Locale) iterator.next()).getPlatformLocale());
        }
        Locale[] array = (Locale[]) collection.toArray(new Locale[0]);
        Locale[] copy = Arrays.copyOf(array, array.length);
        // Same conversion as toSpan, but the list goes to the paint's setTextLocales instead of
        // into a span.
        paint.setTextLocales(new LocaleList(copy));
    }
}
