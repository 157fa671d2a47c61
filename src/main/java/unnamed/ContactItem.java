package unnamed;

/**
 * A contact of the picker: its display name and its id in the Contacts provider.
 */
public class ContactItem {
    public final String name;
    public final String id;

    public ContactItem(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
