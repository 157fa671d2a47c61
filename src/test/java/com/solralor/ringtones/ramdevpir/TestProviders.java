/*
 * Fake content providers for the "media" and "com.android.contacts" authorities. register()
 * installs new instances and clears the static Contacts state, which tests fill with Contacts.add
 * and read back through updated and updatedValues. Media gives each inserted row a rising id and
 * backs it with an in-memory buffer hooked into ShadowContentResolver, so bytes written to a row's
 * URI read back from it. Contacts answers queries from its static rows with a MatrixCursor,
 * matching rows by URI path or by a LIKE selection on the name, and sorting by the sort order.
 */
package com.solralor.ringtones.ramdevpir;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/** The system's MediaStore ("media") and Contacts ("com.android.contacts") providers, as far as the app asks them. */
final class TestProviders {
    private TestProviders() {}

    /**
     * Each setup creates a new provider instance, so Media's counter restarts; the Contacts fields
     * are static and survive, so they are cleared by hand.
     */
    static void register() {
        Robolectric.setupContentProvider(Media.class, "media");
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        Contacts.rows.clear();
        Contacts.updated = null;
        Contacts.updatedValues = null;
    }

    /** Inserted rows get the next id; what is written to a row can be read back from it. */
    public static class Media extends Base {
        private int next;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The pre-increment makes ids start at 1: two inserts on the same table give row URIs
            // ending in /1 and /2.
            Uri row = ContentUris.withAppendedId(uri, ++next);
            // One buffer serves both suppliers; the output supplier hands back the same stream
            // each time, so writes add to earlier ones, and each read copies what was written so
            // far.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
            resolver.registerOutputStreamSupplier(row, () -> bytes);
            resolver.registerInputStreamSupplier(row, () -> new ByteArrayInputStream(bytes.toByteArray()));
            return row;
        }
    }

    /** Contacts with one optional phone number each; filters, sorts and looks up like the real provider. */
    public static class Contacts extends Base {
        static final List<String> COLUMNS = Arrays.asList("_id", "display_name", "starred", "times_contacted",
                "last_time_contacted", "has_phone_number", "lookup", "custom_ringtone", "data1");
        /**
         * Each row holds its values in COLUMNS order, so index 0 is the id and index 8 the phone
         * number.
         */
        static final List<Object[]> rows = new ArrayList<>();
        static Uri updated;
        static ContentValues updatedValues;

        static void add(long id, String name, int starred, int timesContacted, long lastContacted, String number) {
            // has_phone_number follows from whether a number was given, lookup is "key" plus the
            // id, and custom_ringtone starts as null.
            rows.add(new Object[] {id, name, starred, timesContacted, lastContacted, number == null ? 0 : 1, "key" + id, null, number});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<String> path = uri.getPathSegments();
            List<Object[]> found = new ArrayList<>();
            for (Object[] row : rows) {
                boolean match;
                // A phone_lookup URI matches only a row whose stored number equals the second path
                // segment exactly, so .../phone_lookup/12345 finds the row added with "12345".
                if (path.get(0).equals("phone_lookup")) {
                    match = path.get(1).equals(row[8]);
                } else if (path.get(0).equals("data")) {
                    // Data queries match only rows that have a number, and only when the selection
                    // is exactly "contact_id = ?".
                    match = row[8] != null && selection.equals("contact_id = ?") && args[0].equals(row[0].toString());
                } else if (path.size() > 1) {
                    // Any other path with two or more segments is read as a lookup by contact id.
                    match = path.get(1).equals(row[0].toString());
                } else {
                    // The LIKE pattern turns into a quoted, case-insensitive regex where % becomes
                    // .* and _ becomes one character: "%an%" matches "Dan" and "ANNA". Any other
                    // selection text matches no row.
                    match = selection.equals("(DISPLAY_NAME LIKE ?)") && Pattern.compile("(?i)\\Q"
                            + args[0].replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q") + "\\E").matcher((String) row[1]).matches();
                }
                if (match) {
                    found.add(row);
                }
            }
            if (sortOrder != null) {
                // The comparator starts out treating all rows as equal, and each comma-separated
                // term, such as "starred DESC, display_name", adds a tie-breaker; only DESC
                // reverses a term.
                Comparator<Object[]> order = (a, b) -> 0;
                for (String term : sortOrder.split(",")) {
                    String[] parts = term.trim().split(" +");
                    int column = column(parts[0]);
                    Comparator<Object[]> by = Comparator.comparing(row -> (Comparable) row[column]);
                    order = order.thenComparing(parts.length > 1 && parts[1].equalsIgnoreCase("DESC") ? by.reversed() : by);
                }
                found.sort(order);
            }
            // A null projection returns every column, and each requested name goes through
            // column(), so an unknown name throws.
            String[] columns = projection != null ? projection : COLUMNS.toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Object[] row : found) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = row[column(columns[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        private static int column(String name) {
            // Names are lowercased before the lookup, so "DISPLAY_NAME" in a selection or sort
            // order resolves to display_name.
            int column = COLUMNS.indexOf(name.toLowerCase());
            if (column < 0) {
                throw new IllegalArgumentException("no column " + name);
            }
            return column;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Only the last update is recorded and one row is reported changed; the stored rows
            // are left as they are.
            updated = uri;
            updatedValues = values;
            return 1;
        }
    }

    abstract static class Base extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true lets the provider finish loading; the other defaults answer with null
            // or 0.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
