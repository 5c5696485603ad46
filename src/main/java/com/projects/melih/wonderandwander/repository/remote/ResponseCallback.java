/*
 * Single-method callback that hands back a response of type T along with an integer code.
 */
package com.projects.melih.wonderandwander.repository.remote;

public interface ResponseCallback<T> {
    void onResponse(T response, int code);
}
