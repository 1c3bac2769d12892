/*
 * An empty Serializable class that holds no fields and defines no methods.
 */
package com.a3733.gamebox.bean.homepage;

import java.io.Serializable;

public class BeanHomeFoot implements Serializable {
}
