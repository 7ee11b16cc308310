/*
 * Reads ZIP archives and measures text on a layout line, alongside small key, color, geometry and
 * node helpers. openZip scans back from the end of the file for the end record and follows an
 * optional zip64 locator to the zip64 record. It then reads each central directory entry through
 * readCentralDirectoryEntry, which passes extra fields to readExtraField. The entries the
 * predicate keeps go to buildDirectoryTree, which links each entry to a parent directory and
 * creates any parent that is missing. readLocalHeader later merges a file header's extended
 * timestamps into an entry taken from the directory, and getOffsetForRect walks a line's bidi runs
 * to find the first or last segment that a rectangle selects.
 */
package unnamed;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.widget.RemoteViews;

import java.io.IOException;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.evreto.launcher.R;

/**
 * A piece of WidgetPickerUi (src/main/java/unnamed/WidgetPickerUi.java): the first commit's functions
 * of that class that do not compile yet and that nothing in the build calls, moved here whole (the
 * README says what they lack). They go back into WidgetPickerUi as they compile.
 */
public abstract class WidgetPickerUi {
	/**
	 * The key value carries the key code in its upper 32 bits, so shifting by 32 and narrowing to
	 * int isolates it; a value of 0x0000004200000000 compares as 66.
	 */
	public static final boolean hasKeyCode(final int n, final KeyEvent keyEvent) {
		return (int)(Sizes.keyOf(keyEvent) >> 32) == n;
	}

	/**
	 * Returns a map from canonical path to entry, in insertion order, seeded with a root directory
	 * entry for "/". Every stored path is listed in its parent's children, and parents that no
	 * entry names are created as directory entries.
	 */
	public static final LinkedHashMap buildDirectoryTree(ArrayList zipEntries) {
		final String separator = ZipPath.DIRECTORY_SEPARATOR;
		final PackageGroupPair[] array = new PackageGroupPair[1];
		final ZipPath root = PathUtils.toPath("/");
		final ZipEntry rootEntry = new ZipEntry(root, true, null, 0L, 0L, 0L, 0, 0L, 0, 0, null, null, null, 65532);
		array[0] = new PackageGroupPair(root, rootEntry);
		final LinkedHashMap t = new LinkedHashMap<>(MapUtils.mapCapacity(1));
		MapUtils.putAll(t, array);
		for (ZipEntry zipEntry : (List<ZipEntry>) Collections2.sortedWith(zipEntries, new ComparatorById(26))) {
			// Only a path seen for the first time is linked; a repeated path replaces the stored
			// entry without being added to its parent a second time.
			if ((ZipEntry) t.put(zipEntry.canonicalPath, zipEntry) == null) {
				while (true) {
					// Each pass links the current path to its parent. A missing parent is created
					// and becomes the current entry, so the walk climbs until it meets a stored
					// directory or a path with no parent: /a/b/c.txt creates /a/b and then /a, and
					// stops at the seeded root.
					final ZipPath a = zipEntry.canonicalPath;
					final ByteString d = a.bytes;
					final ByteString dot = ZipConstants.DOT;
					ZipPath mn;
					// Parent of the path, or null when the path has none
					Label_0153: {
						Label_0256: {
							// The paths ".", "/" and "\" have no parent and fall through to mn =
							// null.
							if (!ComposeUtils.areEqual(d, dot)) {
								final ByteString slash = ZipConstants.SLASH;
								if (!ComposeUtils.areEqual(d, slash)) {
									final ByteString backslash = ZipConstants.BACKSLASH;
									if (!ComposeUtils.areEqual(d, backslash)) {
										final ByteString dotDot = ZipConstants.DOT_DOT;
										d.getClass();
										dotDot.getClass();
										final int size = d.getSize();
										final byte[] dotDotData = dotDot.data;
										// A path that is exactly "..", or that ends in "/.." or
										// "\..", has no parent; any other path goes on to look for
										// its last separator.
										if (!d.rangeEquals(size - dotDotData.length, dotDot, dotDotData.length)
												|| d.getSize() != 2 && !d.rangeEquals(d.getSize() - 3, slash, 1) && !d.rangeEquals(d.getSize() - 3, backslash, 1)) {
											// The separator is the last forward slash, or the last
											// backslash only when the path has no forward slash at
											// all.
											int n3 = ByteString.lastIndexOf(d, slash);
											if (n3 == -1) {
												n3 = ByteString.lastIndexOf(d, backslash);
											}
											// With a volume letter and the separator at index 2,
											// "C:\foo" yields "C:\", while "C:\" itself has no
											// parent.
											if (n3 == 2 && a.volumeLetter() != null) {
												if (d.getSize() != 3) {
													mn = new ZipPath(ByteString.substringDefault(d, 0, 3, 1));
													break Label_0153;
												}
											} else {
												// A path that starts with a backslash and has its
												// last separator at index 1, such as "\\host", has
												// no parent.
												if (n3 == 1) {
													backslash.getClass();
													if (d.rangeEquals(0, backslash, backslash.data.length)) {
														break Label_0256;
													}
												}
												if (n3 != -1 || a.volumeLetter() == null) {
													// A bare name such as "file" has the parent ".".
													if (n3 == -1) {
														mn = new ZipPath(dot);
														break Label_0153;
													}
													// A separator at index 0 makes the root the parent,
													// as "/a" gives "/".
													if (n3 == 0) {
														mn = new ZipPath(ByteString.substringDefault(d, 0, 1, 1));
														break Label_0153;
													}
													// Otherwise the parent is everything before the
													// separator, as "/a/b" gives "/a".
													mn = new ZipPath(ByteString.substringDefault(d, 0, n3, 1));
													break Label_0153;
												}
												// A volume letter with no separator gives the letter
												// and colon as parent: "C:foo" yields "C:", and "C:"
												// alone has no parent.
												if (d.getSize() != 2) {
													mn = new ZipPath(ByteString.substringDefault(d, 0, 2, 1));
													break Label_0153;
												}
											}
										}
									}
								}
							}
						}
						mn = null;
					}
					if (mn == null) {
						break;
					}
					final ZipEntry zipEntry2 = (ZipEntry) t.get(mn);
					if (zipEntry2 != null) {
						zipEntry2.children.add(a);
						break;
					}
					// The created parent is stored before the loop climbs from it, so a sibling
					// reached later finds it in the map and stops there.
					zipEntry = new ZipEntry(mn, true, null, 0L, 0L, 0L, 0, 0L, 0, 0, null, null, null, 65532);
					t.put(mn, zipEntry);
					zipEntry.children.add(a);
				}
			}
		}
		return t;
	}

	/**
	 * The six given colors and the selected and unselected icon token colors pass through as they
	 * are. Each disabled color is a token color given a fixed alpha and composited over the
	 * current surface, so the stored color is opaque and already blended with the surface.
	 * ColorSchemeData takes its 16 arguments by position, so their order at the return must match
	 * its constructor.
	 */
	public static ColorSchemeData buildColorScheme(final long color_1, final long onPrimaryContainer, final long onSecondaryContainer, final long color_2, final long secondary, final long onSurfaceVariant, final Composer composer) {
		final long selectedIcon = ThemeColors.fromToken(UiDefaults.selectedIconToken, composer);
		final long unselectedIcon = ThemeColors.fromToken(UiDefaults.unselectedIconToken, composer);
		final long disabledSelectedHandle = ThemeColors.fromToken(UiDefaults.disabledSelectedHandleToken, composer);
		final long handleWithAlpha = ColorUtils.withAlpha(UiDefaults.disabledSelectedHandleAlpha, disabledSelectedHandle);
		final ColorKeys local = ThemeColors.LocalColorScheme;
		final long disabledSelectedHandleColor = ComposableLambdas.compositeOver(handleWithAlpha, ((ColorScheme) composer.consume(local)).surface);
		final long disabledSelectedTrack = ThemeColors.fromToken(UiDefaults.disabledSelectedTrackToken, composer);
		// trackAlpha is shared by the disabled selected track, the disabled unselected track and
		// the disabled unselected outline.
		final float trackAlpha = UiDefaults.disabledTrackAlpha;
		final long disabledSelectedTrackColor = ComposableLambdas.compositeOver(ColorUtils.withAlpha(trackAlpha, disabledSelectedTrack), ((ColorScheme) composer.consume(local)).surface);
		// Transparent fills the slot between the disabled selected track color and the disabled
		// selected icon color.
		final long transparent = ColorUtils.TRANSPARENT;
		final long disabledSelectedIcon = ThemeColors.fromToken(UiDefaults.disabledSelectedIconToken, composer);
		final long disabledSelectedIconColor = ComposableLambdas.compositeOver(ColorUtils.withAlpha(UiDefaults.disabledSelectedIconAlpha, disabledSelectedIcon), ((ColorScheme) composer.consume(local)).surface);
		final long disabledUnselectedHandle = ThemeColors.fromToken(UiDefaults.disabledUnselectedHandleToken, composer);
		final long disabledUnselectedHandleColor = ComposableLambdas.compositeOver(ColorUtils.withAlpha(UiDefaults.disabledUnselectedHandleAlpha, disabledUnselectedHandle), ((ColorScheme) composer.consume(local)).surface);
		final long disabledUnselectedTrackColor = ComposableLambdas.compositeOver(ColorUtils.withAlpha(trackAlpha, ThemeColors.fromToken(UiDefaults.disabledUnselectedTrackToken, composer)), ((ColorScheme) composer.consume(local)).surface);
		final long disabledUnselectedOutlineColor = ComposableLambdas.compositeOver(ColorUtils.withAlpha(trackAlpha, ThemeColors.fromToken(UiDefaults.disabledUnselectedOutlineToken, composer)), ((ColorScheme) composer.consume(local)).surface);
		final long disabledUnselectedIcon = ThemeColors.fromToken(UiDefaults.disabledUnselectedIconToken, composer);
		final long disabledUnselectedIconColor = ComposableLambdas.compositeOver(ColorUtils.withAlpha(UiDefaults.disabledUnselectedIconAlpha, disabledUnselectedIcon), ((ColorScheme) composer.consume(local)).surface);
		return new ColorSchemeData(color_1, onPrimaryContainer, onSecondaryContainer, selectedIcon, color_2, secondary, onSurfaceVariant, unselectedIcon, disabledSelectedHandleColor, disabledSelectedTrackColor, transparent, disabledSelectedIconColor, disabledUnselectedHandleColor, disabledUnselectedTrackColor, disabledUnselectedOutlineColor, disabledUnselectedIconColor);
	}

	public static final long currentThreadId() {
		return Thread.currentThread().getId();
	}

	// Second value of the pair stored for the given offset
	public static final float getArrayValueAt(final int n, final int n2, final float[] positions) {
		// positions holds a left and a right edge for each character counted from n2, so n = 7
		// with n2 = 5 reads index (7 - 5) * 2 + 1 = 5, the right edge of the third character.
		return positions[(n - n2) * 2 + 1];
	}

	public static final String toHexString(int value) {
		final int radix = 16;
		FloatMath.checkRadix(radix);
		// Integer.toString keeps a minus sign, so 255 gives "0xff" and -1 gives "0x-1" rather than
		// a two's complement form.
		String s = Integer.toString(value, radix);
		s.getClass();
		return "0x".concat(s);
	}

	/**
	 * For line n, returns an offset bounding the first segment (b true, searching forward and
	 * returning the segment start) or the last segment (b false, searching backward and returning
	 * its exclusive end) whose box satisfies rectTest against rectF. Returns -1 for an empty line
	 * or when no segment passes. Segment bounds come from transformedText, and boxes are built
	 * from the character edges measured here.
	 */
	public static final int getOffsetForRect(final TextLayoutSource textLayout, final Layout layout, final BidiHelper bidiHelper, final int n, final RectF rectF, final OffsetLookup transformedText, final ScopeUpdateBlock rectTest, final boolean b) {
		final int lineTop = layout.getLineTop(n);
		final int lineBottom = layout.getLineBottom(n);
		final int lineStart = layout.getLineStart(n);
		final int lineEnd = layout.getLineEnd(n);
		if (lineStart == lineEnd) {
			return -1;
		}
		// Two floats per character, left edge then right edge, at index (offset - lineStart) * 2.
		final int size = (lineEnd - lineStart) * 2;
		final float[] positions = new float[size];
		final Layout f = textLayout.layout;
		int lineStart2 = f.getLineStart(n);
		final int f2 = textLayout.lineEnd(n);
		// The array is sized from layout's line, but the loop fills it from textLayout's line, so
		// a longer line in textLayout is rejected here.
		if (size < (f2 - lineStart2) * 2) {
			StringUtils.throwIllegalArgument("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
		}
		final CharPositions lq = new CharPositions(textLayout);
		// Layout.DIR_LEFT_TO_RIGHT is 1, so b2 marks a left-to-right paragraph.
		final boolean b2 = f.getParagraphDirection(n) == 1;
		int n3 = 0;
		for (; lineStart2 < f2; lineStart2++) {
			final boolean rtlCharAt = f.isRtlCharAt(lineStart2);
			float n5;
			float n6;
			// The four cases choose which of the two measured positions is stored as the left edge
			// n5 and which as the right edge n6. For example, an RTL character in an LTR paragraph
			// takes its left edge from offset + 1 and its right edge from its own offset.
			if (b2 && !rtlCharAt) {
				n5 = lq.horizontalPosition(lineStart2, false, false, true);
				n6 = lq.horizontalPosition(lineStart2 + 1, true, true, true);
			}
			else if (b2 && rtlCharAt) {
				n6 = lq.horizontalPosition(lineStart2, false, false, false);
				n5 = lq.horizontalPosition(lineStart2 + 1, true, true, false);
			}
			else if (rtlCharAt) {
				n6 = lq.horizontalPosition(lineStart2, false, false, true);
				n5 = lq.horizontalPosition(lineStart2 + 1, true, true, true);
			}
			else {
				n5 = lq.horizontalPosition(lineStart2, false, false, false);
				n6 = lq.horizontalPosition(lineStart2 + 1, true, true, false);
			}
			positions[n3] = n5;
			positions[n3 + 1] = n6;
			n3 += 2;
		}
		final Layout a2 = (Layout) bidiHelper.layout;
		final int lineStart3 = a2.getLineStart(n);
		final int lineEnd2 = a2.getLineEnd(n);
		// Runs come from the paragraph holding the line start. createLineBidi takes offsets
		// relative to the paragraph start l, and each run start and limit is shifted by lineStart3
		// back to an absolute offset; an odd embedding level marks an RTL run.
		final int k = bidiHelper.paragraphForOffset(lineStart3, false);
		final int l = bidiHelper.paragraphStart(k);
		final Bidi g2 = bidiHelper.paragraphBidi(k);
		BidiRun[] runs;
		if (g2 != null) {
			final Bidi bidi;
			if ((bidi = g2.createLineBidi(lineStart3 - l, lineEnd2 - l)) != null) {
				runs = new BidiRun[bidi.getRunCount()];
				for (int length = runs.length, i = 0; i < length; ++i) {
					runs[i] = new BidiRun(bidi.getRunStart(i) + lineStart3, bidi.getRunLimit(i) + lineStart3, bidi.getRunLevel(i) % 2 == 1);
				}
			}
			else {
				// Without line bidi data the whole line is one run, taking its direction from its
				// first character.
				runs = new BidiRun[] { new BidiRun(lineStart3, lineEnd2, a2.isRtlCharAt(lineStart3)) };
			}
		}
		else {
			runs = new BidiRun[] { new BidiRun(lineStart3, lineEnd2, a2.isRtlCharAt(lineStart3)) };
		}
		IntProgression intProgression;
		if (b) {
			intProgression = new IntProgressionAscending(0, runs.length - 1, 1);
		}
		else {
			intProgression = new IntProgression(runs.length - 1, 0, -1);
		}
		int d = intProgression.first;
		final int e = intProgression.last;
		final int f3 = intProgression.step;
		// Returns -1 when the chosen progression holds no run indices.
		if ((f3 <= 0 || d > e) && (f3 >= 0 || e > d)) {
			return -1;
		}
		while (true) {
			final BidiRun kz = runs[d];
			final boolean c = kz.isRtl;
			int a3 = kz.start;
			int b3 = kz.end;
			float n7;
			// In an RTL run the leftmost character is the last one (b3 - 1) and the rightmost is
			// the first, so n7 and n12 are the run's left and right edges in both directions.
			if (c) {
				n7 = positions[(b3 - 1 - lineStart) * 2];
			}
			else {
				n7 = positions[(a3 - lineStart) * 2];
			}
			float n12;
			if (c) {
				n12 = getArrayValueAt(a3, lineStart, positions);
			}
			else {
				n12 = getArrayValueAt(b3 - 1, lineStart, positions);
			}
			final float left = rectF.left;
			Label_0544: {
				if (b) {
					// A run that does not overlap the rectangle horizontally yields -1.
					if (n12 >= left) {
						final float right = rectF.right;
						if (n7 <= right) {
							int n8;
							// If the run's leading edge already lies inside the rectangle, the
							// search starts at the run start. Otherwise a binary search on left
							// edges finds the character under rectF.left (LTR) or rectF.right
							// (RTL): in an LTR run 10..20 with rectF.left between the left edges
							// of 14 and 15, it ends with low = 14.
							if (!c && left <= n7 || c && right >= n12) {
								n8 = a3;
							}
							else {
								int high = b3;
								int low = a3;
								while (high - low > 1) {
									final int mid = (high + low) / 2;
									final float n13 = positions[(mid - lineStart) * 2];
									if (!c && n13 > rectF.left || c && n13 < rectF.right) {
										high = mid;
										continue;
									}
									low = mid;
								}
								n8 = c ? high : low;
							}
							// segmentEnd(n8) and segmentStart give the segment holding n8, clipped
							// to the run; -1 from segmentEnd leaves the run with no result.
							int n15 = transformedText.segmentEnd(n8);
							if (n15 != -1) {
								final int h = transformedText.segmentStart(n15);
								if (h < b3) {
									if (h >= a3) {
										a3 = h;
									}
									if (n15 > b3) {
										n15 = b3;
									}
									// Each pass builds the segment's box from lineTop to
									// lineBottom and tests it. A pass keeps a3 as the answer;
									// otherwise nextStart moves to the following segment until the
									// run is used up.
									final RectF rectF2 = new RectF(0.0f, lineTop, 0.0f, lineBottom);
									while (true) {
										rectF2.left = c ? positions[(n15 - 1 - lineStart) * 2] : positions[(a3 - lineStart) * 2];
										float n10;
										if (c) {
											n10 = getArrayValueAt(a3, lineStart, positions);
										}
										else {
											// For LTR, n15 drops to the segment's last character,
											// whose right edge closes the box; the next pass
											// recomputes it from segmentEnd.
											n15--;
											n10 = getArrayValueAt(n15, lineStart, positions);
										}
										rectF2.right = n10;
										if ((Boolean) rectTest.invoke(rectF2, rectF)) {
											break Label_0544;
										}
										a3 = transformedText.nextStart(a3);
										if (a3 == -1 || a3 >= b3) {
											break;
										}
										n15 = transformedText.segmentEnd(a3);
										if (n15 > b3) {
											n15 = b3;
										}
									}
								}
							}
						}
					}
					a3 = -1;
				}
				else {
					Label_1107: {
						if (n12 >= left) {
							final float right = rectF.right;
							if (n7 <= right) {
								int n8;
								// This mirrors the forward case from the run's trailing edge, so
								// n8 is the last character inside the rectangle.
								if (!c && right >= n12 || c && left <= n7) {
									n8 = b3 - 1;
								}
								else {
									int high = b3;
									int low = a3;
									while (high - low > 1) {
										final int mid = (high + low) / 2;
										final float n16 = positions[(mid - lineStart) * 2];
										if (!c && n16 > rectF.right || c && n16 < rectF.left) {
											high = mid;
											continue;
										}
										low = mid;
									}
									n8 = c ? high : low;
								}
								// The segment is found from n8 + 1 and clipped to the run. b3
								// becomes its exclusive end, which is the value reported, and
								// previousEnd steps to the segment before it.
								int h = transformedText.segmentStart(n8 + 1);
								if (h != -1) {
									final int i4 = transformedText.segmentEnd(h);
									if (i4 > a3) {
										if (h < a3) {
											h = a3;
										}
										if (i4 <= b3) {
											b3 = i4;
										}
										final RectF rectF3 = new RectF(0.0f, lineTop, 0.0f, lineBottom);
										while (true) {
											rectF3.left = c ? positions[(b3 - 1 - lineStart) * 2] : positions[(h - lineStart) * 2];
											rectF3.right = c ? getArrayValueAt(h, lineStart, positions) : getArrayValueAt(b3 - 1, lineStart, positions);
											if ((Boolean) rectTest.invoke(rectF3, rectF)) {
												break Label_1107;
											}
											b3 = transformedText.previousEnd(b3);
											if (b3 == -1 || b3 <= a3) {
												break;
											}
											h = transformedText.segmentStart(b3);
											if (h < a3) {
												h = a3;
											}
										}
									}
								}
							}
						}
						b3 = -1;
					}
					// The backward search reports the segment end, copied into a3 so both
					// directions share the result check below.
					a3 = b3;
				}
			}
			if (a3 >= 0) {
				return a3;
			}
			// The last run in the progression was tried without a match.
			if (d == e) {
				return -1;
			}
			d += f3;
		}
	}

	/**
	 * Turns the point into a 0.01-wide square, so (10, 20) becomes (9.995, 19.995) to (10.005,
	 * 20.005). It combines t with that square using operation 1 into a second pooled state and
	 * returns whether the combined path is non-empty. Both pooled states are released before
	 * returning.
	 */
	public static final boolean isPointInPath(final float n, final float n2, final PathState t) {
		final float n3 = n - 0.005f;
		final float n4 = n2 - 0.005f;
		final float n5 = n + 0.005f;
		final float n6 = n2 + 0.005f;
		final PathState a = PathPool.obtain();
		if (Float.isNaN(n3) || Float.isNaN(n4) || Float.isNaN(n5) || Float.isNaN(n6)) {
			PathPool.fail("Invalid rectangle, make sure no value is NaN");
		}
		// The pooled state's rect is created on first use and reused afterwards.
		if (a.rect == null) {
			a.rect = new RectF();
		}
		final RectF b = a.rect;
		b.getClass();
		b.set(n3, n4, n5, n6);
		final Path a2 = a.path;
		final RectF b2 = a.rect;
		b2.getClass();
		a2.addRect(b2, Path.Direction.CCW);
		final PathState a3 = PathPool.obtain();
		a3.combine(t, a, 1);
		final boolean empty = a3.path.isEmpty();
		a3.release();
		a.release();
		return !empty;
	}
	public static boolean isUtf8Start(final byte b) {
		// UTF-8 continuation bytes are 0x80 to 0xBF, which are -128 to -65 as signed bytes, so 'A'
		// (65) and 0xC3 (-61) return true and 0x80 (-128) returns false.
		return b > -65;
	}

	/**
	 * n5 packs the x radius as float bits in its upper 32 bits and the y radius in its lower 32.
	 * The test is (dx/rx)^2 + (dy/ry)^2 <= 1: with center (0, 0), radii (2, 1) and point (1, 0.5),
	 * it gives 0.25 + 0.25 = 0.5 and returns true. A zero radius yields an infinite or NaN sum, so
	 * the test returns false.
	 */
	public static final boolean isPointInEllipse(final float n, final float n2, final float n3, final float n4, final long n5) {
		final float n6 = n - n3;
		final float n7 = n2 - n4;
		final float intBitsToFloat = Float.intBitsToFloat((int) (n5 >> 32));
		final float intBitsToFloat2 = Float.intBitsToFloat((int) (n5 & 4294967295L));
		return (n7 * n7 / (intBitsToFloat2 * intBitsToFloat2)) + (n6 * n6 / (intBitsToFloat * intBitsToFloat)) <= 1.0f;
	}

	/**
	 * Opens the file read-only, locates the end record and any zip64 record, reads every central
	 * directory entry, and keeps those the predicate accepts as a directory tree. Each reader and
	 * the handle are closed on both success and failure. Any throwable, checked ones included,
	 * leaves through sneakyThrow.
	 */
	public static final ZipArchive openZip(final ZipPath zipPath, final FileSystemAccess fileSystem, final Callback predicate) {
		try {
			fileSystem.getClass();
			final ReadHandle handle = fileSystem.openReadOnly(zipPath);
			Throwable e;
			Label_fail: {
				ByteReader reader;
				Throwable e1;
				Label_readerFail: {
					long scanOffset;
					long index;
					int diskNumber;
					int centralDirectoryDisk;
					long entryCount;
					long totalEntryCount;
					Label_found: {
						try {
							final long size = handle.size();
							// The end record is at least 22 bytes, so the scan starts 22 bytes
							// before the end and a shorter file is rejected.
							scanOffset = size - 22L;
							index = 0L;
							if (scanOffset < 0L) {
								throw new IOException("not a zip: size=" + handle.size());
							}
							// The scan moves back one byte at a time and stops 65558 bytes from
							// the end, or at offset 0. That covers a 22-byte record followed by
							// the longest 16-bit comment.
							final long stopOffset = Math.max(size - 65558L, 0L);
							do {
								final HandleSource source = handle.source(scanOffset);
								reader = new ByteReader(source);
								try {
									// On a match the reader sits just after the signature, ready
									// for the disk and count fields.
									if (reader.readIntLe() == 101010256) {
										diskNumber = reader.readShortLe() & 0xffff;
										centralDirectoryDisk = reader.readShortLe() & 0xffff;
										entryCount = reader.readShortLe() & 0xffff;
										totalEntryCount = reader.readShortLe() & 0xffff;
										break Label_found;
									}
								} catch (Throwable e2) {
									e1 = e2;
									break Label_readerFail;
								}
								// A miss closes this reader before the next offset opens a new
								// one.
								reader.close();
								scanOffset += -1L;
							} while (scanOffset >= stopOffset);
							throw new IOException("not a zip: end of central directory signature not found");
						} catch (Throwable e2) {
							e = e2;
							break Label_fail;
						}
					}
					int commentLength;
					EndOfCentralDirectory record;
					try {
						// Only single-disk archives are read: both disk numbers must be 0 and the
						// count on this disk must equal the total.
						if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
							throw new IOException("unsupported zip: spanned");
						}
						// Skips the 4-byte central directory size.
						reader.skip(4L);
						final long centralDirectoryOffset = reader.readIntLe() & 0xffffffffL;
						commentLength = reader.readShortLe() & 0xffff;
						record = new EndOfCentralDirectory(commentLength, entryCount, centralDirectoryOffset);
						// The comment is read only to consume it; the record keeps just its
						// length.
						reader.readUtf8(commentLength);
					} catch (Throwable e2) {
						e1 = e2;
						break Label_readerFail;
					}
					ZipArchive archive;
					try {
						reader.close();
						// A zip64 locator sits 20 bytes before the end record, and it is looked
						// for only when that offset is above 0.
						final long locatorOffset = scanOffset - 20L;
						if (locatorOffset > 0L) {
							final HandleSource locatorSource = handle.source(locatorOffset);
							final ByteReader locator = new ByteReader(locatorSource);
							Throwable locatorError;
							Label_locator: {
								try {
									if (locator.readIntLe() == 117853008) {
										final int disk = locator.readIntLe();
										final long zip64RecordOffset = locator.readLongLe();
										// The locator must report one disk in total, with its
										// record on disk 0.
										if (locator.readIntLe() != 1 || disk != 0) {
											throw new IOException("unsupported zip: spanned");
										}
										final HandleSource zip64Source = handle.source(zip64RecordOffset);
										final ByteReader zip64Reader = new ByteReader(zip64Source);
										Throwable zip64Error;
										Label_zip64: {
											EndOfCentralDirectory zip64Record;
											try {
												final int signature = zip64Reader.readIntLe();
												if (signature != 101075792) {
													throw new IOException("bad zip: expected " + toHexString(101075792)
															+ " but was " + toHexString(signature));
												}
												// Skips the 8-byte record size and the two 2-byte
												// version fields.
												zip64Reader.skip(12L);
												final int zip64Disk = zip64Reader.readIntLe();
												final int zip64CentralDirectoryDisk = zip64Reader.readIntLe();
												final long zip64EntryCount = zip64Reader.readLongLe();
												if (zip64EntryCount != zip64Reader.readLongLe() || zip64Disk != 0 || zip64CentralDirectoryDisk != 0) {
													throw new IOException("unsupported zip: spanned");
												}
												// Skips the 8-byte central directory size.
												zip64Reader.skip(8L);
												final long zip64CentralDirectoryOffset = zip64Reader.readLongLe();
												// The zip64 values replace the end record's counts
												// and offset but keep its comment length.
												zip64Record = new EndOfCentralDirectory(commentLength, zip64EntryCount, zip64CentralDirectoryOffset);
											} catch (Throwable readError) {
												try {
													zip64Reader.close();
												} catch (Throwable closeError) {
													Throwables.addSuppressed(readError, closeError);
												}
												zip64Error = readError;
												break Label_zip64;
											}
											try {
												zip64Reader.close();
												zip64Error = null;
											} catch (Throwable closeError) {
												zip64Error = closeError;
											}
											record = zip64Record;
										}
										if (zip64Error != null) {
											throw zip64Error;
										}
									}
								} catch (Throwable readError) {
									try {
										locator.close();
									} catch (Throwable closeError) {
										Throwables.addSuppressed(readError, closeError);
									}
									locatorError = readError;
									break Label_locator;
								}
								try {
									locator.close();
									locatorError = null;
								} catch (Throwable closeError) {
									locatorError = closeError;
								}
							}
							if (locatorError != null) {
								throw locatorError;
							}
						}
						final ArrayList list = new ArrayList<>();
						final HandleSource entriesSource = handle.source(record.centralDirectoryOffset);
						final ByteReader entriesReader = new ByteReader(entriesSource);
						Throwable entriesError;
						Label_entries: {
							try {
								final long count = record.entryCount;
								// Reads exactly record.entryCount entries back to back. Each local
								// header offset must lie before the central directory, and entries
								// the predicate rejects are read but not kept.
								for (; index < count; index += 1L) {
									final ZipEntry entry = readCentralDirectoryEntry(entriesReader);
									if (entry.offset >= record.centralDirectoryOffset) {
										throw new IOException("bad zip: local file header offset >= central directory offset");
									}
									if ((Boolean) predicate.invoke(entry)) {
										list.add(entry);
									}
								}
							} catch (Throwable readError) {
								entriesError = readError;
								try {
									entriesReader.close();
									break Label_entries;
								} catch (Throwable closeError) {
									Throwables.addSuppressed(entriesError, closeError);
									break Label_entries;
								}
							}
							try {
								entriesReader.close();
								entriesError = null;
							} catch (Throwable closeError) {
								entriesError = closeError;
							}
						}
						if (entriesError != null) {
							throw entriesError;
						}
						final LinkedHashMap map = buildDirectoryTree(list);
						archive = new ZipArchive(zipPath, fileSystem, map);
					} catch (Throwable e2) {
						e = e2;
						break Label_fail;
					}
					// On success the handle is closed and any failure to close it is ignored.
					try {
						handle.close();
					} catch (Throwable ignored) {}
					return archive;
				}
				// Reader failures arrive here: the reader is closed and e takes whatever this
				// block throws, then the handle is closed and a close failure is attached as
				// suppressed.
				try {
					reader.close();
					throw e1;
				} catch (Throwable e2) {
					e = e2;
				}
			}
			if (handle != null) {
				try {
					handle.close();
				} catch (Throwable closeError) {
					Throwables.addSuppressed(e, closeError);
				}
			}
			throw e;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reads one central directory record from the reader's current position and returns an entry
	 * whose path is resolved under "/". Fields saturated at 0xFFFFFFFF are replaced from the zip64
	 * extra field, and the three NTFS timestamps come from the extra field.
	 */
	public static final ZipEntry readCentralDirectoryEntry(final ByteReader reader) throws IOException {
		final int signature = reader.readIntLe();
		if (signature != 33639248) {
			throw new IOException("bad zip: expected " + toHexString(33639248) + " but was " + toHexString(signature));
		}
		// Skips the two 2-byte version fields.
		reader.skip(4L);
		final short flags = reader.readShortLe();
		final int bitFlag = flags & 0xffff;
		// Bit 0 of the general purpose flags marks an encrypted entry in the ZIP format, and such
		// entries are rejected.
		if ((flags & 1) != 0) {
			throw new IOException("unsupported zip: general purpose bit flag=".concat(toHexString(bitFlag)));
		}
		final int compressionMethod = reader.readShortLe() & 0xffff;
		final int time = reader.readShortLe() & 0xffff;
		final int date = reader.readShortLe() & 0xffff;
		final long crc = reader.readIntLe() & 0xffffffffL;
		final LongRef compressedSize = new LongRef();
		compressedSize.element = reader.readIntLe() & 0xffffffffL;
		final LongRef size = new LongRef();
		size.element = reader.readIntLe() & 0xffffffffL;
		final int nameSize = reader.readShortLe() & 0xffff;
		final int extraSize = reader.readShortLe() & 0xffff;
		final int commentSize = 0xffff & reader.readShortLe();
		// Skips disk start, internal attributes and external attributes (2 + 2 + 4 bytes).
		reader.skip(8L);
		final LongRef offset = new LongRef();
		offset.element = reader.readIntLe() & 0xffffffffL;
		final String name = reader.readUtf8(nameSize);
		if (Strings.containsChar(name, '\0')) {
			throw new IOException("bad zip: filename contains 0x00");
		}
		long zip64Size;
		// Each field saturated at 0xFFFFFFFF needs 8 bytes in the zip64 extra field: a saturated
		// size and offset together give zip64Size = 16.
		if (size.element == 4294967295L) {
			zip64Size = 8L;
		} else {
			zip64Size = 0L;
		}
		if (compressedSize.element == 4294967295L) {
			zip64Size += 8L;
		}
		if (offset.element == 4294967295L) {
			zip64Size += 8L;
		}
		final ObjectRef ntfsModified = new ObjectRef();
		final ObjectRef ntfsAccessed = new ObjectRef();
		final ObjectRef ntfsCreated = new ObjectRef();
		final BooleanRef hasZip64Extra = new BooleanRef();
		readExtraField(reader, extraSize, new CentralExtraReader(hasZip64Extra, zip64Size, size, reader, compressedSize, offset, ntfsModified, ntfsAccessed, ntfsCreated));
		// CentralExtraReader sets hasZip64Extra, and an entry with a saturated field that lacks it
		// is rejected.
		if (zip64Size > 0L && !hasZip64Extra.element) {
			throw new IOException("bad zip: zip64 extra required but absent");
		}
		final String comment = reader.readUtf8(commentSize);
		final String separator = ZipPath.DIRECTORY_SEPARATOR;
		final ZipPath path = PathUtils.toPath("/").resolve(name);
		// A name ending in "/" marks a directory.
		final boolean isDirectory = StringChecks.endsWith(name, "/", false);
		return new ZipEntry(path, isDirectory, comment, crc, compressedSize.element, size.element, compressionMethod, offset.element, date, time, (Long) ntfsModified.element, (Long) ntfsAccessed.element, (Long) ntfsCreated.element, 57344);
	}

	/**
	 * Walks the extraSize bytes of extra records, each a 2-byte header id and a 2-byte data size
	 * followed by the data, and passes each id and size to block. The records must fill extraSize
	 * exactly: 36 bytes holding one record with 32 data bytes ends at 36 - 4 - 32 = 0.
	 */
	public static final void readExtraField(final ByteReader reader, final int extraSize, final SuspendFunction2 block) throws IOException {
		final SegmentBuffer buffer = reader.buffer;
		long dataSize;
		long remainingAfterHeader;
		for (long remaining = extraSize; remaining != 0L; remaining = remainingAfterHeader - dataSize) {
			if (remaining < 4L) {
				throw new IOException("bad zip: truncated header in extra field");
			}
			final int headerId = reader.readShortLe() & 0xffff;
			dataSize = reader.readShortLe() & 0xffffL;
			remainingAfterHeader = remaining - 4L;
			if (remainingAfterHeader < dataSize) {
				throw new IOException("bad zip: truncated value in extra field");
			}
			// Buffering the record's data first lets the change in buffer.size measure how much
			// block consumed.
			reader.require(dataSize);
			final long sizeBefore = buffer.size;
			block.invoke(headerId, dataSize);
			// unread is dataSize minus the bytes block consumed. A record of 28 bytes of which
			// block reads 16 leaves 12 to skip, and reading past the record is rejected.
			final long unread = buffer.size + dataSize - sizeBefore;
			if (unread < 0L) {
				throw new IOException(StringConcat.concat("unsupported zip: too many bytes processed for ", headerId));
			}
			if (unread > 0L) {
				buffer.skip(unread);
			}
		}
	}

	/**
	 * Reads a local file header and leaves the reader after its extra field. With a null entry it
	 * returns null after skipping the name and extra field. Otherwise it returns a copy of entry
	 * with the three extended timestamps that LocalExtraReader collected.
	 */
	public static final ZipEntry readLocalHeader(final ByteReader reader, final ZipEntry entry) {
		try {
			final int signature = reader.readIntLe();
			if (signature != 67324752) {
				throw new IOException("bad zip: expected " + toHexString(67324752) + " but was " + toHexString(signature));
			}
			// Skips the 2-byte version field.
			reader.skip(2L);
			final short flags = reader.readShortLe();
			final int bitFlag = flags & 0xffff;
			if ((flags & 1) != 0) {
				throw new IOException("unsupported zip: general purpose bit flag=".concat(toHexString(bitFlag)));
			}
			// Skips method, time, date, CRC and both sizes (2 + 2 + 2 + 4 + 4 + 4 = 18 bytes);
			// these come from the central directory entry instead.
			reader.skip(18L);
			final long nameSize = reader.readShortLe() & 0xffffL;
			final int extraSize = reader.readShortLe() & 0xffff;
			reader.skip(nameSize);
			if (entry == null) {
				reader.skip(extraSize);
				return null;
			}
			final ObjectRef modified = new ObjectRef();
			final ObjectRef accessed = new ObjectRef();
			final ObjectRef created = new ObjectRef();
			readExtraField(reader, extraSize, new LocalExtraReader(reader, modified, accessed, created));
			final Integer extendedModified = (Integer) modified.element;
			final Integer extendedAccessed = (Integer) accessed.element;
			final Integer extendedCreated = (Integer) created.element;
			return new ZipEntry(entry.canonicalPath, entry.isDirectory, entry.comment, entry.crc, entry.compressedSize, entry.size, entry.compressionMethod, entry.offset, entry.dosLastModifiedAtDate, entry.dosLastModifiedAtTime, entry.ntfsLastModifiedAtFiletime, entry.ntfsLastAccessedAtFiletime, entry.ntfsCreatedAtFiletime, extendedModified, extendedAccessed, extendedCreated);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * Searches the owner's modifier chain from its head for the first node with kind bit 8 that is
	 * a SemanticsModifier, looking inside DelegatingNode delegates. It wraps that node's own node
	 * with the flag, the owner and the owner's cache, or a new cache when the owner has none.
	 */
	public static final NodeInfo findModifierNode(UiNode ownerListener, boolean wrapWithBackdropIfNeeded) {
		ModifierNode modifierNode = ownerListener.nodes.head;
		// aggregateChildKindSet tells whether any node from here down carries bit 8, so the walk
		// ends as soon as none remain.
		final int aggregate = modifierNode.aggregateChildKindSet & 8;
		ModifierNode modifierNode2 = null;
		if (aggregate != 0) {
			Label_0089:
			for (; modifierNode != null; modifierNode = modifierNode.child) {
				if ((modifierNode.kindSet & 8) != 0) {
					ModifierNode modifierNode3 = modifierNode;
					NodeVector list = null;
					while (modifierNode3 != null) {
						if (modifierNode3 instanceof SemanticsModifier) {
							modifierNode2 = modifierNode3;
							break Label_0089;
						}
						// A delegating node with a single matching delegate is followed directly.
						// With two or more, the candidates are pushed onto list and taken back one
						// at a time through pop.
						if ((modifierNode3.kindSet & 0x8) != 0x0 && modifierNode3 instanceof DelegatingNode) {
							ModifierNode modifierNode4 = ((DelegatingNode) modifierNode3).delegate;
							int n = 0;
							for (; modifierNode4 != null; modifierNode4 = modifierNode4.child) {
								if ((modifierNode4.kindSet & 0x8) != 0x0) {
									if (++n == 1) {
										modifierNode3 = modifierNode4;
									}
									else {
										if (list == null) {
											list = new NodeVector(new ModifierNode[16]);
										}
										if (modifierNode3 != null) {
											list.add(modifierNode3);
											modifierNode3 = null;
										}
										list.add(modifierNode4);
									}
								}
							}
							if (n == 1) {
								continue;
							}
						}
						modifierNode3 = NodeUtils.pop(list);
					}
				}
				if ((modifierNode.aggregateChildKindSet & 0x8) == 0x0) {
					break;
				}
			}
		}
		// When no match was found, getClass on the null result throws NullPointerException.
		modifierNode2.getClass();
		final ModifierNode node = ((ModifierNode) (SemanticsModifier) modifierNode2).node;
		final ModifierCache g = ownerListener.getModifierCache();
		final ModifierCache g1 = g == null ? new ModifierCache() : g;
		return new NodeInfo(node, wrapWithBackdropIfNeeded, ownerListener, g1);
	}


	public static final PackageGroupPair pairOf(String s, BitmapPainter painter) {
		return new PackageGroupPair(s, painter);
	}

	/**
	 * The unchecked cast lets any Throwable, checked or not, propagate unchanged. The
	 * RuntimeException return type lets callers write throw sneakyThrow(t) as a statement that
	 * ends the method.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
