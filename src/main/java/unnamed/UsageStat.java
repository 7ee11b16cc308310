package unnamed;

/** Launch usage of one app: a decaying score and the time (ms) of its last launch. */
public final class UsageStat {
    public final float score;
    public final long timestamp;

    public UsageStat(float score, long timestamp) {
        this.score = score;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UsageStat && Float.compare(score, ((UsageStat) other).score) == 0
                && timestamp == ((UsageStat) other).timestamp;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(score) * 31 + Long.hashCode(timestamp);
    }

    @Override
    public String toString() {
        return "UsageStat(score=" + score + ", timestamp=" + timestamp + ")";
    }
}
