/*
 * Read-only view of a ZIP archive stored as zipPath on another file system, with entries supplied
 * prebuilt in a map. newInputStream opens the archive through the base file system, seeks to an
 * entry's local header and returns the entry's bytes, either stored or inflated. readAttributes
 * rereads that header when the entry has an offset and converts its timestamps to epoch
 * milliseconds. Every caught Throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.zip.Inflater;

public final class ZipFileSystem extends FileSystemBase {
    public final FileSystemBase baseFileSystem;
    public final LinkedHashMap entries;
    public final FilePath zipPath;

    public static final FilePath ROOT_PATH = PathParser.parse("/");

    public ZipFileSystem(FilePath zipPath, FileSystemBase baseFileSystem, LinkedHashMap entries) {
        this.zipPath = zipPath;
        this.baseFileSystem = baseFileSystem;
        this.entries = entries;
    }

    @Override
    public ReadableSource newInputStream(FilePath path) {
        try {
            // Paths are resolved against ROOT_PATH before the lookup, so the map must be keyed by
            // paths in that resolved form.
            ZipEntryInfo entry = (ZipEntryInfo) this.entries.get(PathResolver.resolve(ROOT_PATH, path, true));
            if (entry != null) {
                long size = entry.size;
                OpenedFile handle = this.baseFileSystem.newFileChannel(this.zipPath);
                BufferedInput input;
                try {
                    input = new BufferedInput(handle.sourceAt(entry.offset));
                } catch (Throwable th) {
                    if (handle != null) {
                        try {
                            handle.close();
                        } catch (Throwable th2) {
                            ExceptionSupport.addSuppressed(th, th2);
                        }
                    }
                    throw th;
                }
                handle.close();
                // Skips over the local file header; the entry from the central directory is used.
                WidgetPickerUi.readLocalHeader(input, null);
                // Method 0 means stored, read as is and capped at size bytes. Otherwise a nowrap
                // Inflater decodes raw deflate data with no zlib header, with input capped at
                // compressedSize and output at size.
                if (entry.compressionMethod == 0) {
                    return new BoundedSource(input, size, true);
                }
                InflatingSource inflating = new InflatingSource(
                        new BoundedSource(input, entry.compressedSize, true),
                        new Inflater(true)
                );
                return new BoundedSource(inflating, size, false);
            }
            FileErrors.noSuchFile(path, "no such file: ");
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public OpenedFile newFileChannel(FilePath path) {
        // Only streaming reads are supported; any channel request throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("not implemented yet!");
    }

    @Override
    public FileAttributes readAttributes(FilePath path) {
        try {
            ZipEntryInfo entry = (ZipEntryInfo) this.entries.get(PathResolver.resolve(ROOT_PATH, path, true));
            if (entry == null) {
                return null;
            }
            long offset = entry.offset;
            // An offset of -1 skips the reread and keeps the entry's existing timestamps;
            // otherwise entry is replaced by what readLocalHeader returns.
            if (offset != -1L) {
                OpenedFile handle = this.baseFileSystem.newFileChannel(this.zipPath);
                try {
                    BufferedInput input = new BufferedInput(handle.sourceAt(offset));
                    // On failure, input and then handle are closed, and any close error is
                    // attached as suppressed, so the first error is the one rethrown.
                    try {
                        entry = WidgetPickerUi.readLocalHeader(input, entry);
                    } catch (Throwable th) {
                        try {
                            input.close();
                        } catch (Throwable th2) {
                            ExceptionSupport.addSuppressed(th, th2);
                        }
                        throw th;
                    }
                    input.close();
                } catch (Throwable th) {
                    if (handle != null) {
                        try {
                            handle.close();
                        } catch (Throwable th2) {
                            ExceptionSupport.addSuppressed(th, th2);
                        }
                    }
                    throw th;
                }
                handle.close();
            }
            boolean isDirectory = entry.isDirectory;
            boolean isRegularFile = !isDirectory;
            // Directories report a null size and isRegularFile false; files report the
            // uncompressed size.
            Long size = isDirectory ? null : Long.valueOf(entry.size);
            // NTFS times are 100ns ticks since 1601; extended times are seconds since 1970.
            Long time = entry.ntfsCreatedTime;
            if (time != null) {
                // Dividing by 10000 gives milliseconds and subtracting 11644473600000 moves the
                // origin, so 116444736000000000 ticks becomes 0.
                time = Long.valueOf((time / 10000) - 11644473600000L);
            } else {
                Integer n = entry.extendedCreatedSeconds;
                if (n != null) {
                    // The long multiply widens n, so 2000000000 seconds becomes 2000000000000 ms
                    // with no int overflow.
                    time = Long.valueOf(n * 1000L);
                } else {
                    time = null;
                }
            }
            Long createdAt = time;
            Long time2 = entry.ntfsModifiedTime;
            if (time2 != null) {
                time2 = Long.valueOf((time2 / 10000) - 11644473600000L);
            } else {
                Integer n = entry.extendedModifiedSeconds;
                if (n != null) {
                    time2 = Long.valueOf(n * 1000L);
                } else {
                    // Only the modified time falls back further, to the DOS fields; a
                    // dosModifiedTime of -1 gives no modified time.
                    int dosTime = entry.dosModifiedTime;
                    if (dosTime == -1 || dosTime == -1) {
                        time2 = null;
                    } else {
                        Calendar calendar = new GregorianCalendar();
                        // Field 14 is Calendar.MILLISECOND; the six-value set leaves it alone, so
                        // clearing it keeps the current time's milliseconds out of the result.
                        calendar.set(14, 0);
                        int dosDate = entry.dosModifiedDate;
                        // DOS fields hold year minus 1980 in bits 9–15, month in bits 5–8 (minus 1
                        // for Calendar), day in bits 0–4, hour in bits 11–15, minutes in bits 5–10
                        // and halved seconds in bits 0–4. A seconds field of 15 gives 30 seconds,
                        // read in the default time zone.
                        calendar.set(
                                ((dosDate >> 9) & 127) + 1980,
                                ((dosDate >> 5) & 15) - 1,
                                dosDate & 31,
                                (dosTime >> 11) & 31,
                                (dosTime >> 5) & 63,
                                (dosTime & 31) << 1
                        );
                        time2 = Long.valueOf(calendar.getTime().getTime());
                    }
                }
            }
            Long time3 = entry.ntfsAccessedTime;
            if (time3 != null) {
                time3 = Long.valueOf((time3 / 10000) - 11644473600000L);
            } else {
                Integer n = entry.extendedAccessedSeconds;
                if (n != null) {
                    time3 = Long.valueOf(n * 1000L);
                } else {
                    time3 = null;
                }
            }

            return new FileAttributes(
                    isRegularFile,
                    isDirectory,
                    null,
                    size,
                    createdAt,
                    time2,
                    time3
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
