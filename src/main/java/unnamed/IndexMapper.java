/*
 * Two-way mapping between int indexes and int keys, with one method for each direction.
 */
package unnamed;

public interface IndexMapper {
    int indexToKey(int arg1);

    int keyToIndex(int arg1);
}
