/*
 * A value holder for a coroutine Job. Its equality, hash and string form all come from that job,
 * so two delegates are equal exactly when their jobs are equal.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class BaseRequestDelegate implements SuspendStep {
    public final Job job;

    public BaseRequestDelegate(final Job job) {
        this.job = job;
    }

    @Override
    public boolean equals(final Object other) {
        if (other instanceof BaseRequestDelegate) {
            BaseRequestDelegate that = (BaseRequestDelegate) other;
            Job thatJob = that.job;
            if (this.job.equals(thatJob)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.job.hashCode();
    }

    @Override
    public String toString() {
        return "BaseRequestDelegate(job=" + this.job + ")";
    }
}
