/*
 * Answers a search from one snapshot of the repository items and the hidden set, matching the
 * trimmed query without regard to case.
 */
package unnamed

import kotlinx.coroutines.flow.first

public class SearchSuggestionSource(
    val repository: SearchRepository,
    val dispatchers: SettingsRepository
) :
    SearchSource {

    override suspend fun search(query: String): List<String> {
        // A query of only spaces trims to empty, which every string contains, so it returns every
        // item that is not hidden.
        val normalizedQuery = query.trim()
        val alpha = dispatchers.hiddenApps.first()
        val cursor = repository.items.first()
        val items = cursor.asSequence()

        // Entries from the settings set are left out, the rest must match the query
        return items
            .filterNot { it in alpha }
            .filter { it.contains(normalizedQuery, ignoreCase = true) }
            .map { it.trim() }
            .toList()
    }

    override suspend fun isActive(): Boolean {
        return true
    }
}
