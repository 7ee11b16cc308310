/*
 * Maps int keys to objects by open addressing, with one control byte per slot packed eight to a
 * long. A lookup hashes the key into a 7-bit tag and a start index, compares the tag against eight
 * control bytes at once, and confirms each candidate against the keys array. It moves on to a
 * further group until it finds a group holding an empty slot. equals, hashCode and toString all
 * walk the control words and visit only slots whose control byte is below 128.
 */
package unnamed;

public abstract class ScatterIntObjectMap {
    /**
     * Slot-indexed keys, parallel to values and to the bytes of controlBytes.
     */
    public int[] keys;
    public Object[] values;
    /**
     * One byte per slot in little-endian order within each long; a byte below 128 marks a slot
     * that holds an entry.
     */
    public long[] controlBytes;
    /**
     * Entry count, used by equals to reject maps early and by toString to place separators.
     */
    public int size;
    /**
     * Applied to every computed slot index, so probing wraps around the table.
     */
    public int mask;

    public final boolean containsKey(int key) {
        // Integer.hashCode(key) is the key itself. After the multiply and the 16-bit spread, the
        // low 7 bits become the tag h2 and the remaining bits, masked, give the first slot to
        // probe; key 0, for example, gives tag 0 and start index 0.
        int hash = Integer.hashCode(key) * -862048943;
        int spread = hash ^ hash << 16;
        int h2 = spread & 0x7f;
        int mask = this.mask;
        int index = spread >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            long[] controlBytes = this.controlBytes;
            // Each long holds eight slots, so index 10 reads word 1 starting 16 bits in.
            int wordIndex = index >> 3;
            int shift = (index & 7) << 3;
            // For a nonzero shift, the bytes past the end of this word come from the next word.
            // When shift is 0, the -(long)shift >> 63 mask is zero, because Java would treat a
            // shift by 64 as a shift by 0 and merge the whole next word.
            long low = controlBytes[wordIndex] >>> shift;
            // Group of eight control bytes starting at index
            long group = controlBytes[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            // The multiplier repeats h2 in every byte, so the XOR zeroes exactly the bytes that
            // match the tag; the next line sets the high bit of zero bytes, and those candidates
            // are then checked against keys.
            long matches = h2 * 72340172838076673L ^ group;
            long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slotIndex;
                if (candidates != 0L) {
                    // Trailing zeros divided by eight give the byte offset of the lowest
                    // candidate, added to the group start and wrapped by the mask.
                    slotIndex = (Long.numberOfTrailingZeros(candidates) >> 3) + index & mask;
                    if (keys[slotIndex] != key) {
                        // Clears the lowest candidate bit and tries the next one.
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    // No empty slot in this group: keep probing
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        // The step grows by 8 on each round, so successive groups start 8, 16, 24
                        // slots further on.
                        probeOffset += 8;
                        index = index + probeOffset & mask;
                        break;
                    }
                    // An empty slot in the group ends the search with the key absent.
                    slotIndex = -1;
                }
                return slotIndex >= 0;
            }
        }
    }

    /**
     * Probes exactly as containsKey does. Null comes back both for an absent key and for a key
     * mapped to null, so only containsKey tells those apart.
     */
    public final Object get(int key) {
        int hash = Integer.hashCode(key) * -862048943;
        int spread = hash ^ hash << 16;
        int h2 = spread & 0x7f;
        int mask = this.mask;
        int index = spread >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            long[] controlBytes = this.controlBytes;
            int wordIndex = index >> 3;
            int shift = (index & 7) << 3;
            long low = controlBytes[wordIndex] >>> shift;
            long group = controlBytes[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            long matches = h2 * 72340172838076673L ^ group;
            long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slotIndex;
                if (candidates != 0L) {
                    slotIndex = (Long.numberOfTrailingZeros(candidates) >> 3) + index & mask;
                    if (keys[slotIndex] != key) {
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        index = index + probeOffset & mask;
                        break;
                    }
                    slotIndex = -1;
                }
                if (slotIndex >= 0) {
                    return values[slotIndex];
                }
                return null;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ScatterIntObjectMap)) {
            return false;
        }
        ScatterIntObjectMap map = (ScatterIntObjectMap) other;
        // Sizes must match. After that, every entry of this map is looked up in the other map.
        if (map.size != this.size) {
            return false;
        }
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] controlBytes = this.controlBytes;
        // The walk stops at the word at index last, where only seven bytes are read.
        int last = controlBytes.length - 2;
        if (last >= 0) {
            int index = 0;
            while (true) {
                long slot = controlBytes[index];
                // Skip groups that hold no full slots
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    // The shift-and-complement is 1 only when index equals last, giving 7 there
                    // and 8 for every earlier word.
                    int groupSize = 8 - (~(index - last) >>> 31);
                    for (int offset = 0; offset < groupSize; offset++) {
                        // The low byte is the current slot's control byte, and slot >>= 8 advances
                        // to the next one.
                        if ((0xffL & slot) < 128L) {
                            int keyIndex = (index << 3) + offset;
                            int key = keys[keyIndex];
                            Object value = values[keyIndex];
                            // A null value matches only if the other map also holds the key with a
                            // null value: get must return null and containsKey must be true.
                            if (value == null) {
                                if (map.get(key) != null || !map.containsKey(key)) {
                                    return false;
                                }
                            } else if (!value.equals(map.get(key))) {
                                return false;
                            }
                        }
                        slot >>= 8;
                    }
                    // A short group means the last word has been read, so the scan ends.
                    if (groupSize != 8) {
                        return true;
                    }
                }
                if (index == last) {
                    return true;
                }
                index++;
            }
        }
        return true;
    }

    /**
     * Sums value hash XOR key for each entry. Addition ignores slot order, so maps with the same
     * entries hash alike, and a map with no control words hashes to 0.
     */
    @Override
    public final int hashCode() {
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] controlBytes = this.controlBytes;
        int last = controlBytes.length - 2;
        if (last >= 0) {
            int index = 0;
            int result = 0;
            while (true) {
                long slot = controlBytes[index];
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    int groupSize = 8 - (~(index - last) >>> 31);
                    for (int offset = 0; offset < groupSize; offset++) {
                        if ((0xffL & slot) < 128L) {
                            int keyIndex = (index << 3) + offset;
                            int key = keys[keyIndex];
                            Object value = values[keyIndex];
                            int keyHash = Integer.hashCode(key);
                            result += (value != null ? value.hashCode() : 0) ^ keyHash;
                        }
                        slot >>= 8;
                    }
                    if (groupSize != 8) {
                        return result;
                    }
                }
                if (index == last) {
                    return result;
                }
                index++;
            }
        }
        return 0;
    }

    /**
     * Builds text such as {1=a, 2=null}, in slot order. The written count stops the last
     * separator, and a value that is this map prints as (this) so the method does not call itself.
     */
    @Override
    public final String toString() {
        if (size == 0) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder("{");
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] controlBytes = this.controlBytes;
        int last = controlBytes.length - 2;
        if (last >= 0) {
            int index = 0;
            int written = 0;
            while (true) {
                long slot = controlBytes[index];
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    int groupSize = 8 - (~(index - last) >>> 31);
                    for (int offset = 0; offset < groupSize; offset++) {
                        if ((0xffL & slot) < 128L) {
                            int keyIndex = (index << 3) + offset;
                            int key = keys[keyIndex];
                            Object value = values[keyIndex];
                            builder.append(key);
                            builder.append("=");
                            if (value == this) {
                                value = "(this)";
                            }
                            builder.append(value);
                            written++;
                            if (written < size) {
                                builder.append(", ");
                            }
                        }
                        slot >>= 8;
                    }
                    if (groupSize != 8) {
                        break;
                    }
                }
                if (index == last) {
                    break;
                }
                index++;
            }
        }
        return builder.append('}').toString();
    }
}
