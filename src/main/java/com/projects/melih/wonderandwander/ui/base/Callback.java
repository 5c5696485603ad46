package com.projects.melih.wonderandwander.ui.base;

/**
 * Hands one value on, so it can be a lambda.
 */
public interface Callback<T> {
    void accept(T t);
}
