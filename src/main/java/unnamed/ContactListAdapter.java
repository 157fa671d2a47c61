/*
 * Binds a caller-supplied list of ContactItem entries to a RecyclerView, inflating one
 * contact_list_item row per entry that shows its name. A tap sets RESULT_OK on the hosting
 * activity and finishes it. The result's data URI is the Contacts provider's content URI with the
 * item's id appended, so the caller's activity result receives the chosen contact.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solralor.ringtones.ramdevpir.R;

import java.util.ArrayList;

/**
 * One row per contact with its name; a tap hands that contact's URI back to the caller and
 * closes the picker.
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ContactViewHolder> {
    public final Activity activity;
    public final ArrayList<ContactItem> contacts;

    public ContactListAdapter(Activity activity, ArrayList<ContactItem> contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        // The listener is rebuilt on every bind, so a recycled row always answers for the contact
        // now at its position.
        final ContactItem contact = contacts.get(position);
        holder.name.setText(contact.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For id "1" the data is the Contacts content URI followed by "/1".
                activity.setResult(Activity.RESULT_OK, new Intent()
                        .setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contact.id)));
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ContactViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.contact_name);
        }
    }
}
