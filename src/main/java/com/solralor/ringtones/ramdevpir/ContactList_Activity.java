/*
 * Lists the device's contacts in a searchable list. The ringtone Uri it receives is kept in a
 * public field. onCreate parses that Uri, sets up the toolbar and RecyclerView, and fills the list
 * through loadContacts with an empty filter. The options menu shows the search box already
 * expanded. Each change to the search text runs the same query again and puts a new adapter on the
 * RecyclerView.
 */
package com.solralor.ringtones.ramdevpir;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.ContactItem;
import unnamed.ContactListAdapter;

public class ContactList_Activity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    public SearchView searchView;
    public Uri ringtoneUri;
    public RecyclerView recyclerView;
    public ContactListAdapter contactAdapter;
    public ArrayList<ContactItem> contacts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras holding a "contFilenm" string. If getExtras()
        // returns null, onCreate throws before the layout is set.
        ringtoneUri = Uri.parse(getIntent().getExtras().getString("contFilenm"));
        setContentView(R.layout.choose_contact);
        contacts = new ArrayList();
        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.contacts);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.recyclerView = findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // An empty filter becomes the pattern "%%", which matches every contact that has a display
        // name.
        this.contacts = loadContacts(this, "");
        this.contactAdapter = new ContactListAdapter(this, this.contacts);
        this.recyclerView.setAdapter(this.contactAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        this.searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        this.searchView.setOnQueryTextListener(this);
        this.searchView.setQueryHint(getString(R.string.con_search));
        // These two calls, with expandActionView below, open the search field as soon as the menu
        // is built.
        this.searchView.setIconifiedByDefault(false);
        this.searchView.setIconified(false);
        // Returning true from both callbacks lets the action view expand and collapse normally.
        menu.findItem(R.id.menu_search).setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }
        });
        menu.findItem(R.id.menu_search).expandActionView();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling. Filtering already
        // happens on each text change.
        return false;
    }

    /**
     * Each change of the search text lists the contacts whose name contains it.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        this.contacts = loadContacts(this, newText);
        this.contactAdapter = new ContactListAdapter(this, this.contacts);
        this.recyclerView.setAdapter(this.contactAdapter);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the picker with no contact chosen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns one ContactItem per contact whose display name contains the given text. Starred
     * contacts come first, then those contacted most often, then the most recent, then names A to
     * Z. For example, "an" becomes "%an%", which matches "Dana". Any % or _ that the user types
     * still acts as a LIKE wildcard.
     */
    public static ArrayList<ContactItem> loadContacts(Context context, String name) {
        // The name is passed as an argument so quotes in it cannot alter the query
        String selection = "(DISPLAY_NAME" + " LIKE ?)";
        String[] selectionArgs = new String[]{"%" + name + "%"};
        ArrayList<ContactItem> contactList = new ArrayList();
        // Six columns are fetched, but only index 2 (display_name) and index 0 (_id) are read
        // below.
        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_id", "custom_ringtone", "display_name", "last_time_contacted", "starred", "times_contacted"}, selection, selectionArgs, "STARRED DESC, TIMES_CONTACTED DESC, LAST_TIME_CONTACTED DESC, DISPLAY_NAME ASC");
        // A null cursor or a query with no rows gives an empty list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                contactList.add(new ContactItem(cursor.getString(2), cursor.getString(0)));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return contactList;
    }
}
