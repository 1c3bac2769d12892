/*
 * Ids of the data binding variables, turned back into names by
 * DataBinderMapperImpl.convertBrIdToString.
 */
package com.a3733.gamebox;

public class BR {
    public static final int _all = 0;

    public static final int activity = 1;

    public static final int game = 9;
}
