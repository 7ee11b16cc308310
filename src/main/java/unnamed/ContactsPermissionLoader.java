/*
 * Builds a list of PermissionItems from requested permission groups, account entries, a rationale
 * map and a result map. When contacts can be read, it also launches follow-up work for items still
 * lacking a result or rationale. invoke5 creates a fresh instance per call, stores the four inputs
 * in its fields and runs invokeSuspend at once, which returns the finished list directly. Items
 * come in three blocks: one per account entry, then non-app groups whose permission matches no
 * account name, then app groups. The host's askedPermissions persists across calls and limits what
 * is handed over.
 */
package unnamed;

import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ContactsPermissionLoader extends SuspendLambdaBase implements ValueFunction5 {
    public final PermissionHost host;
    public List requestedPermissions;
    public List grantedStates;
    public Map rationaleMap;
    public Map resultMap;

    public ContactsPermissionLoader(PermissionHost permissionHost, Continuation continuation) {
        super(5, continuation);
        this.host = permissionHost;
    }

    @Override
    public final Object invoke5(Object requestedPermissions, Object grantedStates, Object rationaleMap, Object resultMap, Object continuation) {
        // A new instance per call keeps each call's inputs out of this object's fields.
        ContactsPermissionLoader coroutine = new ContactsPermissionLoader(this.host, (Continuation) continuation);
        coroutine.requestedPermissions = (List) requestedPermissions;
        coroutine.grantedStates = (List) grantedStates;
        coroutine.rationaleMap = (Map) rationaleMap;
        coroutine.resultMap = (Map) resultMap;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Iterable requestedPermissions = this.requestedPermissions;
        Iterable grantedStates = this.grantedStates;
        Map rationaleMap = this.rationaleMap;
        Map resultMap = this.resultMap;
        // A failure result goes to ResultUtils.throwOnFailure before any list is built.
        ResultUtils.throwOnFailure(result);

        int mapCapacity = Maps.capacityFor(CompatHelpers.sizeOrDefault(requestedPermissions, 10));
        // The map is keyed by permission name with a capacity of at least 16, and a later group
        // with the same permission replaces an earlier one.
        Map map = new LinkedHashMap(mapCapacity < 16 ? 16 : mapCapacity);
        for (Object element : requestedPermissions) {
            Group group = (Group) element;
            map.put(group.permission, element);
        }

        List grantedNames = new ArrayList(CompatHelpers.sizeOrDefault(grantedStates, 10));
        for (AccountEntry item : (Iterable<AccountEntry>) grantedStates) {
            grantedNames.add(item.name);
        }
        // The account names form a set, used below to drop non-app groups already covered by an
        // account item.
        Set grantedSet = CollectionOps.toSet(grantedNames);

        List appPermissions = new ArrayList();
        List otherPermissions = new ArrayList();
        for (Object element : requestedPermissions) {
            Group permission = (Group) element;
            if (permission.getPart().kind == ItemType.APP)  appPermissions.add(element);
            else otherPermissions.add(element);
        }

        List accountPermissionItems = new ArrayList(CompatHelpers.sizeOrDefault(grantedStates, 10));
        for (AccountEntry account : (Iterable<AccountEntry>) grantedStates) {
            // The group is looked up by account name and may be null when none matches, in which
            // case findResult also returns null.
            accountPermissionItems.add(new PermissionItem(
                    account.name,
                    account.label,
                    account,
                    (Group) map.get(account.name),
                    (ContactEntry) rationaleMap.get(account.name),
                    findResult(resultMap, (Group) map.get(account.name))
            ));
        }

        List missingPermissions = new ArrayList();
        for (Object element : otherPermissions) {
            Group group = (Group) element;
            if (!grantedSet.contains(group.permission)) missingPermissions.add(element);
        }

        List systemPermissionItems = new ArrayList(CompatHelpers.sizeOrDefault(missingPermissions, 10));
        for (Object item : missingPermissions) {
            Group permission = (Group) item;
            // System items carry no account entry, and their rationale comes from rationaleMap
            // keyed by permission name.
            systemPermissionItems.add(new PermissionItem(
                    permission.permission,
                    permission.label,
                    null,
                    permission,
                    (ContactEntry) rationaleMap.get(permission.permission),
                    findResult(resultMap, permission)
            ));
        }

        // Example: groups A and B of other kinds, app group C, and one account named A yield the
        // account item A, then B as missing, then C after the next step.
        List allItems = CollectionOps.plusLists(accountPermissionItems, systemPermissionItems);

        // App permissions
        List appPermissionItems = new ArrayList(CompatHelpers.sizeOrDefault(appPermissions, 10));
        for (Object item : appPermissions) {
            Group permission = (Group) item;
            // App items always get a null rationale, whatever rationaleMap holds.
            appPermissionItems.add(new PermissionItem(
                    permission.permission,
                    permission.label,
                    null,
                    permission,
                    null,
                    findResult(resultMap, permission)
            ));
        }
        List allItems2 = CollectionOps.plusLists(allItems, appPermissionItems);

        // With contacts access, hand over each still incomplete item only once
        PermissionHost host = this.host;
        if (CompatHelpers.checkSelfPermission(host.environment.context, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
            List toRequest = new ArrayList();
            for (Object element : allItems2) {
                PermissionItem item = (PermissionItem) element;
                // The add call comes last, so a name is recorded only for items that pass the
                // other checks, and an add returning false excludes the item.
                boolean needsRationale = !item.isResolved() && item.rationale == null &&
                        (item.account == null || item.account.rationale == null || item.account.rationale.length() == 0) &&
                        host.askedPermissions.add(item.name);
                if (needsRationale) toRequest.add(element);
            }

            // A coroutine is launched in the host's scope only when at least one item qualifies.
            if (!toRequest.isEmpty()) {
                CoroutineBuilder.launch(AppGridContent.scopeOf(host), null,
                        new MapMergeCoroutine(toRequest, host, null), 3);
            }
        }

        // The full list is returned whether or not the contacts permission is granted.
        return allItems2;
    }

    /**
     * Results are keyed as packageName/className, so a part with package p and class q looks up
     * "p/q"; a null group or part returns null.
     */
    public static final AppItem findResult(Map results, Group group) {
        if (group == null) return null;
        Part part = group.getPart();
        if (part == null) return null;
        return (AppItem) results.get(part.packageName + "/" + part.className);
    }
}
