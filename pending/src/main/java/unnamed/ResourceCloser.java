/*
 * Closes a held resource under a private lock, setting closed before the close is tried. The
 * constructor fixes kind: the three-argument one stores the resource and takes the default path,
 * while the two-argument one leaves resource null and takes the kind 0 path, which skips close
 * while resource is null. In both paths a RuntimeException from close propagates, while checked
 * exceptions are swallowed.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceCloser implements AutoCloseable {
    /**
     * Becomes true under lock even when close then throws.
     */
    public boolean closed;
    public final int kind;
    public final ResourceHandler handler;
    public final Object owner;
    public final Object lock;
    public Resource resource;

    public ResourceCloser(Resource resource, ResourceHandler handler, Owner owner) {
        kind = 1;
        this.handler = handler;
        this.owner = owner;
        lock = new Object();
        this.resource = resource;
    }

    @Override
    public final void close() {
        switch (kind) {
            case 0:
                synchronized (lock) {
                    closed = true;
                    // Kind 0 casts to ZipReader, so any other resource type throws
                    // ClassCastException.
                    ZipReader resource = (ZipReader) this.resource;
                    if (resource != null) {
                        try {
                            resource.close();
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e) {
                            // checked close failures are ignored
                        }
                    }
                }
                return;
            default:
                synchronized (lock) {
                    closed = true;
                    Closeable resource = this.resource;
                    try {
                        resource.close();
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        // checked close failures are ignored
                    }
                }
                return;
        }
    }

    public ResourceCloser(OwnerHolder owner, ResourceHandler handler) {
        kind = 0;
        this.owner = owner;
        this.handler = handler;
        lock = new Object();
    }
}
