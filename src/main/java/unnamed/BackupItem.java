/*
 * Immutable value record for one backed-up item, covering its id, container, folder, package and
 * class names, profile flag, shortcut id, page, cell position and span, widget provider and
 * built-in type. The constructor rejects a null packageName or className; the other references may
 * be null. equals, hashCode and toString all cover the same 14 fields in the same order, so equal
 * items hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * App backup data model
 */
public final class BackupItem {
  public final long id;
  public final String packageName;
  public final String className;

  public BackupItem(final long id, final long containerId, final String folderName, final String packageName, final String className, final boolean mainProfile, final String shortcutId
          , int page, int cellX, int cellY, int spanX, int spanY, String widgetProvider, String builtinType) {
    // getClass on null throws NullPointerException, so a null packageName or className fails here
    // before any field is set.
    packageName.getClass();
    className.getClass();
    this.id = id;
    this.containerId = containerId;
    this.folderName = folderName;
    this.packageName = packageName;
    this.className = className;
    this.mainProfile = mainProfile;
    this.shortcutId = shortcutId;
    // Page, cell and span values are stored as given, with no range check.
    this.page = page;
    this.cellX = cellX;
    this.cellY = cellY;
    this.spanX = spanX;
    this.spanY = spanY;
    this.widgetProvider = widgetProvider;
    this.builtinType = builtinType;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BackupItem)) {
      return false;
    }
    final BackupItem that = (BackupItem) o;
    if (this.id != that.id) {
      return false;
    }
    if (this.containerId != that.containerId) {
      return false;
    }
    // Intrinsics.areEqual is null-safe: two null folder names match, but null and non-null do not.
    if (!Intrinsics.areEqual(this.folderName, that.folderName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.packageName, that.packageName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.className, that.className)) {
      return false;
    }
    if (this.mainProfile != that.mainProfile) {
      return false;
    }
    if (!Intrinsics.areEqual(this.shortcutId, that.shortcutId)) {
      return false;
    }
    if (this.page != that.page) {
      return false;
    }
    if (this.cellX != that.cellX) {
      return false;
    }
    if (this.cellY != that.cellY) {
      return false;
    }
    if (this.spanX != that.spanX) {
      return false;
    }
    if (this.spanY != that.spanY) {
      return false;
    }
    if (!Intrinsics.areEqual(this.widgetProvider, that.widgetProvider)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.builtinType, that.builtinType)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Long.hashCode folds the two halves as (int)(v ^ v >>> 32); id 1 and containerId 2 give 31 *
    // 1 + 2 = 33 after two steps.
    int result = Long.hashCode(this.id);
    result = 31 * result + Long.hashCode(this.containerId);
    String str = this.folderName;
    int result1 = 0;
    // A null string adds 0; the non-null package and class names are hashed directly.
    result = 31 * result + (str == null ? 0 : str.hashCode());
    result = 31 * result + this.packageName.hashCode();
    result = 31 * result + this.className.hashCode();
    // Boolean.hashCode gives 1231 for true and 1237 for false.
    result = 31 * result + Boolean.hashCode(this.mainProfile);
    String str2 = this.shortcutId;
    result = 31 * result + (str2 == null ? 0 : str2.hashCode());
    result = 31 * result + Integer.hashCode(this.page);
    result = 31 * result + Integer.hashCode(this.cellX);
    result = 31 * result + Integer.hashCode(this.cellY);
    result = 31 * result + Integer.hashCode(this.spanX);
    result = 31 * result + Integer.hashCode(this.spanY);
    String str3 = this.widgetProvider;
    result = 31 * result + (str3 == null ? 0 : str3.hashCode());
    String str4 = this.builtinType;
    // Same null-as-0 rule, applied through result1.
    if (str4 != null) {
      result1 = str4.hashCode();
    }
    return 31 * result + result1;
  }

  @Override
  public final String toString() {
    // Produces text such as BackupItem(id=1, containerId=2, folderName=null, ...), with null
    // references printed as null.
    StringBuilder a = new StringBuilder("BackupItem(id=");
    a.append(this.id);
    a.append(", containerId=");
    a.append(this.containerId);
    a.append(", folderName=");
    a.append(this.folderName);
    a.append(", packageName=");
    a.append(this.packageName);
    a.append(", className=");
    a.append(this.className);
    a.append(", mainProfile=");
    a.append(this.mainProfile);
    a.append(", shortcutId=");
    a.append(this.shortcutId);
    a.append(", page=");
    a.append(this.page);
    a.append(", cellX=");
    a.append(this.cellX);
    a.append(", cellY=");
    a.append(this.cellY);
    a.append(", spanX=");
    a.append(this.spanX);
    a.append(", spanY=");
    a.append(this.spanY);
    a.append(", widgetProvider=");
    a.append(this.widgetProvider);
    a.append(", builtinType=");
    a.append(this.builtinType);
    a.append(')');
    return a.toString();
  }

  /**
   * A field added here must also be added to equals, hashCode and toString, or equal items may
   * hash differently.
   */
  public final long containerId;
  public final String folderName;
  public final boolean mainProfile;
  public final String shortcutId;
  public final int page;
  public final int cellX;
  public final int cellY;
  public final int spanX;
  public final int spanY;
  public final String widgetProvider;
  public final String builtinType;
}
