/*
 * Resolves file reads against a lazily built list of roots and against a class loader.
 * metadataOrNull and openSource make the path relative to ROOT, normalize it, join its segments,
 * and try each (file system, base path) root in order, returning the first hit. openResourceStream
 * instead looks the joined name up as a class-loader resource and streams its URL. Paths the
 * filter rejects, and paths that nothing holds, give null from metadataOrNull and go to
 * PathErrors.reportMissing in the two open methods.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public final class ClassLoaderFileSystem extends FileSystem {
    public final ClassLoader classLoader;
    public final FileSystem delegate;
    public final LazyHolder roots;
    /**
     * ROOT ("/") is the base that every incoming path is made relative to before lookup.
     */
    public static final Path ROOT;

    static {
        String separator = Path.DIRECTORY_SEPARATOR;
        ROOT = PathUtils.toPath("/");
    }

    public ClassLoaderFileSystem(ClassLoader classLoader) {
        super();
        FileSystem root = FileSystem.SYSTEM;
        root.getClass();
        this.classLoader = classLoader;
        this.delegate = root;
        // The provider receives this instance and builds the roots list on the first getValue;
        // both root lookups share that list.
        OwnerCallback provider = new OwnerCallback(26, this);
        this.roots = new LazyHolder(provider);
    }

    @Override
    public final FileMetadata metadataOrNull(Path path) {
        String strJoined;
        path.getClass();
        if (PathFilter.accepts(path)) {
            Path base = ROOT;
            base.getClass();
            strJoined = FileMetadataSizePicker.relativeTo(base, path, true).normalized(base).segments.joined();
            // Roots are tried in list order, so an entry in an earlier root shadows a same-named
            // entry in a later one.
            for (IntPair intPair : (List<IntPair>) this.roots.getValue()) {
                FileSystem base2 = (FileSystem) intPair.first;
                Path canonical = ((Path) intPair.second).resolve(strJoined);
                FileMetadata fileMetadataMetadataOrNull = base2.metadataOrNull(canonical);
                if (fileMetadataMetadataOrNull != null) {
                    return fileMetadataMetadataOrNull;
                }
            }
        }
        // A path the filter rejects, or one that no root holds, gives null rather than an error.
        return null;
    }

    @Override
    public final Source openSource(Path path) {
        String strJoined;
        if (PathFilter.accepts(path)) {
            Path base = ROOT;
            base.getClass();
            strJoined = FileMetadataSizePicker.relativeTo(base, path, true).normalized(base).segments.joined();
            for (IntPair intPair : (List<IntPair>) this.roots.getValue()) {
                FileSystem base2 = (FileSystem) intPair.first;
                Path canonical = ((Path) intPair.second).resolve(strJoined);
                try {
                    // Lets the catch below compile when openSource declares no checked exception
                    if (false) {
                        throw (FileNotFoundException) null;
                    }
                    // A FileNotFoundException from one root only moves the search on to the next
                    // root.
                    return base2.openSource(canonical);
                } catch (FileNotFoundException unused) {
                }
            }
            // Reached once every root has missed.
            PathErrors.reportMissing(path, "file not found: ");
            return null;
        }
        PathErrors.reportMissing(path, "file not found: ");
        return null;
    }

    @Override
    public final Source2 openResourceStream(Path path) throws IOException {
        if (PathFilter.accepts(path)) {
            Path base = ROOT;
            base.getClass();
            // Unlike the other two methods, relativeTo gets false here, and the joined string is
            // used directly as the resource name.
            String strJoined = FileMetadataSizePicker.relativeTo(base, path, false).normalized(base).segments.joined();
            URL url = this.classLoader.getResource(strJoined);
            if (url != null) {
                URLConnection urlConnectionOpenConnection = url.openConnection();
                // Caching is turned off for jar URLs so the connection does not reuse a cached jar
                // file.
                if (urlConnectionOpenConnection instanceof JarURLConnection) {
                    ((JarURLConnection) urlConnectionOpenConnection).setUseCaches(false);
                }
                InputStream it = urlConnectionOpenConnection.getInputStream();
                // getClass fails fast on a null stream before it is wrapped.
                it.getClass();
                return SharedUtils.source(it);
            }
            // The class loader has no resource with that name.
            PathErrors.reportMissing(path, "file not found: ");
            return null;
        }
        PathErrors.reportMissing(path, "file not found: ");
        return null;
    }
}
