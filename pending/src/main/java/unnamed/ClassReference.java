/*
 * Wraps a Java Class and gives it Kotlin-style qualified and simple names, an instance check and
 * equality. Function-interface classes are looked up in a static index table, so isInstanceOf can
 * check a function's arity rather than its Java type. Equality and hashCode both go through
 * Vectors.javaObjectType, so the two always agree.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class ClassReference implements JavaClassHolder {
    public final Class jClass;

    // Function interface classes mapped to their arity.
    private static final Map KOTLIN_CLASS_INDEXES;

    static {
        // The index stored for each class is its position in this list: ClickAction gets 0,
        // Callback 1, Lambda2 2, and so on up to Lambda22 at 22.
        Iterable iterable = CollectionUtils.listOf(new Class[]{ClickAction.class, Callback.class, Lambda2.class, Dispatcher.class, Lambda4.class, Lambda5.class, Lambda6.class, Lambda7.class, Lambda8.class, Lambda9.class, Lambda10.class, Lambda11.class, Lambda12.class, Lambda13.class, Lambda14.class, Lambda15.class, Lambda16.class, Lambda17.class, Lambda18.class, Lambda19.class, Lambda20.class, Lambda21.class, Lambda22.class});
        int i = 0;
        // The list is presized to the iterable's size, or to 10 when that size is not known.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (Object next : iterable) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            arrayList.add(new IntPair((Class) next, Integer.valueOf(i)));
            i = i2;
        }
        KOTLIN_CLASS_INDEXES = MapUtils.toMap(arrayList);
    }

    public ClassReference(Class cls) {
        // Fails with NullPointerException at once on a null class.
        cls.getClass();
        this.jClass = cls;
    }

    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClassReference) && Vectors.javaObjectType(this).equals(Vectors.javaObjectType((ClassReference) obj));
    }

    /**
     * Returns null for anonymous and local classes. For an array with a primitive component, it
     * returns the component's mapped name followed by Array. Any other array gives kotlin.Array. A
     * non-array class gets its mapped primitive name or, failing that, its canonical name.
     */
    public final String getQualifiedName() {
        Class cls = this.jClass;
        cls.getClass();
        String str = null;
        if (cls.isAnonymousClass() || cls.isLocalClass()) {
            return null;
        }
        if (cls.isArray()) {
            Class<?> componentType = cls.getComponentType();
            if (componentType.isPrimitive()) {
                String v = AppMenuItem.primitiveQualifiedName(componentType.getName());
                if (v != null) {
                    str = v.concat("Array");
                }
            }
            if (str == null) {
                return "kotlin.Array";
            }
            return str;
        }
        String v2 = AppMenuItem.primitiveQualifiedName(cls.getName());
        if (v2 == null) {
            return cls.getCanonicalName();
        }
        return v2;
    }

    /**
     * Anonymous classes give null. Arrays get the primitive mapped name plus Array, or plain
     * Array. Other classes use their mapped primitive name or their Java simple name.
     */
    public final String getSimpleName() {
        Class cls = this.jClass;
        cls.getClass();
        String str = null;
        if (cls.isAnonymousClass()) {
            return null;
        }
        if (cls.isLocalClass()) {
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                // Keeps the part of the simple name after the enclosing method's name and '$',
                // passing the full simple name as the third argument; for example, foo$Bar inside
                // method foo gives Bar.
                return Strings.substringAfter(simpleName, enclosingMethod.getName() + '$', simpleName);
            }
            Constructor<?> enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return Strings.substringAfter(simpleName, enclosingConstructor.getName() + '$', simpleName);
            }
            // With no enclosing method or constructor, keeps the part after the first '$'.
            return Strings.substringAfterChar(simpleName, '$', simpleName);
        } else if (cls.isArray()) {
            Class<?> componentType = cls.getComponentType();
            if (componentType.isPrimitive()) {
                String H = AppMenuItem.primitiveSimpleName(componentType.getName());
                if (H != null) {
                    str = H.concat("Array");
                }
            }
            if (str == null) {
                return "Array";
            }
            return str;
        } else {
            String H2 = AppMenuItem.primitiveSimpleName(cls.getName());
            if (H2 == null) {
                return cls.getSimpleName();
            }
            return H2;
        }
    }

    @Override
    public final int hashCode() {
        return Vectors.javaObjectType(this).hashCode();
    }

    /**
     * A class found in the index table is checked by arity, not by Java type.
     */
    public final boolean isInstanceOf(Object obj) {
        Class B;
        Class cls = this.jClass;
        cls.getClass();
        Map map = KOTLIN_CLASS_INDEXES;
        map.getClass();
        Integer num = (Integer) map.get(cls);
        if (num != null) {
            return ArityChecks.isFunctionOfArity(num.intValue(), obj);
        }
        // A primitive Class never reports an instance, so the check is made against its boxed
        // counterpart instead.
        if (cls.isPrimitive()) {
            B = Vectors.javaObjectType(ReflectionFactory.kotlinClassOf(cls));
        } else {
            B = cls;
        }
        return B.isInstance(obj);
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
