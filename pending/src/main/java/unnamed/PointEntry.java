/*
 * Entry for one indexed point that records start and end points and values, all null until
 * assigned. It can report whether it is still held in its shared siblings list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PointEntry implements SiblingAware {
    public final int index;
    public final List siblings;
    public Point2 startPoint;
    public Point2 endPoint;
    public Float startValue;
    public Float endValue;

    public PointEntry(int i, ArrayList arrayList) {
        this.index = i;
        this.siblings = arrayList;
        this.startValue = null;
        this.endValue = null;
        this.startPoint = null;
        this.endPoint = null;
    }

    @Override
    public final boolean isInSiblings() {
        // contains uses equals, which this class does not override, so membership is checked by
        // identity.
        return this.siblings.contains(this);
    }
}
