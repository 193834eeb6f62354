/*
 * Declares an empty final class with no fields or methods.
 */
package com.miririo.mod_main.bean;

public final class BeanPlaceholder {
}
