/*
 * Bundle of search results: an optional calculation result plus app, settings and contact lists,
 * with equals, hashCode and toString over all four.
 */
package unnamed;

import java.util.List;

public final class SearchResults {

    public final CalculationResult calc;

    public final List apps;

    public final List settings;

    public final List contacts;

    public SearchResults(
            final CalculationResult calc,
            final List list,
            final List list2,
            final List list3
    ) {
        this.calc = calc;
        this.apps = list;
        this.settings = list2;
        this.contacts = list3;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SearchResults)) {
            return false;
        } else {
            final SearchResults results = (SearchResults) obj;
            // Fields are compared through ComposeUtils.objectsEqual in the order calc, apps,
            // settings, contacts, stopping at the first mismatch.
            if (!ComposeUtils.objectsEqual(
                    calc,
                    results.calc
            )) {
                return false;
            } else if (!ComposeUtils.objectsEqual(
                    apps,
                    results.apps
            )) {
                return false;
            } else if (!ComposeUtils.objectsEqual(settings, results.settings)) {
                return false;
            } else {
                return ComposeUtils.objectsEqual(contacts, results.contacts);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // A null calc contributes 0, but the three lists are dereferenced directly, so hashCode
        // throws NullPointerException if any list is null, while toString just prints null.
        if (calc == null) ;
        else {
            result = calc.hashCode();
        }
        return (((result * 31 + apps.hashCode()) * 31 + settings.hashCode()) * 31 + contacts.hashCode());
    }

    @Override
    public final String toString() {
        return "SearchResults(calc=" + calc + ", apps=" + apps + ", settings=" + settings + ", contacts=" + contacts + ")";
    }
}
