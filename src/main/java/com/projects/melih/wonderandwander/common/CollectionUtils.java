/*
 * Null-tolerant collection helpers: a null collection counts as empty, so isNotEmpty returns false
 * and size returns zero.
 */
package com.projects.melih.wonderandwander.common;

import java.util.Collection;

/**
 * This class provides generic utility methods for collections.
 */
public final class CollectionUtils {

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
