/*
 * An immutable value for one contact. Equality and hashing cover all five fields; name and
 * lookupUri are compared with equals and must be non-null, while number and photoUri may be null.
 */
package unnamed;

public final class ContactEntry {
    public final String name;
    public final String lookupUri;
    public final String number;   // phone number, or null if none
    public final String photoUri;
    public final long contactId;

    public ContactEntry(String name, String lookupUri, String number,
                        String photoUri, long contactId) {
        this.name = name;
        this.lookupUri = lookupUri;
        this.number = number;
        this.photoUri = photoUri;
        this.contactId = contactId;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactEntry)) return false;
        ContactEntry other = (ContactEntry) o;
        // Equality.areEqual is used for the two nullable fields, so two null numbers compare
        // equal.
        return name.equals(other.name)
                && lookupUri.equals(other.lookupUri)
                && Equality.areEqual(number, other.number)
                && Equality.areEqual(photoUri, other.photoUri)
                && contactId == other.contactId;
    }

    @Override public final int hashCode() {
        int r = LayerUtils.hashString(name.hashCode() * 31, 31, lookupUri);
        // A null number or photoUri adds 0 before the multiplication by 31, so the hash still
        // depends on where each field sits in the order.
        r = (r + (number == null ? 0 : number.hashCode())) * 31;
        r = (r + (photoUri == null ? 0 : photoUri.hashCode())) * 31;
        return Long.hashCode(contactId) + r;
    }

    @Override public final String toString() {
        return "Contact(name=" + name + ", lookupUri=" + lookupUri + ", number=" + number
                + ", photoUri=" + photoUri + ", contactId=" + contactId + ")";
    }
}
