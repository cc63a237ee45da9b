/*
 * A single-method interface for passing a value of type T back to a caller.
 */
package com.alledex.mangohub.util.menu;

public interface Callback<T> {

    void callback(T data);
}
