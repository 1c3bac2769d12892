/*
 * Adds no fields or methods to JBeanBase and only gives it a type name of its own.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanCheckBirthday extends JBeanBase {
}
